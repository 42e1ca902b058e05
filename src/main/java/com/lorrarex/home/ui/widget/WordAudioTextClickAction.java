/*
 * Click handler for a TextView that acts only while audio is idle. It clears the word highlight
 * and, given a current word group and a callback, asks the callback to play that group's audio. It
 * mirrors ReplayWordAudioClickAction, so both tap targets behave alike.
 */
package com.lorrarex.home.ui.widget;

import android.widget.TextView;

import com.lorrarex.home.bean.WordGroupBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class WordAudioTextClickAction extends Lambda implements Function1 {
    public final WordChallengeView view;

    public WordAudioTextClickAction(WordChallengeView view) {
        super(1);
        this.view = view;
    }

    @Override
    public final Object invoke(Object p1) {
        Intrinsics.checkNotNullParameter((TextView) p1, "it");

        WordChallengeView view = this.view;
        // When audio is not idle, the click is ignored and the highlight is kept.
        if (view.audioIdle) {
            WordChallengeView.setHighlightedWordId(view, null);
            WordGroupBean bean = view.currentGroup;
            if (bean != null) {
                WordChallengeView.WordChallengeCallback cb = view.callback;
                if (cb != null) {
                    cb.onPlayWordAudio(bean);
                }
            }
        }
        return Unit.INSTANCE;
    }
}

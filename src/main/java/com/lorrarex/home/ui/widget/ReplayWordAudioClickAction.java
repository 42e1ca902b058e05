/*
 * Click handler for an ImageView that acts only while the view's audio is idle. It clears any word
 * highlight and then asks the callback to play the current word group's audio. If there is no
 * current group or no callback, the highlight is still cleared but nothing plays, and
 * WordAudioTextClickAction does the same for a TextView.
 */
package com.lorrarex.home.ui.widget;

import android.widget.ImageView;

import com.lorrarex.home.bean.WordGroupBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class ReplayWordAudioClickAction extends Lambda implements Function1 {
    public final WordChallengeView view;

    public ReplayWordAudioClickAction(WordChallengeView view) {
        super(1);
        this.view = view;
    }

    @Override
    public final Object invoke(Object p1) {
        Intrinsics.checkNotNullParameter((ImageView) p1, "it");

        WordChallengeView view = this.view;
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

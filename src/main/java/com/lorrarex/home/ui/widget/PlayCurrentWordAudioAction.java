/*
 * Bound reference to WordChallengeView's playCurrentWordAudio, used as a Function0 that asks the
 * view's callback to play audio for the current word group. It does nothing when no group is
 * current or no callback is set.
 */
package com.lorrarex.home.ui.widget;

import com.lorrarex.home.bean.WordGroupBean;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class PlayCurrentWordAudioAction extends FunctionReferenceImpl implements Function0 {
    public PlayCurrentWordAudioAction(WordChallengeView wordChallengeView) {
        super(0, wordChallengeView, WordChallengeView.class, "playCurrentWordAudio", "playCurrentWordAudio()V", 0);
    }

    @Override
    public final Object invoke() {
        // receiver is the view passed to the constructor; the body reads that view's fields
        // directly.
        WordChallengeView view = (WordChallengeView) this.receiver;
        WordGroupBean wordGroupBean = view.currentGroup;
        if (wordGroupBean != null) {
            WordChallengeView.WordChallengeCallback wordChallengeCallback = view.callback;
            if (wordChallengeCallback != null) {
                wordChallengeCallback.onPlayWordAudio(wordGroupBean);
            }
        }
        return Unit.INSTANCE;
    }
}

/*
 * Action that waits for the wrong-answer acknowledgement image in WordChallengeView to reach its
 * next pre-draw and then runs WrongAnswerAckRunnable with the given completion callback. Waiting
 * for the pre-draw means the guide is placed after the image has been laid out.
 */
package com.lorrarex.home.ui.widget;

import android.widget.ImageView;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import androidx.core.view.OneShotPreDrawListener;

public final class WrongAnswerAckAction extends Lambda implements Function0 {
    public final Function0<Unit> onDone;
    public final WordChallengeView wordChallengeView;

    public WrongAnswerAckAction(WordChallengeView wordChallengeView, Function0<Unit> onDone) {
        super(0);
        this.wordChallengeView = wordChallengeView;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke() {
        ImageView imageView = this.wordChallengeView.binding.ivWrongAnswerAcknowledgement;
        Intrinsics.checkNotNullExpressionValue(imageView, "ivWrongAnswerAcknowledgement");
        // OneShotPreDrawListener removes itself after the first pre-draw, so the runnable runs
        // once per invoke.
        OneShotPreDrawListener.add(imageView, new WrongAnswerAckRunnable(imageView, this.wordChallengeView, this.onDone));
        return Unit.INSTANCE;
    }
}

/*
 * Runs once the acknowledgement image has been laid out. If the challenge view is visible and
 * showing a wrong answer, it tries to show the acknowledgement guide. Otherwise it marks the guide
 * as handled and calls the completion callback directly. When the guide is shown,
 * WrongAnswerDoneAction does that marking and calls the callback later.
 */
package com.lorrarex.home.ui.widget;

import android.widget.ImageView;

import com.lorrarex.cartoon.R;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class WrongAnswerAckRunnable implements Runnable {
    public final Function0<Unit> onAcknowledged;
    public final WordChallengeView wordChallengeView;

    public WrongAnswerAckRunnable(ImageView imageView, WordChallengeView wordChallengeView, Function0<Unit> onAcknowledged) {
        this.wordChallengeView = wordChallengeView;
        this.onAcknowledged = onAcknowledged;
    }

    @Override
    public void run() {

        int i = WordChallengeView.DEFAULT_INDEX;
        if (this.wordChallengeView.getVisibility() == 0 && this.wordChallengeView.wrongAnswerShown) {
            ImageView imageView = this.wordChallengeView.binding.ivWrongAnswerAcknowledgement;
            Intrinsics.checkNotNullExpressionValue(imageView, "ivWrongAnswerAcknowledgement");
            if (this.wordChallengeView.showGuideOverlay(imageView, R.drawable.guide_word_challenge_wrong_acknowledgement, "articleWordWrongAckGuideShown", "dialog_voice_guide_word_challenge_wrong_acknowledgement", GuideOverlay.GuideDirection.RIGHT_BOTTOM_TO_TOP_LEFT, new WrongAnswerDoneAction(this.wordChallengeView, this.onAcknowledged))) {
                return;
            }
        }
        // Reached when the view is hidden, no wrong answer is shown, or showGuideOverlay returns
        // false; onAcknowledged is still called in each of these cases, so the flow never waits on
        // a guide that did not appear.
        this.wordChallengeView.guideShown = true;
        this.onAcknowledged.invoke();
    }
}

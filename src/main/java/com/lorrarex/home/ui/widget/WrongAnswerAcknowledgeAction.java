/*
 * Click handler for the wrong-answer acknowledgement image. It acts only when both the
 * wrong-answer and guide flags are set. It then clears both flags, hides the image, asks the
 * callback to stop word audio and reports whether the current index is the last word group.
 */
package com.lorrarex.home.ui.widget;

import android.widget.ImageView;

import com.lorrarex.common.utils.ViewUtils;
import com.lorrarex.home.media.player.utils.IoUtilKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class WrongAnswerAcknowledgeAction extends Lambda implements Function1 {
    public final WordChallengeView view;

    public WrongAnswerAcknowledgeAction(WordChallengeView view) {
        super(1);
        this.view = view;
    }

    @Override
    public final Object invoke(Object p1) {
        Intrinsics.checkNotNullParameter((ImageView) p1, "it");

        WordChallengeView view = this.view;
        if (view.wrongAnswerShown && view.guideShown) {
            // Both flags are cleared before any callback runs, so a second tap during the
            // callbacks does nothing.
            view.wrongAnswerShown = false;
            view.guideShown = false;
            ImageView iv = view.binding.ivWrongAnswerAcknowledgement;
            Intrinsics.checkNotNullExpressionValue(iv, "ivWrongAnswerAcknowledgement");
            ViewUtils.setGone(iv);
            WordChallengeView.WordChallengeCallback cb = view.callback;
            if (cb != null) {
                cb.onStopWordAudio();
            }
            // The callback is read again after onStopWordAudio, so if that call replaced it, the
            // acknowledgement goes to the new callback.
            WordChallengeView.WordChallengeCallback cb2 = view.callback;
            if (cb2 != null) {
                int indexVal = view.currentIndex;
                int maxIndex = IoUtilKt.lastIndex(view.wordGroups);
                // If IoUtilKt.lastIndex gives 4 for the word groups, index 4 reports true and
                // index 3 reports false.
                boolean isLast = indexVal >= maxIndex;
                cb2.onWrongAnswerAcknowledged(isLast);
            }
        }
        return Unit.INSTANCE;
    }
}

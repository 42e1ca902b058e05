/*
 * Click handler for a ConstraintLayout in WordReviewCompleteView that forwards the tap to the
 * view's callback as onContinueReview. It has no guard flag and no countdown to cancel, so each
 * tap reports again, and a null callback makes the tap do nothing.
 */
package com.lorrarex.home.ui.widget;

import androidx.constraintlayout.widget.ConstraintLayout;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ContinueReviewClickAction extends Lambda implements Function1 {
    public final WordReviewCompleteView wordReviewCompleteView;

    public ContinueReviewClickAction(WordReviewCompleteView wordReviewCompleteView) {
        super(1);
        this.wordReviewCompleteView = wordReviewCompleteView;
    }

    @Override
    public final Object invoke(Object publisher) {
        ConstraintLayout it = (ConstraintLayout) publisher;
        // The clicked layout is only checked for null and is not used otherwise.
        Intrinsics.checkNotNullParameter(it, "it");
        WordReviewCompleteView.Callback callback = this.wordReviewCompleteView.callback;
        if (callback != null) {
            callback.onContinueReview();
        }
        return Unit.INSTANCE;
    }
}

/*
 * Click handler for a ConstraintLayout in WordReviewCompleteView that forwards each tap to the
 * view's callback as onWatchAnimation. It keeps no state of its own, so repeated taps report
 * repeatedly, and nothing happens while the callback is null.
 */
package com.lorrarex.home.ui.widget;

import androidx.constraintlayout.widget.ConstraintLayout;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class WatchAnimationClickAction extends Lambda implements Function1 {
    public final WordReviewCompleteView wordReviewCompleteView;

    public WatchAnimationClickAction(WordReviewCompleteView wordReviewCompleteView) {
        super(1);
        this.wordReviewCompleteView = wordReviewCompleteView;
    }

    @Override
    public final Object invoke(Object publisher) {
        ConstraintLayout it = (ConstraintLayout) publisher;
        Intrinsics.checkNotNullParameter(it, "it");
        WordReviewCompleteView.Callback callback = this.wordReviewCompleteView.callback;
        if (callback != null) {
            callback.onWatchAnimation();
        }
        return Unit.INSTANCE;
    }
}

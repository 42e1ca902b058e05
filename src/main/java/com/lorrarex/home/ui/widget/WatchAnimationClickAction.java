package com.lorrarex.home.ui.widget;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Forwards the click to onWatchAnimation. With no callback set, nothing happens.
 */
public final class WatchAnimationClickAction extends wb.k_2 implements vb.l_2 {
    public final WordReviewCompleteView wordReviewCompleteView;

    public WatchAnimationClickAction(WordReviewCompleteView wordReviewCompleteView) {
        super(1);
        this.wordReviewCompleteView = wordReviewCompleteView;
    }

    @Override
    public final Object invoke(Object publisher) {
        ConstraintLayout it = (ConstraintLayout) publisher;
        wb.j_2.f(it, "it");
        WordReviewCompleteView.Callback callback = this.wordReviewCompleteView.callback;
        if (callback != null) {
            callback.onWatchAnimation();
        }
        return kb.n_2.a;
    }
}

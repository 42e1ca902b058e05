/*
 * Review completion panel. It inflates its binding, starts gone and binds press-effect click
 * actions to the continue-review and watch-animation buttons. Both actions are built with this
 * view so they can reach the callback set through setCallback.
 */
package com.lorrarex.home.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorrarex.common.utils.ViewUtils;
import com.lorrarex.home.databinding.ViewWordReviewCompleteBinding;
import kotlin.jvm.internal.Intrinsics;

public final class WordReviewCompleteView extends ConstraintLayout {

    public interface Callback {
        void onContinueReview();

        void onWatchAnimation();
    }

    public final ViewWordReviewCompleteBinding binding;

    /**
     * Null until setCallback is called. setCallback rejects null, so it cannot clear the field.
     */
    public Callback callback;

    public WordReviewCompleteView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        ViewWordReviewCompleteBinding inflate = ViewWordReviewCompleteBinding.inflate(LayoutInflater.from(context), this, true);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;
        ViewUtils.setGone(this);
        ViewUtils.bindPressEffect(
                inflate.btnContinueReview,
                new ContinueReviewClickAction(this)
        );
        ViewUtils.bindPressEffect(
                inflate.btnWatchAnimation,
                new WatchAnimationClickAction(this)
        );
    }

    public final void setCallback(Callback callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.callback = callback;
    }
}

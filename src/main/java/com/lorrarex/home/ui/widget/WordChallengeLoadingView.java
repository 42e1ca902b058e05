/*
 * Loading overlay that fills a progress bar over a given duration and then runs a callback.
 * showLoading sets the level text and the review or challenge images, makes the view visible,
 * cancels any earlier run and animates the bar linearly from 0 to its max. AnimatorEndListener
 * fires the callback only for an uncancelled run that is still current. resetAnimation,
 * hideLoading and detaching from the window all cancel the run and clear the animator field, so no
 * callback follows them.
 */
package com.lorrarex.home.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.LinearInterpolator;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorrarex.cartoon.R;
import com.lorrarex.common.utils.ViewUtils;
import com.lorrarex.home.databinding.ViewWordChallengeLoadingBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

import kotlin.jvm.internal.Intrinsics;

public final class WordChallengeLoadingView extends ConstraintLayout {

    public static final int STABILITY = 0;

    public final ViewWordChallengeLoadingBinding binding;

    /**
     * The running progress animator, or null when idle. AnimatorEndListener compares its animator
     * with this field and nulls it when a run ends normally.
     */
    public ValueAnimator animator;

    public WordChallengeLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        ViewWordChallengeLoadingBinding inflate = ViewWordChallengeLoadingBinding.inflate(LayoutInflater.from(context), this, true);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;
        // Starts gone. Being clickable and focusable, it takes touches while shown instead of
        // passing them to views beneath.
        ViewUtils.setGone(this);
        setClickable(true);
        setFocusable(true);
    }

    @Override
    public final void onDetachedFromWindow() {
        // Cancelling sets the run's flag, so the end event that follows does not fire the callback
        // once the view is off the window.
        ValueAnimator valueAnimator = this.animator;
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        this.animator = null;
        super.onDetachedFromWindow();
    }

    public final void resetAnimation() {
        ValueAnimator valueAnimator = this.animator;
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        this.animator = null;
        ViewUtils.setGone(this);
    }

    /**
     * Takes the overlay away once the questions are in, cancelling a run still going, like
     * resetAnimation.
     */
    public final void hideLoading() {
        resetAnimation();
    }

    /**
     * The callback may be null; the run then only fills the bar and clears the animator field.
     */
    public final void showLoading(String levelText, boolean isReview, long duration, Function0<Unit> callback) {
        Intrinsics.checkNotNullParameter(levelText, "levelText");
        ViewWordChallengeLoadingBinding viewBinding = binding;
        viewBinding.tvWordChallengeLoadingLevel.setText(levelText);
        viewBinding.ivWordChallengeLoadingDog.setImageResource(isReview ? R.drawable.ic_word_review_loading_dog : R.drawable.ic_word_challenge_loading_dog);
        viewBinding.ivWordChallengeLoadingMessage.setImageResource(isReview ? R.drawable.ic_word_review_loading_message : R.drawable.ic_word_challenge_loading_message);
        getVisibility();
        ViewUtils.setVisible(this);
        ValueAnimator active = this.animator;
        if (active != null) {
            // Cancelling the old run marks its own flag, so its end event does not fire its
            // callback.
            active.cancel();
        }
        viewBinding.pbWordChallengeLoading.setProgress(0);
        int maxProgress = viewBinding.pbWordChallengeLoading.getMax();
        final ValueAnimator startedAnimator = ValueAnimator.ofInt(0, maxProgress);
        // A new flag for each run, so cancelling one run cannot silence a later one.
        final Ref.BooleanRef cancelled = new Ref.BooleanRef();
        // ValueAnimator rejects negative durations, so they are clamped. For example, -200 becomes
        // 0 and the bar reaches its max at once.
        startedAnimator.setDuration(duration < 0 ? 0L : duration);
        startedAnimator.setInterpolator(new LinearInterpolator());
        startedAnimator.addUpdateListener(animation -> viewBinding.pbWordChallengeLoading.setProgress((Integer) animation.getAnimatedValue()));
        startedAnimator.addListener(new AnimatorEndListener(cancelled, this, callback));
        startedAnimator.start();
        this.animator = startedAnimator;
        return;
    }
}

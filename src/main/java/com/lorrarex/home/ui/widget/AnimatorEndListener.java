/*
 * Finishes one progress run for a WordChallengeLoadingView. A cancel sets a shared flag. A normal
 * end clears the view's animator and fires the optional callback, but only when the run was not
 * cancelled and its animator is still the one the view holds.
 */
package com.lorrarex.home.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;

public final class AnimatorEndListener extends AnimatorListenerAdapter {

    /**
     * Shared by reference with showLoading, which creates a fresh flag for each run.
     */
    public final Ref.BooleanRef cancelled;
    public final WordChallengeLoadingView view;
    public final Function0<Unit> callback;

    public AnimatorEndListener(Ref.BooleanRef cancelled, WordChallengeLoadingView view, Function0<Unit> callback) {
        this.cancelled = cancelled;
        this.view = view;
        this.callback = callback;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        this.cancelled.element = true;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        // Android calls onAnimationEnd after onAnimationCancel as well, so this check is what
        // keeps a cancelled run from firing the callback.
        if (this.cancelled.element) {
            return;
        }
        WordChallengeLoadingView container = this.view;
        // An animator that has been replaced or cleared on the view must not null the field or run
        // the callback.
        if (container.animator == animation) {
            container.animator = null;
            Function0<Unit> callback = this.callback;
            if (callback != null) {
                callback.invoke();
            }
        }
    }
}

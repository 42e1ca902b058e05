/*
 * Posted task that shows the options guide overlay anchored on one option item's root layout. The
 * overlay appears only if the challenge view is visible and its currentIndex is 0 when the task
 * runs. Checking at run time means a view hidden or moved on after posting gets no overlay. The
 * preference key, voice name, direction and EmptyUnitAction are passed straight to
 * showGuideOverlay.
 */
package com.lorrarex.home.ui.widget;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorrarex.cartoon.R;
import com.lorrarex.home.databinding.ItemReviewWordOptionBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ShowOptionGuideRunnable implements Runnable {
    public final WordChallengeView view;
    public final ItemReviewWordOptionBinding binding;

    public ShowOptionGuideRunnable(
            androidx.constraintlayout.widget.ConstraintLayout viewReference,
            WordChallengeView view,
            ItemReviewWordOptionBinding binding) {
        this.view = view;
        this.binding = binding;
    }

    @Override
    public final void run() {
        ItemReviewWordOptionBinding vb = binding;
        ConstraintLayout root = vb.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");

        WordChallengeView view = this.view;
        boolean isVisible = view.getVisibility() == View.VISIBLE;
        // VISIBLE with index 0 shows the guide. INVISIBLE, GONE or index 1 skips it.
        if (isVisible && view.currentIndex == 0) {
            view.showGuideOverlay(
                    root,
                    R.drawable.guide_word_challenge_options,
                    "articleWordOptionGuideShown",
                    "dialog_voice_guide_word_challenge_options",
                    GuideOverlay.GuideDirection.BOTTOM_CENTER_TO_CENTER,
                    EmptyUnitAction.INSTANCE
            );
        }
    }
}

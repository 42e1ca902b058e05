/*
 * Pre-draw hook that keeps the current guide step placed while a GuideController runs. Before each
 * frame, if the controller is not finished, the guide image is visible and the current step's
 * target can be shown, it calls showStep again. It always returns true, so no frame is ever
 * cancelled.
 */
package com.lorrarex.home.ui.widget;

import android.view.View;
import android.view.ViewTreeObserver;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class HomeGuidePreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final GuideOverlay.GuideController guideController;

    public HomeGuidePreDrawListener(GuideOverlay.GuideController guideController) {
        this.guideController = guideController;
    }

    @Override
    public final boolean onPreDraw() {
        GuideOverlay.GuideController controller = this.guideController;
        Intrinsics.checkNotNullParameter(controller, "this$0");
        if (!controller.finished) {
            View guideView = controller.binding.ivHomeContinuousGuide;
            Intrinsics.checkNotNullExpressionValue(guideView, "ivHomeContinuousGuide");
            if (guideView.getVisibility() == 0) {
                // getOrNull yields null once currentIndex passes the last step, so nothing is
                // placed after the sequence ends.
                GuideOverlay.GuideStep guideStep = CollectionsKt.getOrNull(controller.steps, controller.currentIndex);
                if (guideStep != null && controller.canShow(guideStep.view)) {
                    controller.showStep(guideStep);
                }
            }
        }
        return true;
    }
}

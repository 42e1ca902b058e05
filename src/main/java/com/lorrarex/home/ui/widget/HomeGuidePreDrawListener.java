package com.lorrarex.home.ui.widget;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * On every pre-draw while the guide is unfinished and its image VISIBLE, re-applies the current
 * step.
 */
public final class HomeGuidePreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final GuideOverlay.GuideController guideController;

    public HomeGuidePreDrawListener(GuideOverlay.GuideController guideController) {
        this.guideController = guideController;
    }

    @Override
    public final boolean onPreDraw() {
        GuideOverlay.GuideController controller = this.guideController;
        wb.j_2.f(controller, "this$0");
        if (!controller.finished) {
            View guideView = controller.binding.ivHomeContinuousGuide;
            wb.j_2.e(guideView, "ivHomeContinuousGuide");
            if (guideView.getVisibility() == 0) {
                GuideOverlay.GuideStep guideStep = (GuideOverlay.GuideStep) lb.o_2.K(controller.currentIndex, controller.steps);
                // A null step or a target that cannot show is skipped for this frame.
                if (guideStep != null && controller.canShow(guideStep.view)) {
                    controller.showStep(guideStep);
                }
            }
        }
        // Returning true never cancels the pending draw.
        return true;
    }
}

/*
 * Deferred display of one guide step for a GuideController. When run, it checks that the
 * controller is not finished, is still on the step this runnable was made for and can show its
 * target. It then measures the guide image against the root's bounds, and only then shows the
 * step, makes the image visible and plays the step's voice prompt. Each failing check calls
 * advance instead, so a stale or unshowable step moves the sequence on rather than stalling it.
 */
package com.lorrarex.home.ui.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.lorrarex.common.utils.ViewUtils;
import com.lorrarex.home.databinding.ViewHomeContinuousGuideBinding;
import com.lorrarex.home.utils.VoiceLibrary;

import kotlin.jvm.internal.Intrinsics;

public final class HomeGuideStepRunnable implements Runnable {
    public final GuideOverlay.GuideController guideController;
    public final GuideOverlay.GuideStep step;
    /**
     * Index the step had when this runnable was created; compared with currentIndex so a run that
     * arrives after the controller moved on does not show an old step.
     */
    public final int stepIndex;

    public HomeGuideStepRunnable(GuideOverlay.GuideController guideController, int stepIndex, GuideOverlay.GuideStep guideStep) {
        this.guideController = guideController;
        this.stepIndex = stepIndex;
        this.step = guideStep;
    }

    @Override
    public final void run() {
        GuideOverlay.GuideController controller = this.guideController;
        Intrinsics.checkNotNullParameter(controller, "this$0");
        GuideOverlay.GuideStep step = this.step;
        Intrinsics.checkNotNullParameter(step, "$step");
        if (controller.finished || controller.currentIndex != this.stepIndex || !controller.canShow(step.view)) {
            controller.advance();
            return;
        }
        ViewHomeContinuousGuideBinding binding = controller.binding;
        // Both specs use Integer.MIN_VALUE, which is MeasureSpec.AT_MOST, capped at the root's
        // current size, so the image may measure smaller than the root but not larger.
        binding.ivHomeContinuousGuide.measure(View.MeasureSpec.makeMeasureSpec(binding.getRoot().getWidth(), Integer.MIN_VALUE), View.MeasureSpec.makeMeasureSpec(binding.getRoot().getHeight(), Integer.MIN_VALUE));
        // A root that has no size yet caps the measure at 0, which lands here and skips the step.
        if (binding.ivHomeContinuousGuide.getMeasuredWidth() <= 0 || binding.ivHomeContinuousGuide.getMeasuredHeight() <= 0) {
            controller.advance();
            return;
        }
        controller.showStep(step);
        ImageView imageView = binding.ivHomeContinuousGuide;
        Intrinsics.checkNotNullExpressionValue(imageView, "ivHomeContinuousGuide");
        ViewUtils.setVisible(imageView);

        String voiceKey = step.voiceKey;
        // Steps without a voice key are shown silently.
        if (voiceKey != null) {
            VoiceLibrary voiceLibrary = VoiceLibrary.INSTANCE;
            Context context = binding.getRoot().getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            VoiceLibrary.playVoice(context, voiceKey, null);
        }
    }
}

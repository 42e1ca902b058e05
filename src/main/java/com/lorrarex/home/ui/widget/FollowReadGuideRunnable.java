/*
 * Deferred step for FollowReadView that shows the follow-read recording guide over the record
 * button or, when the hosting context offers no guide binding, goes straight to playing the
 * pronunciation. The view's finished flag gates the run. FollowReadGuideShownAction is passed to
 * GuideOverlay.show as its completion action and resumes playback from there.
 */
package com.lorrarex.home.ui.widget;

import android.content.Context;
import android.widget.ImageView;

import com.lorrarex.cartoon.R;
import com.lorrarex.home.databinding.ViewHomeContinuousGuideBinding;
import com.lorrarex.home.media.player.utils.IoUtilKt;
import kotlin.jvm.internal.Intrinsics;

public final class FollowReadGuideRunnable implements Runnable {
    public final FollowReadView followReadView;

    /**
     * The ImageView argument is not kept; only the FollowReadView is stored.
     */
    public FollowReadGuideRunnable(ImageView imageView, FollowReadView followReadView) {
        this.followReadView = followReadView;
    }

    @Override
    public void run() {
        // Runs only while finished is true and the view is visible (0 is View.VISIBLE); otherwise
        // the run does nothing and leaves finished as it was.
        if (!this.followReadView.finished || this.followReadView.getVisibility() != 0) {
            return;
        }
        Context context = this.followReadView.getContext();
        HomeContinuousGuideHost guideHost = context instanceof HomeContinuousGuideHost ? (HomeContinuousGuideHost) context : null;
        ViewHomeContinuousGuideBinding homeContinuousGuideBinding = guideHost != null ? guideHost.getHomeContinuousGuideBinding() : null;
        // Without a host binding no guide can be shown, so finished is cleared and pronunciation
        // starts at once, the same end state the completion action reaches after the guide.
        if (homeContinuousGuideBinding == null) {
            this.followReadView.finished = false;
            this.followReadView.playPronunciation();
            return;
        }

        ImageView imageView = this.followReadView.binding.ivRecordIdle;
        Intrinsics.checkNotNullExpressionValue(imageView, "ivRecordIdle");
        // The guide has a single step pointing at ivRecordIdle, with its own voice key.
        GuideOverlay.show(homeContinuousGuideBinding, IoUtilKt.singletonListOf(new GuideOverlay.GuideStep(imageView, R.drawable.guide_follow_read_record, GuideOverlay.GuideDirection.RIGHT_BOTTOM_TO_TOP_LEFT, "dialog_voice_guide_follow_read_record")), new FollowReadGuideShownAction(this.followReadView));
    }
}

/*
 * Completion action for the follow-read guide. It stores a per-user preference saying the guide
 * was shown and clears the view's finished flag. It then starts the pronunciation only if the view
 * is visible, still on the first word and not recording.
 */
package com.lorrarex.home.ui.widget;

import com.lorrarex.common.utils.SharedPrefsUtils;
import com.lorrarex.home.utils.HomeUiUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FollowReadGuideShownAction extends Lambda implements Function0 {
    public final FollowReadView followReadView;

    public FollowReadGuideShownAction(FollowReadView followReadView) {
        super(0);
        this.followReadView = followReadView;
    }

    @Override
    public final Object invoke() {
        SharedPrefsUtils.putBoolean2(HomeUiUtilsKt.userScopedKey("followReadGuideShown"), true);
        this.followReadView.finished = false;
        // Playback is skipped if by now the user has moved past the first word or started
        // recording.
        if (this.followReadView.getVisibility() == 0 && this.followReadView.currentIndex == 0 && !this.followReadView.recording) {
            this.followReadView.playPronunciation();
        }
        return Unit.INSTANCE;
    }
}

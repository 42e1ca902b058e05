package com.lorrarex.home.ui.widget;

import com.lorrarex.common.utils.SharedPrefsUtils;
import com.lorrarex.home.utils.HomeUiUtilsKt;

public final class FollowReadGuideShownAction extends wb.k_2 implements vb.a_2 {
    public final FollowReadView followReadView;

    public FollowReadGuideShownAction(FollowReadView followReadView) {
        super(0);
        this.followReadView = followReadView;
    }

    @Override
    public final Object invoke() {
        // Persists the shown flag under the key built from "followReadGuideShown", then clears
        // finished.
        SharedPrefsUtils.putBoolean2(HomeUiUtilsKt.userScopedKey("followReadGuideShown"), true);
        this.followReadView.finished = false;
        // Pronunciation auto-plays only when visible, on the first index and not recording.
        if (this.followReadView.getVisibility() == 0 && this.followReadView.currentIndex == 0 && !this.followReadView.recording) {
            this.followReadView.playPronunciation();
        }
        return kb.n_2.a;
    }
}

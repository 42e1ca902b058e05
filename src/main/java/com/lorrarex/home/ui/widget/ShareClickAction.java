package com.lorrarex.home.ui.widget;

import android.widget.ImageView;

/**
 * Unlike the other achievement actions, this one leaves the countdown running.
 */
public final class ShareClickAction extends wb.k_2 implements vb.l_2 {
    public final ReadAchievementView readAchievementView;

    public ShareClickAction(ReadAchievementView readAchievementView) {
        super(1);
        this.readAchievementView = readAchievementView;
    }

    @Override
    public final Object invoke(Object publisher) {
        ImageView it = (ImageView) publisher;
        wb.j_2.f(it, "it");
        ReadAchievementView.ReadAchievementCallback callback = this.readAchievementView.callback;
        if (callback != null) {
            callback.onShare();
        }
        return kb.n_2.a;
    }
}

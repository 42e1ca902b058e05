package com.lorrarex.home.ui.widget;

import android.widget.ImageView;

/**
 * Cancels the countdown first, then calls onExit if a callback is set.
 */
public final class ExitReadClickAction extends wb.k_2 implements vb.l_2 {
    public final ReadAchievementView readAchievementView;

    public ExitReadClickAction(ReadAchievementView readAchievementView) {
        super(1);
        this.readAchievementView = readAchievementView;
    }

    @Override
    public final Object invoke(Object publisher) {
        ImageView it = (ImageView) publisher;
        wb.j_2.f(it, "it");
        this.readAchievementView.cancelCountdown();
        ReadAchievementView.ReadAchievementCallback callback = this.readAchievementView.callback;
        if (callback != null) {
            callback.onExit();
        }
        return kb.n_2.a;
    }
}

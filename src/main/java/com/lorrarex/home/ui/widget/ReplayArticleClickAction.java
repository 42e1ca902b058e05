package com.lorrarex.home.ui.widget;

import android.widget.ImageView;

/**
 * The countdown is cancelled before the replay callback. With no callback, only the cancel
 * happens.
 */
public final class ReplayArticleClickAction extends wb.k_2 implements vb.l_2 {
    public final ReadAchievementView readAchievementView;

    public ReplayArticleClickAction(ReadAchievementView readAchievementView) {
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
            callback.onReplayArticle();
        }
        return kb.n_2.a;
    }
}

/*
 * Click handler for an ImageView in ReadAchievementView that stops the view's countdown and asks
 * the callback to replay the article. It has no once-only guard, so each tap cancels and reports
 * again, and with no callback set a tap only cancels the countdown.
 */
package com.lorrarex.home.ui.widget;

import android.widget.ImageView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ReplayArticleClickAction extends Lambda implements Function1 {
    public final ReadAchievementView readAchievementView;

    public ReplayArticleClickAction(ReadAchievementView readAchievementView) {
        super(1);
        this.readAchievementView = readAchievementView;
    }

    @Override
    public final Object invoke(Object publisher) {
        ImageView it = (ImageView) publisher;
        Intrinsics.checkNotNullParameter(it, "it");
        this.readAchievementView.cancelCountdown();
        ReadAchievementView.ReadAchievementCallback callback = this.readAchievementView.callback;
        if (callback != null) {
            callback.onReplayArticle();
        }
        return Unit.INSTANCE;
    }
}

/*
 * Click handler for an ImageView in ReadAchievementView that reports onShare to the view's
 * callback. Unlike the exit, replay and continue handlers, it leaves the countdown running, so a
 * tap on share does not stop it.
 */
package com.lorrarex.home.ui.widget;

import android.widget.ImageView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShareClickAction extends Lambda implements Function1 {
    public final ReadAchievementView readAchievementView;

    public ShareClickAction(ReadAchievementView readAchievementView) {
        super(1);
        this.readAchievementView = readAchievementView;
    }

    @Override
    public final Object invoke(Object publisher) {
        ImageView it = (ImageView) publisher;
        Intrinsics.checkNotNullParameter(it, "it");
        ReadAchievementView.ReadAchievementCallback callback = this.readAchievementView.callback;
        if (callback != null) {
            callback.onShare();
        }
        return Unit.INSTANCE;
    }
}

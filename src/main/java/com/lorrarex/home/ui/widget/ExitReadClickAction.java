/*
 * Click handler for an ImageView in ReadAchievementView that stops the view's countdown and
 * reports onExit to its callback. It has no debug or once-only guard, so each tap repeats both
 * steps.
 */
package com.lorrarex.home.ui.widget;

import android.widget.ImageView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ExitReadClickAction extends Lambda implements Function1 {
    public final ReadAchievementView readAchievementView;

    public ExitReadClickAction(ReadAchievementView readAchievementView) {
        super(1);
        this.readAchievementView = readAchievementView;
    }

    @Override
    public final Object invoke(Object publisher) {
        ImageView it = (ImageView) publisher;
        Intrinsics.checkNotNullParameter(it, "it");
        // The countdown is cancelled even when no callback is set, so a tap always stops it.
        this.readAchievementView.cancelCountdown();
        ReadAchievementView.ReadAchievementCallback callback = this.readAchievementView.callback;
        if (callback != null) {
            callback.onExit();
        }
        return Unit.INSTANCE;
    }
}

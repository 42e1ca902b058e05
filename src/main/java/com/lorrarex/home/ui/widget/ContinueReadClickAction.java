/*
 * Click handler for an ImageView in ReadAchievementView that stops the view's countdown and tells
 * its callback the reader chose to go on, while in debug mode the same tap exits instead. The
 * view's continued flag makes the continue path run once, so later taps send no further
 * onContinueRead calls.
 */
package com.lorrarex.home.ui.widget;

import android.widget.ImageView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ContinueReadClickAction extends Lambda implements Function1 {
    public final ReadAchievementView readAchievementView;

    public ContinueReadClickAction(ReadAchievementView readAchievementView) {
        super(1);
        this.readAchievementView = readAchievementView;
    }

    @Override
    public final Object invoke(Object publisher) {
        ImageView it = (ImageView) publisher;
        Intrinsics.checkNotNullParameter(it, "it");
        // Debug mode neither reads nor sets continued, so every tap in debug mode cancels the
        // countdown and reports onExit.
        if (this.readAchievementView.getDebugMode()) {
            this.readAchievementView.cancelCountdown();
            ReadAchievementView.ReadAchievementCallback callback = this.readAchievementView.callback;
            if (callback != null) {
                callback.onExit();
            }
        } else if (!this.readAchievementView.continued) {
            // Set first, so any later tap sees continued as true and does nothing.
            this.readAchievementView.continued = true;
            this.readAchievementView.cancelCountdown();
            ReadAchievementView.ReadAchievementCallback callback = this.readAchievementView.callback;
            if (callback != null) {
                callback.onContinueRead();
            }
        }
        return Unit.INSTANCE;
    }
}

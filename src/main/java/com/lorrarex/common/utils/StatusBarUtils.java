/*
 * Makes an activity's status bar transparent and lets its content lay out underneath it. The
 * stable layout flag keeps insets from shifting when the system bars change.
 */
package com.lorrarex.common.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;

import java.lang.ref.WeakReference;

public final class StatusBarUtils {
    public static void setTransparentStatusBar(Activity activity) {
        WeakReference<Activity> activityRef = new WeakReference<>(activity);
        Window window = activityRef.get().getWindow();
        window.setStatusBarColor(Color.TRANSPARENT);
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }
}

// Stand-in for PictureSelector v3 (io.github.lucksiege:pictureselector), which is not served here: ignores a second tap that comes too soon.
package com.luck.picture.lib.utils;

import android.os.SystemClock;

public final class DoubleUtils {
    private static final long TIME = 600;
    private static long lastClickTime;

    /** True when called again within 600 ms of the last call that returned false. */
    public static boolean isFastDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < TIME) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}

/*
 * A static helper that sets the auto-enter flag on a picture-in-picture params builder; the method
 * needs API level S, while the class as a whole is marked for O.
 */
package com.lorrarex.home.media.player.pip;

import android.app.PictureInPictureParams;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

/**
 * 画中画参数辅助方法
 */
@RequiresApi(Build.VERSION_CODES.O)
public final class PipParamsUtils {

    @RequiresApi(Build.VERSION_CODES.S)
    public static void setAutoEnter(@NonNull PictureInPictureParams.Builder builder, boolean enable) {
        builder.setAutoEnterEnabled(enable);
    }
}

/*
 * Player listener that runs PlayerHolder's shared end callback when playback ends and shows a
 * toast with the error message when playback fails. The context passed in is used only for that
 * toast.
 */
package com.lorrarex.home.utils;

import android.content.Context;
import android.widget.Toast;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class PlayerEventListener implements Player.Listener {
    public final Context context;

    public PlayerEventListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onPlaybackStateChanged(int state) {
        // 4: playback ended
        if (state == 4) {
            // The static callback is read at event time, so whichever callback PlayerHolder holds
            // then is the one that runs.
            Function0<Unit> onPlayEnd = PlayerHolder.onPlayEnd;
            if (onPlayEnd != null) {
                onPlayEnd.invoke();
            }
        }
    }

    @Override
    public final void onPlayerError(PlaybackException error) {
        Intrinsics.checkNotNullParameter(error, "error");
        // Duration 0 is Toast.LENGTH_SHORT; the message prefix is user-facing text.
        Toast.makeText(this.context, "播放出错：" + error.getMessage(), 0).show();
    }
}

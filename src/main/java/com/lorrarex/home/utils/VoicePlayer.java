/*
 * Plays one audio clip at a time through a fresh ExoPlayer held in static fields shared with
 * ProgressTicker and VoiceLibrary. play releases any previous player, stores the end callback and
 * attaches a listener. It then prepares either a raw resource or a network URL, starts playback
 * and starts a 60 ms progress ticker on the player's application looper. Ending or an error posts
 * the end callback to the main thread and cancels the ticker; release and stop cancel it too.
 */
package com.lorrarex.home.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.ExoPlayer;

import com.google.common.collect.ImmutableList;
import com.lorrarex.cartoon.R;
import com.lorrarex.lib.dns.ext.exoplayer.ExoPlayerDnsExt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class VoicePlayer {
    public static ExoPlayer player;
    public static Function0<Unit> onPlayEnd;
    public static Handler progressHandler;
    public static ProgressTicker progressTicker;
    /**
     * Bound to the main looper, so end callbacks and progress updates run on the UI thread.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void play(Context context, String source, boolean isRawResource, Function0<Unit> onEnd) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Releasing first leaves at most one live player; a late event from the old player is
        // ignored because notifyEnd compares against the current one.
        release();
        onPlayEnd = onEnd;
        ExoPlayer exoPlayer = new ExoPlayer.Builder(context).build();
        player = exoPlayer;
        // Runs the end callback only while this player is still the current one.
        Runnable notifyEnd = () -> {
            if (player == exoPlayer && onPlayEnd != null) {
                onPlayEnd.invoke();
            }
        };
        Player.Listener listener = new Player.Listener() {
            @Override
            public final void onPlaybackStateChanged(int state) {
                // 4: playback ended
                if (state == 4) {
                    mainHandler.post(notifyEnd);
                    cancelProgressTicker();
                }
            }

            @Override
            public final void onPlayerError(PlaybackException error) {
                Intrinsics.checkNotNullParameter(error, "error");
                // An error also fires the end callback, so callers carry on after a failed clip
                // the same way as after a finished one.
                Toast.makeText(context, "播放出错：" + error.getMessage(), 0).show();
                mainHandler.post(notifyEnd);
                cancelProgressTicker();
            }
        };
        exoPlayer.addListener(listener);
        // With no source, the player is created and has its listener but is never prepared, and no
        // ticker starts.
        if (source == null || source.length() == 0) {
            return;
        }
        Uri parse = Uri.parse(isRawResource ? "rawresource:///" + context.getResources().getIdentifier(source, "raw", context.getPackageName()) : source);
        if (isRawResource) {
            ExoPlayer audioPlayer = player;
            if (audioPlayer != null) {
                MediaItem.Builder mediaItemBuilder = new MediaItem.Builder();
                mediaItemBuilder.setUri(parse);
                audioPlayer.setMediaItems(ImmutableList.of(mediaItemBuilder.build()));
            }
            ExoPlayer audioPlayer2 = player;
            if (audioPlayer2 != null) {
                audioPlayer2.prepare();
            }
        } else {
            ExoPlayer audioPlayer3 = player;
            if (audioPlayer3 != null) {
                String userAgent = Util.getUserAgent(context, context.getString(R.string.app_name));
                Intrinsics.checkNotNullExpressionValue(userAgent, "getUserAgent(...)");
                Intrinsics.checkNotNull(parse);
                // Network sources are prepared through ExoPlayerDnsExt with the app's user agent
                // instead of a plain media item.
                ExoPlayerDnsExt.prepare(audioPlayer3, context, userAgent, parse);
            }
        }
        ExoPlayer audioPlayer4 = player;
        if (audioPlayer4 != null) {
            // Playback begins as soon as the player is ready.
            audioPlayer4.setPlayWhenReady(true);
        }
        // Cancelling before scheduling keeps at most one ticker running.
        cancelProgressTicker();
        ExoPlayer audioPlayer5 = player;
        if (audioPlayer5 != null) {
            // The ticker runs on the player's application looper, the thread that ExoPlayer's
            // methods are meant to be called from.
            Handler handler = new Handler(audioPlayer5.getApplicationLooper());
            progressHandler = handler;
            // Samples progress every 60 ms.
            ProgressTicker progressTicker2 = new ProgressTicker(handler, 60L);
            handler.post(progressTicker2);
            progressTicker = progressTicker2;
        }
    }

    public static void cancelProgressTicker() {
        ProgressTicker progressTicker2 = progressTicker;
        if (progressTicker2 != null) {
            Handler handler = progressHandler;
            if (handler != null) {
                handler.removeCallbacks(progressTicker2);
            }
        }
        // Both fields are cleared even when nothing was scheduled, so they are always null
        // together.
        progressTicker = null;
        progressHandler = null;
    }

    public static void release() {
        ExoPlayer audioPlayer = player;
        if (audioPlayer != null) {
            audioPlayer.release();
        }
        // Cleared after release so that ProgressTicker sees null and stops rescheduling.
        player = null;
        cancelProgressTicker();
    }

    public static void stop() {
        ExoPlayer audioPlayer = player;
        if (audioPlayer != null) {
            // Unlike release, stop keeps the player instance in the static field; the ticker is
            // still cancelled.
            audioPlayer.stop();
        }
        cancelProgressTicker();
    }
}

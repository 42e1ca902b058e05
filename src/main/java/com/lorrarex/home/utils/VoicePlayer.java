package com.lorrarex.home.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.lorrarex.lib.dns.ext.exoplayer.ExoPlayerDnsExt;

import d1.h0_2;
import d1.j0_2;
import d1.z;

import g1.e0_2;

import g9.u_2;

import l1.f0_2;

/**
 * One static player at a time. play() releases the previous one before creating its replacement.
 */
public final class VoicePlayer {
    public static f0_2 player;
    public static vb.a_2<kb.n_2> onPlayEnd;
    public static Handler progressHandler;
    public static ProgressTicker progressTicker;
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void play(Context context, String source, boolean isRawResource, vb.a_2 onEnd) {
        wb.j_2.f(context, "context");
        release();
        onPlayEnd = onEnd;
        f0_2 exoPlayer = new l1.l_2.b_2(context).a();
        player = exoPlayer;
        j0_2.c_2 listener = new j0_2.c_2() {
            @Override
            public final void M(int state) {
                // 4: playback ended
                if (state == 4) {
                    // Handled by posting to the main thread rather than inline in the callback.
                    // The ticker is cancelled so no samples follow the end or an error.
                    mainHandler.post(new androidx.activity.j_2(12, (l1.l_2) exoPlayer));
                    cancelProgressTicker();
                }
            }

            @Override
            public final void p(h0_2 error) {
                wb.j_2.f(error, "error");
                Toast.makeText(context, "播放出错：" + error.getMessage(), 0).show();
                mainHandler.post(new androidx.activity.j_2(12, (l1.l_2) exoPlayer));
                cancelProgressTicker();
            }
        };
        exoPlayer.l.a(listener);
        // With a null or empty source, the new player and its listener stay in place, but nothing
        // is loaded or played and no ticker starts.
        if (source == null || source.length() == 0) {
            return;
        }
        // Raw resources are resolved by name. An unknown name makes getIdentifier return 0.
        Uri parse = Uri.parse(isRawResource ? "rawresource:///" + context.getResources().getIdentifier(source, "raw", context.getPackageName()) : source);
        // Raw resources become a media item directly. Other URIs go through
        // ExoPlayerDnsExt.prepare with the app's user agent.
        if (isRawResource) {
            f0_2 audioPlayer = player;
            if (audioPlayer != null) {
                z.b_2 mediaItemBuilder = new z.b_2();
                mediaItemBuilder.b = parse;
                audioPlayer.U(u_2.p(mediaItemBuilder.a()));
            }
            f0_2 audioPlayer2 = player;
            if (audioPlayer2 != null) {
                audioPlayer2.e();
            }
        } else {
            f0_2 audioPlayer3 = player;
            if (audioPlayer3 != null) {
                String userAgent = e0_2.B(context);
                wb.j_2.e(userAgent, "getUserAgent(...)");
                wb.j_2.c(parse);
                ExoPlayerDnsExt.prepare(audioPlayer3, context, userAgent, parse);
            }
        }
        f0_2 audioPlayer4 = player;
        if (audioPlayer4 != null) {
            audioPlayer4.X(true);
        }
        // Any earlier ticker is cancelled so only one sampling loop runs.
        cancelProgressTicker();
        f0_2 audioPlayer5 = player;
        if (audioPlayer5 != null) {
            Handler handler = new Handler(audioPlayer5.s);
            progressHandler = handler;
            // Samples every 60 ms, with the first run posted immediately.
            ProgressTicker progressTicker2 = new ProgressTicker(handler, 60L);
            handler.post(progressTicker2);
            progressTicker = progressTicker2;
        }
    }

    /**
     * Removes the pending tick and drops both references. With nothing scheduled, it only clears
     * the fields.
     */
    public static void cancelProgressTicker() {
        ProgressTicker progressTicker2 = progressTicker;
        if (progressTicker2 != null) {
            Handler handler = progressHandler;
            if (handler != null) {
                handler.removeCallbacks(progressTicker2);
            }
        }
        progressTicker = null;
        progressHandler = null;
    }

    /**
     * Frees the player and nulls it, which also stops any tick that was already queued.
     */
    public static void release() {
        f0_2 audioPlayer = player;
        if (audioPlayer != null) {
            audioPlayer.p1();
        }
        player = null;
        cancelProgressTicker();
    }

    /**
     * Halts playback but keeps the player instance. Only release() frees it.
     */
    public static void stop() {
        f0_2 audioPlayer = player;
        if (audioPlayer != null) {
            audioPlayer.stop();
        }
        cancelProgressTicker();
    }
}

/*
 * Repeating task that samples the position and duration of VoicePlayer's current player and posts
 * them to the main thread as a ProgressUpdateTask. It then reschedules itself on its handler every
 * intervalMillis.
 */
package com.lorrarex.home.utils;

import android.os.Handler;

import androidx.media3.exoplayer.ExoPlayer;

public final class ProgressTicker implements Runnable {
    public final Handler handler;
    public final long intervalMillis;

    public ProgressTicker(Handler handler, long intervalMillis) {
        this.handler = handler;
        this.intervalMillis = intervalMillis;
    }

    @Override
    public final void run() {
        // Once VoicePlayer.player is cleared, the ticker stops rescheduling and the loop ends.
        if (VoicePlayer.player == null) {
            return;
        }
        ExoPlayer audioPlayer = VoicePlayer.player;
        long position = audioPlayer != null ? audioPlayer.getCurrentPosition() : 0L;
        ExoPlayer audioPlayer2 = VoicePlayer.player;
        long duration = audioPlayer2 != null ? audioPlayer2.getDuration() : 0L;
        VoicePlayer.mainHandler.post(new ProgressUpdateTask(position, duration));
        // Rescheduling from inside run keeps the loop going until VoicePlayer.cancelProgressTicker
        // removes this callback.
        this.handler.postDelayed(this, this.intervalMillis);
    }
}

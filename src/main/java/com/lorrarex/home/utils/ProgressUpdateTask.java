/*
 * Main-thread task that ProgressTicker posts with a position and duration sample from
 * VoicePlayer's player.
 */
package com.lorrarex.home.utils;

import androidx.media3.exoplayer.ExoPlayer;

public final class ProgressUpdateTask implements Runnable {

    public ProgressUpdateTask(long currentPosition, long duration) {
    }

    @Override
    public final void run() {
        ExoPlayer audioPlayer = VoicePlayer.player;
    }
}

package com.lorrarex.home.utils;

import l1.f0_2;

/**
 * Posted to the main thread by ProgressTicker with one position and duration sample.
 */
public final class ProgressUpdateTask implements Runnable {

    public ProgressUpdateTask(long currentPosition, long duration) {
    }

    @Override
    public final void run() {
        f0_2 audioPlayer = VoicePlayer.player;
    }
}

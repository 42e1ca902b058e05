/*
 * Keeps a shared ExoPlayer and its end-of-playback callback in static fields; PlayerEventListener
 * reads the callback.
 */
package com.lorrarex.home.utils;

import androidx.media3.exoplayer.ExoPlayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PlayerHolder {
    public static ExoPlayer player;
    public static Function0<Unit> onPlayEnd;
}

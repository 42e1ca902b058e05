/*
 * Passes a captured isPlaying flag to a listener's onPlaybackChanged; PlaybackManager's
 * onIsPlayingChanged builds one per change and sends it to all registered listeners.
 */
package com.lorrarex.home.media.player.core;

import com.lorrarex.home.media.player.runtime.PlayerEventListener;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PlaybackChangedCallback extends Lambda implements Function1 {
    public final boolean isPlaying;

    public PlaybackChangedCallback(final boolean isPlaying) {
        super(1);
        this.isPlaying = isPlaying;
    }

    @Override
    public final Object invoke(final Object object) {
        final PlayerEventListener listener = (PlayerEventListener) object;
        Intrinsics.checkNotNullParameter(listener, "$this$forEachMediaCallback");
        // Each listener sees the flag as it was when the player reported the change.
        listener.onPlaybackChanged(this.isPlaying);
        return Unit.INSTANCE;
    }
}

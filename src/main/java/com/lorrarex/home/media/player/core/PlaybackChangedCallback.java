package com.lorrarex.home.media.player.core;

import com.lorrarex.home.media.player.runtime.PlayerEventListener;

import kb.n_2;

import vb.l_2;

import wb.j_2;
import wb.k_2;

/**
 * Delivers one playback change to a listener. isPlaying is fixed when built, so every listener in
 * a pass sees the same value.
 */
public final class PlaybackChangedCallback extends k_2 implements l_2 {
    public final boolean isPlaying;

    public PlaybackChangedCallback(final boolean isPlaying) {
        super(1);
        this.isPlaying = isPlaying;
    }

    @Override
    public final Object invoke(final Object object) {
        final PlayerEventListener listener = (PlayerEventListener) object;
        j_2.f(listener, "$this$forEachMediaCallback");
        listener.onPlaybackChanged(this.isPlaying);
        return n_2.a;
    }
}

package com.lorrarex.home.media.player.core;

import kb.n_2;

import vb.l_2;

import com.lorrarex.home.media.player.runtime.PlayerEventListener;

import wb.j_2;
import wb.k_2;

/**
 * Tells each listener that playback is now off, through onPlaybackChanged(false). It holds no
 * state, so the single INSTANCE is reused.
 */
public final class PlaybackStoppedAction extends k_2 implements l_2 {
    public static final PlaybackStoppedAction INSTANCE = new PlaybackStoppedAction();

    public PlaybackStoppedAction() {
      super(1);
    }

    public final void invoke(PlayerEventListener forEachMediaCallback) {
      j_2.f(forEachMediaCallback, "$this$forEachMediaCallback");
      forEachMediaCallback.onPlaybackChanged(false);
    }

    /**
     * Untyped entry point. It casts to PlayerEventListener, so other argument types throw a
     * ClassCastException.
     */
    @Override
    public final Object invoke(Object listener) {
      this.invoke((PlayerEventListener) listener);
      return n_2.a;
    }
  }

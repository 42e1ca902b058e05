package com.lorrarex.home.media.player.core;

import kb.n_2;

import vb.l_2;

import com.lorrarex.home.media.player.runtime.PlayerEventListener;

import wb.j_2;
import wb.k_2;

/**
 * Notifies each listener through onPlayEnded. It holds no state, so the single INSTANCE is shared.
 */
public final class PlayEndedAction extends k_2 implements l_2 {
    public static final PlayEndedAction INSTANCE = new PlayEndedAction();

    public PlayEndedAction() {
      super(1);
    }

    public final void invoke(PlayerEventListener forEachMediaCallback) {
      j_2.f(forEachMediaCallback, "$this$forEachMediaCallback");
      forEachMediaCallback.onPlayEnded();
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

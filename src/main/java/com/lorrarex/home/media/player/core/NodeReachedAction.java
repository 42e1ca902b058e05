package com.lorrarex.home.media.player.core;

import kb.n_2;

import vb.l_2;

import com.lorrarex.home.media.player.runtime.MediaNode;
import com.lorrarex.home.media.player.runtime.PlayerEventListener;

import wb.j_2;
import wb.k_2;

/**
 * Reports node to each listener through onNodeReached. Each instance carries its own node, so
 * unlike the stateless actions there is no shared INSTANCE.
 */
public final class NodeReachedAction extends k_2 implements l_2 {
    public final MediaNode node;

    public NodeReachedAction(MediaNode node) {
      super(1);
      this.node = node;
    }

    public final void invoke(PlayerEventListener forEachMediaCallback) {
      j_2.f(forEachMediaCallback, "$this$forEachMediaCallback");
      forEachMediaCallback.onNodeReached(node);
    }

    /**
     * Untyped entry point. It casts to PlayerEventListener, so an argument of any other type
     * throws a ClassCastException.
     */
    @Override
    public final Object invoke(Object listener) {
      this.invoke((PlayerEventListener) listener);
      return n_2.a;
    }
  }

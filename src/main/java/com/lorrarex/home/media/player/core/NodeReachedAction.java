/*
 * A one-argument function that carries the MediaNode given to its constructor and, when applied to
 * a PlayerEventListener, calls its onNodeReached with that node. It returns Unit.
 */
package com.lorrarex.home.media.player.core;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import com.lorrarex.home.media.player.runtime.MediaNode;
import com.lorrarex.home.media.player.runtime.PlayerEventListener;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NodeReachedAction extends Lambda implements Function1 {
    /**
     * Fixed at construction, so every listener this instance is applied to receives the same node.
     */
    public final MediaNode node;

    public NodeReachedAction(MediaNode node) {
      super(1);
      this.node = node;
    }

    public final void invoke(PlayerEventListener forEachMediaCallback) {
      Intrinsics.checkNotNullParameter(forEachMediaCallback, "$this$forEachMediaCallback");
      forEachMediaCallback.onNodeReached(node);
    }

    @Override
    public final Object invoke(Object listener) {
      this.invoke((PlayerEventListener) listener);
      return Unit.INSTANCE;
    }
  }

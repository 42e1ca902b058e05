/*
 * A stateless one-argument function that, when applied to a PlayerEventListener, calls its
 * onPlayEnded and returns Unit.
 */
package com.lorrarex.home.media.player.core;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import com.lorrarex.home.media.player.runtime.PlayerEventListener;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PlayEndedAction extends Lambda implements Function1 {
    /**
     * It holds no state, so this one shared instance can be reused for every call.
     */
    public static final PlayEndedAction INSTANCE = new PlayEndedAction();

    public PlayEndedAction() {
      super(1);
    }

    public final void invoke(PlayerEventListener forEachMediaCallback) {
      Intrinsics.checkNotNullParameter(forEachMediaCallback, "$this$forEachMediaCallback");
      forEachMediaCallback.onPlayEnded();
    }

    @Override
    public final Object invoke(Object listener) {
      this.invoke((PlayerEventListener) listener);
      return Unit.INSTANCE;
    }
  }

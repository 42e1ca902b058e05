/*
 * A stateless one-argument function that, when applied to a PlayerEventListener, reports that
 * playback has changed to not playing, then returns Unit.
 */
package com.lorrarex.home.media.player.core;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import com.lorrarex.home.media.player.runtime.PlayerEventListener;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PlaybackStoppedAction extends Lambda implements Function1 {
    public static final PlaybackStoppedAction INSTANCE = new PlaybackStoppedAction();

    public PlaybackStoppedAction() {
      super(1);
    }

    public final void invoke(PlayerEventListener forEachMediaCallback) {
      Intrinsics.checkNotNullParameter(forEachMediaCallback, "$this$forEachMediaCallback");
      // The false argument is what marks playback as stopped rather than started.
      forEachMediaCallback.onPlaybackChanged(false);
    }

    @Override
    public final Object invoke(Object listener) {
      // Casts the untyped argument; a non-listener fails the cast, and null fails the parameter
      // check.
      this.invoke((PlayerEventListener) listener);
      return Unit.INSTANCE;
    }
  }

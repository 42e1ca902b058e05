package com.lorrarex.home.media.player.core;

import vb.l_2;

import wb.j_2;
import wb.k_2;

/**
 * Maps a throwable to its cause, giving null at the end of the cause chain. It holds no state, so
 * the one INSTANCE is shared.
 */
public final class ThrowableCauseExtractor extends k_2 implements l_2 {
    public static final ThrowableCauseExtractor INSTANCE = new ThrowableCauseExtractor();

    public ThrowableCauseExtractor() {
      super(1);
    }

    @Override
    public final Object invoke(Object throwable) {
      Throwable it = (Throwable) throwable;
      j_2.f(it, "it");
      return it.getCause();
    }
  }

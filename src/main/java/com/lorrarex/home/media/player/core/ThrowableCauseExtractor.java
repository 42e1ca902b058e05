/*
 * A stateless function that maps a Throwable to its cause, as returned by getCause, which is null
 * when no cause was set.
 */
package com.lorrarex.home.media.player.core;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ThrowableCauseExtractor extends Lambda implements Function1 {
    public static final ThrowableCauseExtractor INSTANCE = new ThrowableCauseExtractor();

    public ThrowableCauseExtractor() {
      super(1);
    }

    @Override
    public final Object invoke(Object throwable) {
      Throwable it = (Throwable) throwable;
      // A null argument throws here, before getCause is reached.
      Intrinsics.checkNotNullParameter(it, "it");
      return it.getCause();
    }
  }

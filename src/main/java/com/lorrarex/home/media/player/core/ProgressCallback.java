/*
 * Carries one position and duration snapshot, in milliseconds, to a listener's onProgressChanged;
 * notifyProgress builds one per call and sends it through IoUtilKt.forEachItem, so every listener
 * sees the same pair.
 */
package com.lorrarex.home.media.player.core;

import com.lorrarex.home.media.player.runtime.PlayerEventListener;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProgressCallback extends Lambda implements Function1 {
    public final long positionMs;
    public final long durationMs;

    public ProgressCallback(final long positionMs, final long durationMs) {
        super(1);
        this.positionMs = positionMs;
        this.durationMs = durationMs;
    }

    @Override
    public final Object invoke(final Object object) {
        final PlayerEventListener listener = (PlayerEventListener) object;
        Intrinsics.checkNotNullParameter(listener, "$this$forEachMediaCallback");
        // Neither value is negative: notifyProgress takes them from getCurrentPosition and
        // getDuration, which both floor at 0.
        listener.onProgressChanged(this.positionMs, this.durationMs);
        return Unit.INSTANCE;
    }
}

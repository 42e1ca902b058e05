package com.lorrarex.home.media.player.core;

import com.lorrarex.home.media.player.runtime.PlayerEventListener;

import kb.n_2;

import vb.l_2;

import wb.j_2;
import wb.k_2;

/**
 * Carries one progress snapshot. Both values are captured when it is built, so all listeners in a
 * pass get identical numbers.
 */
public final class ProgressCallback extends k_2 implements l_2 {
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
        j_2.f(listener, "$this$forEachMediaCallback");
        listener.onProgressChanged(this.positionMs, this.durationMs);
        return n_2.a;
    }
}

package com.lorrarex.home.media.player.core;

import com.lorrarex.home.media.player.runtime.PlayerEventListener;

import d1.h0_2;

import kb.n_2;

import vb.l_2;

import wb.j_2;
import wb.k_2;

/**
 * Passes one player error to each listener; every listener in a pass receives the same error
 * instance.
 */
public final class ErrorCallback extends k_2 implements l_2 {
    public final h0_2 error;

    public ErrorCallback(final h0_2 error) {
        super(1);
        this.error = error;
    }

    @Override
    public final Object invoke(final Object object) {
        final PlayerEventListener listener = (PlayerEventListener) object;
        j_2.f(listener, "$this$forEachMediaCallback");
        listener.onError(this.error);
        return n_2.a;
    }
}

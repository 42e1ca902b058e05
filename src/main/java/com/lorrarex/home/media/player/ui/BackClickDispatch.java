package com.lorrarex.home.media.player.ui;

import com.lorrarex.home.media.player.runtime.PlayerEventListener;

/**
 * Shared stateless singleton, applied to each callback to forward onBackClick.
 */
public final class BackClickDispatch extends wb.k_2 implements vb.l_2 {
    public static final BackClickDispatch INSTANCE = new BackClickDispatch();

    public BackClickDispatch() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        PlayerEventListener playerEventListener = (PlayerEventListener) obj;
        wb.j_2.f(playerEventListener, "$this$forEachMediaCallback");
        playerEventListener.onBackClick();
        return kb.n_2.a;
    }
}

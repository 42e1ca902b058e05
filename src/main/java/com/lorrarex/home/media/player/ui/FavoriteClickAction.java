package com.lorrarex.home.media.player.ui;

import android.widget.ImageView;

import com.lorrarex.home.media.player.utils.IoUtilKt;

/**
 * Favorite click handler. It keeps no favorite state of its own and only notifies the callbacks.
 */
public final class FavoriteClickAction extends wb.k_2 implements vb.l_2 {
    public final ZKMediaPlayerView player;

    public FavoriteClickAction(ZKMediaPlayerView zKMediaPlayerView) {
        super(1);
        player = zKMediaPlayerView;
    }

    @Override
    public final Object invoke(Object obj) {
        wb.j_2.f((ImageView) obj, "it");
        ZKMediaPlayerView zKMediaPlayerView = player;
        zKMediaPlayerView.resetHideControlTimer();
        IoUtilKt.forEachItem(zKMediaPlayerView.callbacks, FavoriteDispatch.INSTANCE);
        return kb.n_2.a;
    }
}

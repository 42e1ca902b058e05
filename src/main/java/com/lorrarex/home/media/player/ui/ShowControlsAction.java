package com.lorrarex.home.media.player.ui;

import android.widget.ImageView;

/**
 * Click handler for an ImageView that restarts the hide timer and then calls replay on the bound
 * control view.
 */
public final class ShowControlsAction extends wb.k_2 implements vb.l_2 {
    public final MediaControlView player;

    public ShowControlsAction(MediaControlView mediaControlView) {
        super(1);
        player = mediaControlView;
    }

    @Override
    public final Object invoke(Object obj) {
        wb.j_2.f((ImageView) obj, "it");
        MediaControlView mediaControlView = player;
        // The timer is reset first so the controls stay visible while the tap is handled.
        mediaControlView.resetHideControlTimer();
        mediaControlView.replay();
        return kb.n_2.a;
    }
}

package com.lorrarex.home.media.player.ui;

import android.widget.ImageView;

/**
 * Click handler that flips full screen based on the control view's current isFullScreen flag.
 */
public final class FullScreenToggleAction extends wb.k_2 implements vb.l_2 {
    public final MediaControlView player;

    public FullScreenToggleAction(MediaControlView mediaControlView) {
        super(1);
        player = mediaControlView;
    }

    @Override
    public final Object invoke(Object obj) {
        wb.j_2.f((ImageView) obj, "it");
        MediaControlView mediaControlView = player;
        // Reset before toggling so the controls stay up through the mode change.
        mediaControlView.resetHideControlTimer();
        mediaControlView.setFullScreen(!mediaControlView.isFullScreen);
        return kb.n_2.a;
    }
}

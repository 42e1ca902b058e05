package com.lorrarex.home.media.player.ui;

import android.widget.ImageView;

import com.lorrarex.home.media.player.runtime.MediaPlayerConfig;
import com.lorrarex.home.media.player.utils.IoUtilKt;

/**
 * Back button handler. It resets the hide timer, then either leaves full screen or notifies the
 * callbacks.
 */
public final class FullScreenExitAction extends wb.k_2 implements vb.l_2 {
    public final ZKMediaPlayerView player;

    public FullScreenExitAction(ZKMediaPlayerView zKMediaPlayerView) {
        super(1);
        player = zKMediaPlayerView;
    }

    @Override
    public final Object invoke(Object obj) {
        wb.j_2.f((ImageView) obj, "it");
        ZKMediaPlayerView zKMediaPlayerView = player;
        zKMediaPlayerView.resetHideControlTimer();
        boolean fullScreen = zKMediaPlayerView.isFullScreen;
        boolean exitedFullScreen = false;
        // Back leaves full screen first; otherwise it goes to the callbacks.
        if (fullScreen) {
            MediaPlayerConfig mediaPlayerConfig = zKMediaPlayerView.config;
            // A null config counts as showing the full screen button. When the config hides it,
            // back in full screen goes to the callbacks instead.
            if (mediaPlayerConfig == null || mediaPlayerConfig.showFullScreenButton) {
                zKMediaPlayerView.setFullScreen(false);
                exitedFullScreen = true;
            }
        }
        if (!exitedFullScreen) {
            IoUtilKt.forEachItem(zKMediaPlayerView.callbacks, BackClickDispatch.INSTANCE);
        }
        return kb.n_2.a;
    }
}

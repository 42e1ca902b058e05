/*
 * Handles the back ImageView of ZKMediaPlayerView. If the view is full screen and the config
 * allows the full-screen button, or there is no config, the tap only leaves full screen. In every
 * other case it goes to the listeners as onBackClick through BackClickDispatch.
 */
package com.lorrarex.home.media.player.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import android.widget.ImageView;

import com.lorrarex.home.media.player.runtime.MediaPlayerConfig;
import com.lorrarex.home.media.player.utils.IoUtilKt;

public final class FullScreenExitAction extends Lambda implements Function1 {
    public final ZKMediaPlayerView player;

    public FullScreenExitAction(ZKMediaPlayerView zKMediaPlayerView) {
        super(1);
        player = zKMediaPlayerView;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((ImageView) obj, "it");
        ZKMediaPlayerView zKMediaPlayerView = player;
        zKMediaPlayerView.resetHideControlTimer();
        boolean fullScreen = zKMediaPlayerView.isFullScreen;
        boolean exitedFullScreen = false;
        // Back leaves full screen first; otherwise it goes to the callbacks.
        if (fullScreen) {
            MediaPlayerConfig mediaPlayerConfig = zKMediaPlayerView.getConfig();
            // A null config counts as allowing the button. When the view is full screen but
            // showFullScreenButton is false, it stays full screen and the tap still reaches the
            // listeners.
            if (mediaPlayerConfig == null || mediaPlayerConfig.showFullScreenButton) {
                zKMediaPlayerView.setFullScreen(false);
                exitedFullScreen = true;
            }
        }
        if (!exitedFullScreen) {
            IoUtilKt.forEachItem(zKMediaPlayerView.callbacks, BackClickDispatch.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}

/*
 * Tap handler for the full-screen ImageView of a MediaControlView. It restarts the hide timer,
 * then flips isFullScreen through setFullScreen: a tap in full screen leaves it, and any other tap
 * enters it.
 */
package com.lorrarex.home.media.player.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import android.widget.ImageView;

public final class FullScreenToggleAction extends Lambda implements Function1 {
    public final MediaControlView player;

    public FullScreenToggleAction(MediaControlView mediaControlView) {
        super(1);
        player = mediaControlView;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((ImageView) obj, "it");
        MediaControlView mediaControlView = player;
        mediaControlView.resetHideControlTimer();
        mediaControlView.setFullScreen(!mediaControlView.isFullScreen);
        return Unit.INSTANCE;
    }
}

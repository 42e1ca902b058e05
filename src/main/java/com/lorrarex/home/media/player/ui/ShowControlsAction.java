/*
 * Tap handler for an ImageView on a MediaControlView. It restarts the hide timer and then calls
 * replay on the view.
 */
package com.lorrarex.home.media.player.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import android.widget.ImageView;

public final class ShowControlsAction extends Lambda implements Function1 {
    public final MediaControlView player;

    public ShowControlsAction(MediaControlView mediaControlView) {
        super(1);
        player = mediaControlView;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((ImageView) obj, "it");
        MediaControlView mediaControlView = player;
        mediaControlView.resetHideControlTimer();
        // Both steps run on every tap, with no check of the current playback state first.
        mediaControlView.replay();
        return Unit.INSTANCE;
    }
}

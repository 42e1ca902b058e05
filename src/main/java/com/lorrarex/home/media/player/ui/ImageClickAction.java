/*
 * A click handler that ignores its argument, resets the controls' auto-hide timer and then toggles
 * playback through handlePlayToggle on the given MediaControlView.
 */
package com.lorrarex.home.media.player.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ImageClickAction extends Lambda implements Function1 {
    public final MediaControlView player;

    public ImageClickAction(MediaControlView player) {
        super(1);
        this.player = player;
    }

    @Override
    public final Object invoke(Object image) {
        player.resetHideControlTimer();
        player.handlePlayToggle();
        return Unit.INSTANCE;
    }
}

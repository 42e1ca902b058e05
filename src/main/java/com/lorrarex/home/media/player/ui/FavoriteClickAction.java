/*
 * Handles a tap on the favourite ImageView of ZKMediaPlayerView. It restarts the controls' hide
 * timer and passes FavoriteDispatch over the view's callbacks so listeners receive
 * onFavoriteClick.
 */
package com.lorrarex.home.media.player.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import android.widget.ImageView;

import com.lorrarex.home.media.player.utils.IoUtilKt;

public final class FavoriteClickAction extends Lambda implements Function1 {
    public final ZKMediaPlayerView player;

    public FavoriteClickAction(ZKMediaPlayerView zKMediaPlayerView) {
        super(1);
        player = zKMediaPlayerView;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((ImageView) obj, "it");
        ZKMediaPlayerView zKMediaPlayerView = player;
        // The timer is reset on every tap, whether or not any listener is registered.
        zKMediaPlayerView.resetHideControlTimer();
        IoUtilKt.forEachItem(zKMediaPlayerView.callbacks, FavoriteDispatch.INSTANCE);
        return Unit.INSTANCE;
    }
}

/*
 * Tells a listener which item became current, paired with its playlist index; startPlayback builds
 * one per new item and hands it to IoUtilKt.forEachItem for every registered listener.
 */
package com.lorrarex.home.media.player.core;

import com.lorrarex.home.media.player.runtime.MediaPlayItem;
import com.lorrarex.home.media.player.runtime.PlayerEventListener;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PlayItemCallback extends Lambda implements Function1 {
    public final MediaPlayItem item;

    public PlayItemCallback(final MediaPlayItem mediaPlayItem) {
        super(1);
        this.item = mediaPlayItem;
    }

    @Override
    public final Object invoke(final Object object) {
        final PlayerEventListener listener = (PlayerEventListener) object;
        Intrinsics.checkNotNullParameter(listener, "$this$forEachMediaCallback");
        // The index is read from PlaybackManager when each listener is called, not when the
        // callback is built, so it reflects currentIndex at delivery time.
        int index = PlaybackManager.currentIndex;
        listener.onPlayItemChanged(this.item, index);
        return Unit.INSTANCE;
    }
}

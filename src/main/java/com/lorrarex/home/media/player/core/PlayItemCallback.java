package com.lorrarex.home.media.player.core;

import com.lorrarex.home.media.player.runtime.MediaPlayItem;
import com.lorrarex.home.media.player.runtime.PlayerEventListener;

import kb.n_2;

import vb.l_2;

import wb.j_2;
import wb.k_2;

/**
 * Reports the new item to a listener. The index is read from PlaybackManager when invoked, not
 * when built, so it reflects any later change.
 */
public final class PlayItemCallback extends k_2 implements l_2 {
    public final MediaPlayItem item;

    public PlayItemCallback(final MediaPlayItem mediaPlayItem) {
        super(1);
        this.item = mediaPlayItem;
    }

    @Override
    public final Object invoke(final Object object) {
        final PlayerEventListener listener = (PlayerEventListener) object;
        j_2.f(listener, "$this$forEachMediaCallback");
        int index = PlaybackManager.currentIndex;
        listener.onPlayItemChanged(this.item, index);
        return n_2.a;
    }
}

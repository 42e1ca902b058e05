/*
 * PlayerEventListener bound to a ZKMediaPlayerView in which only progress updates do work. Each
 * progress update is forwarded to the player's subtitle views so their text follows the playback
 * position. The other callbacks either just reject null arguments or are empty.
 */
package com.lorrarex.home.media.player.ui;

import kotlin.jvm.internal.Intrinsics;

import androidx.media3.common.PlaybackException;

import com.lorrarex.home.media.player.runtime.MediaNode;
import com.lorrarex.home.media.player.runtime.MediaPlayItem;
import com.lorrarex.home.media.player.runtime.PlayerEventListener;

import java.util.Iterator;

public final class PlayerCallbackAdapter implements PlayerEventListener {
    public final ZKMediaPlayerView player;

    public PlayerCallbackAdapter(ZKMediaPlayerView zKMediaPlayerView) {
        this.player = zKMediaPlayerView;
    }

    @Override
    public void onError(PlaybackException error) {
        // Kotlin's parameter check throws NullPointerException for a null error; apart from that,
        // the error is ignored.
        Intrinsics.checkNotNullParameter(error, "error");
    }

    @Override
    public void onNodeReached(MediaNode mediaNode) {
        Intrinsics.checkNotNullParameter(mediaNode, "node");
    }

    @Override
    public void onPictureInPictureRequested(ZKMediaPlayerView zKMediaPlayerView) {
        Intrinsics.checkNotNullParameter(zKMediaPlayerView, "playerView");
    }

    @Override
    public void onPlayItemChanged(MediaPlayItem mediaPlayItem, int position) {
        Intrinsics.checkNotNullParameter(mediaPlayItem, "item");
    }

    @Override
    public void onProgressChanged(long currentMs, long totalMs) {
        // Every view in subtitleViews receives the same currentMs, with false as the second
        // argument. With the list empty, a progress update changes nothing.
        Iterator it = this.player.subtitleViews.iterator();
        while (it.hasNext()) {
            ((ZKMediaSubtitleView) it.next()).updateSubtitleText(currentMs, false);
        }
    }

    @Override
    public void onBackClick() {
    }

    @Override
    public void onFavoriteClick() {
    }

    @Override
    public void onFullScreenChanged(boolean isFullScreen) {
    }

    @Override
    public void onPlayEnded() {
    }

    @Override
    public void onPlaybackChanged(boolean isPlaying) {
    }

    @Override
    public void onRetry() {
    }
}

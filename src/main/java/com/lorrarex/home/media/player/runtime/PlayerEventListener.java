/*
 * A callback interface through which the player reports playback, progress, item, node,
 * fullscreen, error and end events. It also reports clicks from the player's UI panel and
 * picture-in-picture requests, which carry the requesting ZKMediaPlayerView.
 */
package com.lorrarex.home.media.player.runtime;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrarex.home.media.player.ui.ZKMediaPlayerView;

import androidx.media3.common.PlaybackException;

/**
 * 把播放器内的事件全部抛出的接口
 */
public interface PlayerEventListener {
    
    void onPlaybackChanged(boolean isPlaying);
    void onProgressChanged(long position, long duration);
    void onPlayItemChanged(@NonNull MediaPlayItem item, int index);
    void onNodeReached(@NonNull MediaNode node);
    void onFullScreenChanged(boolean isFullScreen);
    void onError(@NonNull PlaybackException error);
    void onPlayEnded();
    
    // UI 面板操作回调
    void onBackClick();
    void onFavoriteClick();
    void onRetry();
    void onPictureInPictureRequested(ZKMediaPlayerView view);
}

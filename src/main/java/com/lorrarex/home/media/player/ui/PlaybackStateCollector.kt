/*
 * Passes each PlaybackManager.state emission to bindPlayerState; collectLatest drops an unfinished
 * bind when a newer state arrives.
 */
package com.lorrarex.home.media.player.ui

import com.lorrarex.home.media.player.core.PlaybackManager
import kotlinx.coroutines.flow.collectLatest

/**
 * 将播放状态流的每次更新交给播放器视图。
 */
class PlaybackStateCollector(
    private val view: ZKMediaPlayerView
) {
    suspend fun collect() {
        PlaybackManager.state.collectLatest(view::bindPlayerState)
    }
}

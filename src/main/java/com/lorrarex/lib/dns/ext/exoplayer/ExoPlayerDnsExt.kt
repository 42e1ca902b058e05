package com.lorrarex.lib.dns.ext.exoplayer

import android.content.Context
import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.okhttp.OkHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import com.lorrarex.lib.dns.okhttp.OkHttpClientProvider

/**
 * Sets [mediaItem] on [player] with a source whose HTTP requests go through the DNS-enabled OkHttp
 * client (other schemes, e.g. files and assets, through the default data sources), then prepares it.
 */
fun prepareMediaSource(player: ExoPlayer, context: Context, userAgent: String, mediaItem: MediaItem) {
    val httpFactory = OkHttpDataSource.Factory(OkHttpClientProvider.getClient(context)).setUserAgent(userAgent)
    val sourceFactory = DefaultMediaSourceFactory(DefaultDataSource.Factory(context, httpFactory))
    player.setMediaSource(sourceFactory.createMediaSource(mediaItem))
    player.prepare()
}

object ExoPlayerDnsExt {
    @JvmStatic
    fun prepare(player: ExoPlayer, context: Context, userAgent: String, uri: Uri) {
        prepareMediaSource(player, context, userAgent, MediaItem.fromUri(uri))
    }
}

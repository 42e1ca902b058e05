package com.lorrarex.home.media.session

import com.lorrarex.common.imageloader.ImageLoaderProvider
import f4.g_2
import v3.h_2

class BitmapLoadCoroutine(
    val loader: ArtworkLoader,
    val request: g_2
) {
    suspend fun load(): Any? {
        // Throws ClassCastException if the shared loader is not an h_2.
        return (ImageLoaderProvider.getImageLoader(loader.context) as h_2).e(request)
    }
}

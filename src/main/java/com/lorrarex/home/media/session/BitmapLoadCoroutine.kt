package com.lorrarex.home.media.session

import coil.request.ImageRequest
import com.lorrarex.common.imageloader.ImageLoaderProvider
import kotlinx.coroutines.runBlocking

class BitmapLoadCoroutine(
    val loader: ArtworkLoader,
    val request: ImageRequest
) {
    suspend fun load(): Any? {
        return ImageLoaderProvider.getImageLoader(loader.context).execute(request)
    }

    /** Runs [load] on the calling thread; ArtworkLoader calls it from its own loader thread. */
    fun loadBlocking(): Any? = runBlocking { load() }
}

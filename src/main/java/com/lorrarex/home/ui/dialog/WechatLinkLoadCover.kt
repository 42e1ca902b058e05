/*
 * Runs a Coil image request with the WechatLinkShare context's image loader and returns the result
 * as a Bitmap.
 */
package com.lorrarex.home.ui.dialog

import android.graphics.Bitmap
import androidx.core.graphics.drawable.toBitmap
import coil.request.ImageRequest
import coil.request.SuccessResult
import coil.imageLoader

class WechatLinkLoadCover(
    private val wechatLinkShare: WechatLinkShare,
    private val imageRequest: ImageRequest,
) {

    suspend fun loadCover(): Bitmap? {
        val result = wechatLinkShare.context.imageLoader.execute(imageRequest)
        // Any non-success result, or a success without a drawable, yields null.
        return when (result) {
            is SuccessResult -> result.drawable?.let { it.toBitmap() }
            else -> null
        }
    }
}

package com.lorrarex.home.ui.fragment

import com.bumptech.glide.g_2
import com.lorrarex.core.http.httpbase.exception.HttpException
import dc.j_2

/**
 * 随身听列表获取失败时提示错误，并通知回调处理浮窗点击。
 */
internal class WalkmanListErrorHandler(private val fragment: HomeFragment) :
    Function1<HttpException, Unit> {
    override fun invoke(error: HttpException) {
        val message = error.message
        // When j_2.w(message) holds, a fixed text replaces the server message.
        g_2.x(
            if (j_2.w(message)) {
                "获取随身听列表失败"
            } else {
                message
            }
        )
        // The callback runs even after a failure; nothing happens when no callback is set.
        fragment.callback?.apply {
            onWalkmanFloatClick()
        }
    }
}

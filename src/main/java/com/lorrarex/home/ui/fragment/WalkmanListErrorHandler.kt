package com.lorrarex.home.ui.fragment

import com.lorrarex.common.utils.ToastUtils
import com.lorrarex.core.http.httpbase.exception.HttpException

/**
 * 随身听列表获取失败时提示错误，并通知回调处理浮窗点击。
 */
internal class WalkmanListErrorHandler(private val fragment: HomeFragment) :
    Function1<HttpException, Unit> {
    override fun invoke(error: HttpException) {
        val message = error.message
        // When the message is blank, a fixed text replaces the server message.
        ToastUtils.showToast(
            if (message.isBlank()) {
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

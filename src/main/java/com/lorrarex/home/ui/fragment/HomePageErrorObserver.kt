/*
 * Shows a toast with the error message, falling back to a fixed failure text when the message is
 * blank.
 */
package com.lorrarex.home.ui.fragment

import com.lorrarex.common.utils.ToastUtils
import com.lorrarex.core.http.httpbase.exception.HttpException

internal object HomePageErrorObserver : (HttpException) -> Unit {
    override fun invoke(throwable: HttpException) {
        ToastUtils.showToast(throwable.message.ifBlank { "获取首页信息失败" })
    }
}

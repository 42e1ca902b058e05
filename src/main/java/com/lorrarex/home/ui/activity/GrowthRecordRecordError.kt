/*
 * Shows a toast when the growth record request fails, preferring the error's message over fixed
 * fallback text.
 */
package com.lorrarex.home.ui.activity

import com.lorrarex.common.utils.ToastUtils
import com.lorrarex.core.http.httpbase.exception.HttpException

object GrowthRecordRecordError : (HttpException) -> Unit {
    override fun invoke(error: HttpException) {
        val msg = error.message
        ToastUtils.showToast(if (msg.isBlank()) "获取成长记录失败" else msg)
    }
}

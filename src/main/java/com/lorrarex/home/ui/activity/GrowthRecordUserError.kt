/*
 * Shows a toast when the vocabulary statistics request fails, using the error message unless it is
 * blank.
 */
package com.lorrarex.home.ui.activity

import com.lorrarex.common.utils.ToastUtils
import com.lorrarex.core.http.httpbase.exception.HttpException

object GrowthRecordUserError : (HttpException) -> Unit {
    override fun invoke(error: HttpException) {
        val msg = error.message
        ToastUtils.showToast(if (msg.isBlank()) "获取词汇量统计失败" else msg)
    }
}

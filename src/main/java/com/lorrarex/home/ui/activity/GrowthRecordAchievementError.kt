/*
 * Shows a toast when achievement data fails to load, using the server message or a fixed fallback
 * text.
 */
package com.lorrarex.home.ui.activity

import com.lorrarex.common.utils.ToastUtils
import com.lorrarex.core.http.httpbase.exception.HttpException

object GrowthRecordAchievementError : (HttpException) -> Unit {
    override fun invoke(error: HttpException) {
        val msg = error.message
        ToastUtils.showToast(if (msg.isBlank()) "获取成就数据失败" else msg)
    }
}

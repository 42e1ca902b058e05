/*
 * Shows a toast when loading the read achievement fails, using the error message or, if null or
 * empty, a fixed fallback text.
 */
package com.lorrarex.home.ui.activity

import com.lorrarex.common.utils.ToastUtils
import com.lorrarex.core.http.httpbase.exception.HttpException
import android.text.TextUtils as StringUtils

internal object ReadAchievementErrorToast : (HttpException) -> Unit {
    override fun invoke(error: HttpException) = ToastUtils.showToast(
        if (StringUtils.isEmpty(error.message)) "获取阅读成就失败" else error.message
    )
}

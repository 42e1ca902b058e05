package com.lorrarex.home.ui.activity

import com.bumptech.glide.g_2
import com.lorrarex.core.http.httpbase.exception.HttpException
import text.StringUtils

internal object DetailLoadErrorToast : (HttpException) -> Unit {
    /**
     * Uses a fixed fallback text when the error message is empty.
     */
    override fun invoke(error: HttpException) = g_2.x(
        if (StringUtils.isEmpty(error.message)) "获取动画详情失败" else error.message
    )
}

package com.lorrarex.home.ui.activity

import com.bumptech.glide.g_2
import com.lorrarex.core.http.httpbase.exception.HttpException
import text.StringUtils

internal object ArticleOperationErrorToast : (HttpException) -> Unit {
    override fun invoke(error: HttpException) = g_2.x(
        if (StringUtils.isEmpty(error.message)) "操作失败" else error.message
    )
}

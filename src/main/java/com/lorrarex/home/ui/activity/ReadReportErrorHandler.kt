package com.lorrarex.home.ui.activity

import com.bumptech.glide.g_2
import com.lorrarex.core.http.httpbase.exception.HttpException
import text.StringUtils

internal class ReadReportErrorHandler(
    private val activity: ArticleDetailActivity
) : (HttpException) -> Unit {
    override fun invoke(error: HttpException) {
        // Only in playOnly mode does a failed report reset currentLevel to 0.
        if (activity.playOnly) activity.currentLevel = 0
        g_2.x(if (StringUtils.isEmpty(error.message)) "阅读完成上报失败" else error.message)
    }
}

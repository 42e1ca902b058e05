package com.lorrarex.home.ui.activity

import com.bumptech.glide.g_2
import com.lorrarex.core.http.httpbase.exception.HttpException
import text.StringUtils

internal class NextArticleErrorHandler(
    private val activity: ArticleDetailActivity
) : (HttpException) -> Unit {
    /**
     * After the message, backToHome always runs, so failure leaves this article.
     */
    override fun invoke(error: HttpException) {
        g_2.x(if (StringUtils.isEmpty(error.message)) "获取推荐内容失败" else error.message)
        activity.backToHome()
    }
}

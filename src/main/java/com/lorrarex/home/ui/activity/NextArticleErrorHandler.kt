/*
 * Handles a failure to load the next recommended article by showing a toast and then sending the
 * user back to home.
 */
package com.lorrarex.home.ui.activity

import com.lorrarex.common.utils.ToastUtils
import com.lorrarex.core.http.httpbase.exception.HttpException
import android.text.TextUtils as StringUtils

internal class NextArticleErrorHandler(
    private val activity: ArticleDetailActivity
) : (HttpException) -> Unit {
    override fun invoke(error: HttpException) {
        ToastUtils.showToast(if (StringUtils.isEmpty(error.message)) "获取推荐内容失败" else error.message)
        // The activity leaves the article screen after the toast, even when the error message is
        // empty.
        activity.backToHome()
    }
}

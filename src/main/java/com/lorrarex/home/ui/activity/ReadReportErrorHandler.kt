/*
 * Handles a failed read-completion report by showing a toast with the error message or a fallback
 * text.
 */
package com.lorrarex.home.ui.activity

import com.lorrarex.common.utils.ToastUtils
import com.lorrarex.core.http.httpbase.exception.HttpException
import android.text.TextUtils as StringUtils

internal class ReadReportErrorHandler(
    private val activity: ArticleDetailActivity
) : (HttpException) -> Unit {
    override fun invoke(error: HttpException) {
        // In play-only mode the current level is reset to 0 first; in other modes the level stays
        // as it is.
        if (activity.playOnly) activity.currentLevel = 0
        ToastUtils.showToast(if (StringUtils.isEmpty(error.message)) "阅读完成上报失败" else error.message)
    }
}

/*
 * Shows a toast when a generic article operation fails, using the error message or, if it is null
 * or empty, a fixed fallback text.
 */
package com.lorrarex.home.ui.activity

import com.lorrarex.common.utils.ToastUtils
import com.lorrarex.core.http.httpbase.exception.HttpException
import android.text.TextUtils as StringUtils

internal object ArticleOperationErrorToast : (HttpException) -> Unit {
    override fun invoke(error: HttpException) = ToastUtils.showToast(
        if (StringUtils.isEmpty(error.message)) "操作失败" else error.message
    )
}

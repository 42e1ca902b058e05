/*
 * Handles a failed user-status request that was made to decide whether article detail may
 * continue.
 */
package com.lorrarex.home.ui.activity

import com.lorrarex.common.utils.ToastUtils
import com.lorrarex.core.http.httpbase.exception.HttpException
import android.text.TextUtils as StringUtils

internal class UserStatusErrorHandler(
    private val activity: ArticleDetailActivity
) : (HttpException) -> Unit {
    override fun invoke(error: HttpException) {
        // Runs only while the activity is waiting for this result; otherwise it returns without
        // acting.
        if (!activity.pendingContinueAfterUserDetail) return
        // Clearing the flag first makes this a one-time step, so a later status result is ignored.
        activity.pendingContinueAfterUserDetail = false
        ToastUtils.showToast(if (StringUtils.isEmpty(error.message)) "获取用户状态失败" else error.message)
        // System bars are hidden again after the toast so the activity returns to its immersive
        // state.
        activity.hideSystemBars()
    }
}

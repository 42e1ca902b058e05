/*
 * On request failure, tells any open word achievement dialog to revert its page; the error is not
 * read.
 */
package com.lorrarex.home.ui.activity

import com.lorrarex.core.http.httpbase.exception.HttpException

/** 请求失败时回退弹窗页面 */
class GrowthRecordRevertPage(private val activity: GrowthRecordActivity) : (HttpException) -> Unit {
    override fun invoke(error: HttpException) {
        activity.wordAchievementDialog?.revertPage()
    }
}

/*
 * Shows a toast when a retest request fails; a blank error message falls back to the
 * word_retest_failed string resource read from the activity.
 */
package com.lorrarex.home.ui.activity

import com.lorrarex.common.utils.ToastUtils
import com.lorrarex.cartoon.R
import com.lorrarex.core.http.httpbase.exception.HttpException

class GrowthRecordRetestError(private val activity: GrowthRecordActivity) : (HttpException) -> Unit {
    override fun invoke(error: HttpException) {
        val msg = error.message
        ToastUtils.showToast(if (msg.isBlank()) activity.getString(R.string.word_retest_failed) else msg)
    }
}

/*
 * Handles a failed progress submission, and the response depends on the activity's current level.
 */
package com.lorrarex.home.ui.activity

import com.lorrarex.common.utils.ToastUtils
import com.lorrarex.core.http.httpbase.exception.HttpException
import com.lorrarex.home.ui.dialog.TwoButtonDialog
import android.text.TextUtils as StringUtils

internal class ProgressSubmitErrorHandler(
    private val activity: ArticleDetailActivity
) : (HttpException) -> Unit {
    override fun invoke(error: HttpException) {
        // At level 2 a two-button dialog blocks the user: the first button finishes the activity
        // and the second retries.
        if (activity.currentLevel == 2) {
            TwoButtonDialog(
                activity,
                if (StringUtils.isEmpty(error.message)) "进度提交失败，请检查网络后重试" else error.message,
                "退出",
                "重试",
                { activity.finish() },
                {
                    // Retrying sends the word-challenge read report again and then calls
                    // hideSystemBars to restore the hidden bars once the dialog is gone.
                    activity.reportWordChallengeRead()
                    activity.hideSystemBars()
                }
            ).show()
        } else {
            // At any other level the failure is only shown in a toast and nothing is retried.
            ToastUtils.showToast(if (StringUtils.isEmpty(error.message)) "阅读完成上报失败" else error.message)
        }
    }
}

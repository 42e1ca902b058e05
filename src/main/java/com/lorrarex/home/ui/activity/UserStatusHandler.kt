/*
 * Decides what happens after a fresh user status arrives while article detail is waiting for it.
 */
package com.lorrarex.home.ui.activity

import request.launchRequestWithState
import com.lorrarex.common.bean.User
import com.lorrarex.home.ui.viewmodel.ContinueArticleDetailContinuation

internal class UserStatusHandler(
    private val activity: ArticleDetailActivity
) : (User) -> Unit {
    override fun invoke(user: User) {
        // Acts only once per pending flag; the flag is cleared before branching, so repeated
        // results do nothing.
        if (!activity.pendingContinueAfterUserDetail) return
        activity.pendingContinueAfterUserDetail = false
        // When valid is 0, reading continues: the achievement is closed, tipData is cleared to
        // null, and the continuation request is started with its result posted back into tipData.
        if (user.valid == 0) {
            activity.closeReadAchievement()
            val model = activity.viewModel
            // Clearing tipData first means any earlier value is gone before the new request fills
            // it.
            model.tipData.value = null
            model.launchRequestWithState(
                ContinueArticleDetailContinuation(null),
                model.tipData,
                true
            )
            return
        }
        // Any other valid value shows the trial-limit dialog, and its dismiss callback hides the
        // system bars again.
        ArticleDetailActivity.showTrialLimitDialog(activity) {
            activity.hideSystemBars()
        }
    }
}

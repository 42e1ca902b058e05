/*
 * Dismisses any open achievement dialog, then opens the word test screen; its string argument is
 * unused.
 */
package com.lorrarex.home.ui.activity

/** 重新测试：关闭弹窗并跳转词汇测试页 */
class GrowthRecordRetestStarter(private val activity: GrowthRecordActivity) : (String) -> Unit {
    override fun invoke(it: String) {
        activity.wordAchievementDialog?.dismiss()
        WordTestActivity.start(activity.mActivity)
    }
}

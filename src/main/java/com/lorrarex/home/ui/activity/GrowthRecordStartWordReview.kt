/*
 * Callback that opens the word review screen, passing true as its flag.
 */
package com.lorrarex.home.ui.activity

/** 跳转到单词复习页 */
class GrowthRecordStartWordReview(private val activity: GrowthRecordActivity) : () -> Unit {
    override fun invoke() {
        WordReviewActivity.start(activity.mActivity, true)
    }
}

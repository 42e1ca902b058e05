/*
 * Handles a successful read-completion report and then moves on to the next step for the current
 * level.
 */
package com.lorrarex.home.ui.activity

import com.lorrarex.home.bean.ReadReportBean

internal class ReadReportResultHandler(
    private val activity: ArticleDetailActivity
) : (ReadReportBean) -> Unit {
    override fun invoke(result: ReadReportBean) {
        // Only a positive id replaces the stored one. The reading time is always cleared, whatever
        // the id.
        if (result.readHistoryId > 0) activity.readHistoryId = result.readHistoryId
        activity.clearReadingTime()
        // When not in play-only mode, level 2 opens the follow-read panel and level 3 uploads the
        // follow-read recording. Any other level stops after the reset.
        when {
            activity.currentLevel == 2 && !activity.playOnly -> activity.showFollowReadPanel()
            activity.currentLevel == 3 && !activity.playOnly -> activity.uploadFollowReadRecording()
        }
    }
}

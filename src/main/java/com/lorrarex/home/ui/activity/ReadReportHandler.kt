/*
 * Saves the history id returned by a read report onto the activity.
 */
package com.lorrarex.home.ui.activity

import com.lorrarex.home.bean.ReadReportBean

internal class ReadReportHandler(
    private val activity: ArticleDetailActivity
) : (ReadReportBean) -> Unit {
    override fun invoke(result: ReadReportBean) {
        // Only a positive id replaces the stored one; 0 or a negative id keeps the previous value.
        if (result.readHistoryId > 0) activity.readHistoryId = result.readHistoryId
    }
}

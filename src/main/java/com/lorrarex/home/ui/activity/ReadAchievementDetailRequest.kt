/*
 * Requests the read achievement detail for the activity's article, with the result posted to the
 * view model's reportState.
 */
package com.lorrarex.home.ui.activity

import request.launchRequest
import com.lorrarex.home.ui.viewmodel.FetchReadAchievementDetail

internal class ReadAchievementDetailRequest(
    private val activity: ArticleDetailActivity
) : (Long) -> Unit {
    override fun invoke(readHistoryId: Long) {
        val model = activity.viewModel
        // The request is built from the activity's articleId at the moment this runs.
        model.launchRequest(
            FetchReadAchievementDetail(activity.articleId, null),
            model.reportState,
            true
        )
    }
}

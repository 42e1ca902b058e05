/*
 * Stores the loaded article detail on the activity and then requests its read achievement through
 * the view model.
 */
package com.lorrarex.home.ui.activity

import request.launchRequest
import com.lorrarex.home.bean.ArticleDetailBean
import com.lorrarex.home.ui.viewmodel.FetchReadAchievement

internal class ArticleDetailLoadedHandler(
    private val activity: ArticleDetailActivity
) : (ArticleDetailBean) -> Unit {
    override fun invoke(detail: ArticleDetailBean) {
        // The detail is stored before the request starts, so the detail is already on the activity
        // whenever the achievement result arrives.
        activity.articleDetail = detail
        val model = activity.viewModel
        // The result of this request is posted to sessionState.
        model.launchRequest(
            FetchReadAchievement(activity.articleId, 1, null),
            model.sessionState,
            true
        )
    }
}

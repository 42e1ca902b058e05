/*
 * Wraps the article-detail request for one article id as a suspend function object, and each
 * invoke issues a new request.
 */
package com.lorrarex.home.ui.viewmodel

import com.lorrarex.home.api.HomeApiProvider
import com.lorrarex.home.bean.ArticleDetailResponse
import kotlin.coroutines.Continuation

class FetchReadAchievementDetail(
    private val articleId: Long,
    completion: Continuation<*>?
) : suspend () -> ArticleDetailResponse {
    override suspend fun invoke() = HomeApiProvider.getHomeApi().getArticleDetail(articleId)
}

/*
 * Wraps the recommended listen-article request as a suspend function object, usable wherever a
 * suspend () -> ZKResponse is expected.
 */
package com.lorrarex.home.ui.viewmodel

import com.lorrarex.common.http.ZKResponse
import com.lorrarex.home.api.HomeApiProvider
import com.lorrarex.home.bean.ArticleListItemBean
import kotlin.coroutines.Continuation

class FetchListenArticleList(completion: Continuation<*>?) : suspend () -> ZKResponse<List<ArticleListItemBean>> {
    override suspend fun invoke() = HomeApiProvider.getHomeApi().getEarArticleRecommendList()
}

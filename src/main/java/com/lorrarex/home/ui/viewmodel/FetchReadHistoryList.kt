/*
 * Wraps one page of the read-history request as a suspend function object, with page index and
 * size fixed at construction and sent on every invoke.
 */
package com.lorrarex.home.ui.viewmodel

import com.lorrarex.common.http.ZKResponse
import com.lorrarex.home.api.HomeApiProvider
import com.lorrarex.home.bean.ArticlePageBean
import kotlin.coroutines.Continuation

class FetchReadHistoryList(
    private val pageIndex: Int,
    private val pageSize: Int,
    completion: Continuation<*>?
) : suspend () -> ZKResponse<ArticlePageBean> {
    override suspend fun invoke() = HomeApiProvider.getHomeApi().getReadHistoryList(pageIndex, pageSize)
}

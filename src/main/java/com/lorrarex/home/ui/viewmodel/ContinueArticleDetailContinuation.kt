/*
 * Suspend function object that, when invoked, requests the continue-article detail from the home
 * API and returns that response unchanged.
 */
package com.lorrarex.home.ui.viewmodel

import com.lorrarex.home.api.HomeApiProvider
import com.lorrarex.home.bean.ContinueArticleDetailResponse
import kotlin.coroutines.Continuation

class ContinueArticleDetailContinuation(completion: Continuation<*>?) : suspend () -> ContinueArticleDetailResponse {
    override suspend fun invoke(): ContinueArticleDetailResponse {
        return HomeApiProvider.getHomeApi().getContinueArticleDetail()
    }
}

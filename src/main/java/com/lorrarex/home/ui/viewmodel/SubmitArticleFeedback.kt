/*
 * Wraps article feedback submission as a suspend function object, and on invoke the request bean
 * built by the caller is sent as it is.
 */
package com.lorrarex.home.ui.viewmodel

import com.lorrarex.common.http.ZKResponse
import com.lorrarex.home.api.HomeApiProvider
import com.lorrarex.home.bean.ArticleFeedbackBean
import com.lorrarex.home.bean.ArticleFeedbackReqBean
import kotlin.coroutines.Continuation

class SubmitArticleFeedback(
    private val feedbackReq: ArticleFeedbackReqBean,
    completion: Continuation<*>?
) : suspend () -> ZKResponse<ArticleFeedbackBean> {
    override suspend fun invoke() = HomeApiProvider.getHomeApi().submitArticleFeedback(feedbackReq)
}

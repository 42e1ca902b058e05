package com.lorrarex.home.ui.viewmodel

import com.lorrarex.home.api.HomeApiProvider
import com.lorrarex.home.bean.ArticleFeedbackReqBean

/**
 * Holds one request bean, so every invoke sends that same bean.
 */
class SubmitArticleFeedback(private val feedbackReq: ArticleFeedbackReqBean) {
    suspend operator fun invoke() = HomeApiProvider.getHomeApi().submitArticleFeedback(feedbackReq)
}

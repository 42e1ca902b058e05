/*
 * Reports listening time for an article: invoking the object wraps the stored article id and hear
 * time in a request bean and posts it.
 */
package com.lorrarex.home.ui.viewmodel

import com.lorrarex.home.api.HomeApiProvider
import com.lorrarex.home.bean.ReportEarResponse
import com.lorrarex.home.bean.EarReportReqBean

class ReportEarContinuation(private val articleId: Long, private val hearTime: Int) : suspend () -> ReportEarResponse {
    override suspend fun invoke(): ReportEarResponse {
        val reqBean = EarReportReqBean(articleId = articleId, hearTime = hearTime)
        return HomeApiProvider.getHomeApi().reportEar(reqBean)
    }
}

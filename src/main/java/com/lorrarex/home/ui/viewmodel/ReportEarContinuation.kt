package com.lorrarex.home.ui.viewmodel

import com.lorrarex.home.api.HomeApiProvider
import com.lorrarex.home.bean.EarReportReqBean

/**
 * Wraps both values in a request bean without any range checks.
 */
internal suspend fun HomeViewModel.reportEar(earTime: Long, earType: Int): ReportEarResponse {
    val reqBean = EarReportReqBean(earTime = earTime, earType = earType)
    return HomeApiProvider.homeApi.reportEar(reqBean)
}

package com.lorrarex.home.ui.viewmodel

import com.lorrarex.home.api.HomeApiProvider
import com.lorrarex.home.bean.WordTestReportReqBean
import com.lorrarex.home.bean.WordTestReportResultBean
import org.json.JSONObject

/**
 * Only code and message are read from the body, so any returned data is dropped.
 */
internal suspend fun HomeViewModel.reportWordTest(reportBean: WordTestReportReqBean): WordTestReportResponse {
    val response = HomeApiProvider.homeApi.reportWordTest(reportBean)
    val json = JSONObject(readResponseBody(response))
    // A missing "code" reads as 0.
    val code = json.optInt("code")
    val msg = json.optString("msg").let { if (it.isBlank()) json.optString("message") else it }
    return WordTestReportResponse(
        code = code,
        bean = WordTestReportResultBean(code = code, msg = msg),
        msg = msg
    )
}

/*
 * Posts a word-test report and rebuilds the reply from its raw JSON body. Only the code and
 * message are kept, and both are copied into the response wrapper and into its result bean.
 */
package com.lorrarex.home.ui.viewmodel

import com.lorrarex.home.api.HomeApiProvider
import com.lorrarex.home.bean.WordTestReportReqBean
import com.lorrarex.home.bean.WordTestReportResultBean
import org.json.JSONObject
import kotlin.coroutines.Continuation
import com.lorrarex.home.ui.viewmodel.HomeViewModel.Companion.readResponseBody

class ReportWordTestContinuation(
    private val viewModel: HomeViewModel,
    private val reportBean: WordTestReportReqBean,
    completion: Continuation<*>?
) : suspend () -> WordTestReportResponse {
    override suspend fun invoke(): WordTestReportResponse {
        val response = HomeApiProvider.getHomeApi().reportWordTest(reportBean)
        // A body that is not valid JSON throws here, and a missing code reads as 0.
        val json = JSONObject(readResponseBody(response))
        val code = json.optInt("code")
        val msg = json.optString("msg").let { if (it.isBlank()) json.optString("message") else it }
        return WordTestReportResponse(
            code,
            WordTestReportResultBean(code = code, msg = msg),
            msg
        )
    }
}

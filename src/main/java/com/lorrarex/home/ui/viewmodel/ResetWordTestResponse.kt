/*
 * Adapts a reset reply to HttpResult<String>: the code, message and success flag come from the
 * wrapped response, but the data ignores its payload and is the constant text "success".
 */
package com.lorrarex.home.ui.viewmodel

import com.lorrarex.common.http.ZKResponse
import com.lorrarex.core.http.HttpResult

class ResetWordTestResponse(
    private val response: ZKResponse<Any>
) : HttpResult<String>() {
    override val responseCode: Int
        get() = response.responseCode

    override val responseData: String
        get() = "success"

    override val responseMsg: String
        get() = response.responseMsg

    override val isSuccess: Boolean
        get() = response.isSuccess
}

/*
 * Adapts an untyped ZKResponse to HttpResult<String>, reading code, message and success from the
 * wrapped response on each access.
 */
package com.lorrarex.home.ui.viewmodel

import com.lorrarex.common.http.ZKResponse
import com.lorrarex.core.http.HttpResult

class CompleteWordTestResult(private val response: ZKResponse<Any>) : HttpResult<String>() {
    override val responseCode: Int get() = response.responseCode
    /**
     * Fixed text, whatever the server returned and whether or not the call succeeded.
     */
    override val responseData: String get() = "success"
    override val responseMsg: String get() = response.responseMsg
    override val isSuccess: Boolean get() = response.isSuccess
}

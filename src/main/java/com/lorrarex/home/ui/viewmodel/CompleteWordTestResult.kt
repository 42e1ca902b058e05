package com.lorrarex.home.ui.viewmodel

import com.lorrarex.common.http.ZKResponse
import com.lorrarex.core.http.HttpResult

class CompleteWordTestResult(private val response: ZKResponse<Any>) : HttpResult() {
    override fun getResponseCode(): Int = response.responseCode
    /**
     * Always returns the string "success", even on failure, so the server body is never exposed.
     */
    override fun getResponseData(): Any? = "success"
    override fun getResponseMsg(): String = response.responseMsg
    override fun isSuccess(): Boolean = response.isSuccess
}

package com.lorrarex.core.http

/**
 * Contract of a server answer: code, payload, message and whether the code means success.
 * Java sees getResponseCode()/getResponseData()/getResponseMsg()/isSuccess().
 */
abstract class HttpResult<T> {
    abstract val responseCode: Int

    abstract val responseData: T?

    abstract val responseMsg: String

    abstract val isSuccess: Boolean
}

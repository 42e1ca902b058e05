package com.lorrarex.core.http.httpbase

import com.lorrarex.core.http.httpbase.exception.HttpException

/**
 * State of a request as the UI observes it.
 */
sealed class HttpResult<out T> {
    data class Success<out T>(val data: T) : HttpResult<T>()

    data class Error(val error: HttpException) : HttpResult<Nothing>()

    object Loading : HttpResult<Nothing>()
}

package com.lorrarex.common.ext

import com.lorrarex.core.http.httpbase.exception.HttpException

/**
 * `onSuccess { }` and `onError { }` inside collectStates / collectEvents, as ObserveState offers
 * them: each sets the callback of the same name.
 */
fun <T> FlowCallbacks<T>.onSuccess(call: (T) -> Unit) {
    onSuccess = call
}

fun <T> FlowCallbacks<T>.onError(call: (HttpException) -> Unit) {
    onError = call
}

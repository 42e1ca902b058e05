package com.lorrarex.common.base.viewmodel

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.lifecycle.viewModelScope
import com.lorrarex.common.bean.TokenInvalidEvent
import com.lorrarex.core.http.HttpResult
import com.lorrarex.core.http.httpbase.exception.ExceptionHandler
import com.lorrarex.core.http.httpbase.exception.HttpException
import com.lorrarex.core.http.httpbase.ext.logError
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import eventbus.EventBusHub
import com.lorrarex.core.http.httpbase.HttpResult as RequestState

/**
 * Runs [block] in viewModelScope and sends its outcome into [resultState]: Loading first when
 * [showLoading] is set, then Success with the response data, or Error with the server message when
 * the response is not a success, or with the mapped exception when the call throws.
 *
 * [resultState] may be a MutableStateFlow (kept state, null meaning "no result yet") or a
 * MutableSharedFlow (one-shot events).
 */
@Suppress("UNCHECKED_CAST")
fun <T> ZKBaseViewModel<*>.launchRequest(
    block: suspend () -> HttpResult<T>,
    resultState: FlowCollector<@JvmSuppressWildcards RequestState<T>>,
    showLoading: Boolean = false
): Job = viewModelScope.launch {
    if (showLoading) {
        resultState.emit(RequestState.Loading)
    }
    val state = try {
        val result = block()
        if (result.isSuccess) {
            // A success may carry no data; observers of a state flow skip it, event observers get it.
            RequestState.Success(result.responseData as T)
        } else {
            RequestState.Error(failure(result))
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        logError("request failed: $e")
        RequestState.Error(ExceptionHandler.convertToApiException(e))
    }
    resultState.emit(state)
}

/**
 * Runs [block] in viewModelScope and calls [onSuccess] with the response data, or [onError] when
 * the response is not a success or the call throws. Both run on the main thread.
 */
@Suppress("UNCHECKED_CAST")
fun <T> ZKBaseViewModel<*>.request(
    block: suspend () -> HttpResult<T>,
    onSuccess: (T) -> Unit,
    onError: (HttpException) -> Unit = {}
): Job = viewModelScope.launch {
    val result = try {
        block()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        logError("request failed: $e")
        onError(ExceptionHandler.convertToApiException(e))
        return@launch
    }
    if (result.isSuccess) {
        onSuccess(result.responseData as T)
    } else {
        onError(failure(result))
    }
}

/**
 * The failure of an answer that is not a success. Code 401 means the session is no longer valid:
 * a TokenInvalidEvent goes out, on which the home screen logs the user out.
 */
private fun failure(result: HttpResult<*>): HttpException {
    if (result.responseCode == 401) {
        EventBusHub.get<TokenInvalidEvent>(TokenInvalidEvent::class.java.name).post(TokenInvalidEvent())
    }
    return HttpException(result.responseMsg)
}

/**
 * True when [context] can still show something: an activity that is neither finishing nor
 * destroyed (looked up through context wrappers); any other context counts as valid.
 */
fun isValidContext(context: Context?): Boolean {
    var current = context ?: return false
    while (current is ContextWrapper && current !is Activity) {
        current = current.baseContext ?: break
    }
    return current !is Activity || !(current.isFinishing || current.isDestroyed)
}

/*
 * Callable suspend object that reports a completed word test, then wraps the raw response so
 * callers receive a string-typed result.
 */
package com.lorrarex.home.ui.viewmodel

import com.lorrarex.home.api.HomeApiProvider
import kotlin.coroutines.Continuation

/** 完成单词 test */
class CompleteWordTestRequest(completion: Continuation<*>?) : suspend () -> CompleteWordTestResult {
    override suspend fun invoke() =
        CompleteWordTestResult(HomeApiProvider.getHomeApi().completeWordTest())
}

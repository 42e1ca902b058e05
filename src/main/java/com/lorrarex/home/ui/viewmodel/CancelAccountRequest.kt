/*
 * Callable suspend object; each invocation sends an account cancellation request through the home
 * API and returns its untyped response.
 */
package com.lorrarex.home.ui.viewmodel

import com.lorrarex.common.http.ZKResponse
import com.lorrarex.home.api.HomeApiProvider
import kotlin.coroutines.Continuation

class CancelAccountRequest(completion: Continuation<*>?) : suspend () -> ZKResponse<Any> {
    override suspend fun invoke() = HomeApiProvider.getHomeApi().cancelAccount()
}

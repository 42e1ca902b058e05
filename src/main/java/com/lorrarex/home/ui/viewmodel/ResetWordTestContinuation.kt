package com.lorrarex.home.ui.viewmodel

import com.lorrarex.home.api.HomeApiProvider
import kotlin.coroutines.Continuation

/**
 * Wraps the reset response so its data reads "success".
 */
class ResetWordTestContinuation(completion: Continuation<*>?) : suspend () -> ResetWordTestResponse {
    override suspend fun invoke(): ResetWordTestResponse {
        return ResetWordTestResponse(HomeApiProvider.getHomeApi().resetWordTest())
    }
}

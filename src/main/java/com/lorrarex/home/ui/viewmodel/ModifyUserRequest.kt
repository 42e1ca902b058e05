/*
 * Callable suspend object that sends the held parameter map to the home API to modify user data,
 * returning an untyped response.
 */
package com.lorrarex.home.ui.viewmodel

import com.lorrarex.common.http.ZKResponse
import com.lorrarex.home.api.HomeApiProvider
import kotlin.coroutines.Continuation

class ModifyUserRequest(
    private val params: HashMap<String, Any>,
    completion: Continuation<*>?
) : suspend () -> ZKResponse<Any> {
    override suspend fun invoke() = HomeApiProvider.getHomeApi().modifyUser(params)
}

/*
 * Callable suspend object; each invocation fetches the user detail from the home API and returns a
 * User response.
 */
package com.lorrarex.home.ui.viewmodel

import com.lorrarex.common.bean.User
import com.lorrarex.common.http.ZKResponse
import com.lorrarex.home.api.HomeApiProvider
import kotlin.coroutines.Continuation

class UserInfoFlowRequest(completion: Continuation<*>?) : suspend () -> ZKResponse<User> {
    override suspend fun invoke() = HomeApiProvider.getHomeApi().getDetail()
}

/*
 * Callable suspend object; each invocation fetches teacher information from the home API as a
 * typed response.
 */
package com.lorrarex.home.ui.viewmodel

import com.lorrarex.common.http.ZKResponse
import com.lorrarex.home.api.HomeApiProvider
import com.lorrarex.home.bean.TeacherInfoBean
import kotlin.coroutines.Continuation

class TeacherInfoRequest(completion: Continuation<*>?) : suspend () -> ZKResponse<TeacherInfoBean> {
    override suspend fun invoke() = HomeApiProvider.getHomeApi().getTeacherInfo()
}

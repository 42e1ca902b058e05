/*
 * Callable suspend object that holds the order parameters and creates a VIP order through the home
 * API on each invocation. The map is held by reference, so changes made to it before invocation
 * are sent.
 */
package com.lorrarex.home.ui.viewmodel

import com.lorrarex.common.http.ZKResponse
import com.lorrarex.home.api.HomeApiProvider
import com.lorrarex.home.bean.VipOrderBean
import kotlin.coroutines.Continuation

class CreateVipOrderRequest(
    private val params: HashMap<String, String>,
    completion: Continuation<*>?
) : suspend () -> ZKResponse<VipOrderBean> {
    override suspend fun invoke() = HomeApiProvider.getHomeApi().createVipOrder(params)
}

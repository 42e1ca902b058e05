/*
 * Callable suspend object; each invocation fetches the VIP goods list from the home API as a typed
 * response.
 */
package com.lorrarex.home.ui.viewmodel

import com.lorrarex.common.http.ZKResponse
import com.lorrarex.home.api.HomeApiProvider
import com.lorrarex.home.bean.VipGoodsBean
import kotlin.coroutines.Continuation

class VipGoodsListRequest(completion: Continuation<*>?) : suspend () -> ZKResponse<List<VipGoodsBean>> {
    override suspend fun invoke() = HomeApiProvider.getHomeApi().getVipGoodsList()
}

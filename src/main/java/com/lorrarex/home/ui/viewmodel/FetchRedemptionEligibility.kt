/*
 * Wraps the argument-free redemption-eligibility request as a suspend function object that returns
 * a ZKResponse of the eligibility bean.
 */
package com.lorrarex.home.ui.viewmodel

import com.lorrarex.common.http.ZKResponse
import com.lorrarex.home.api.HomeApiProvider
import com.lorrarex.home.bean.RedemptionEligibilityBean
import kotlin.coroutines.Continuation

class FetchRedemptionEligibility(completion: Continuation<*>?) : suspend () -> ZKResponse<RedemptionEligibilityBean> {
    override suspend fun invoke() = HomeApiProvider.getHomeApi().getRedemptionEligibility()
}

/*
 * Suspend function object that, when invoked, submits the held redeem-code parameters to the home
 * API and returns its response unchanged.
 */
package com.lorrarex.home.ui.viewmodel

import com.lorrarex.home.api.HomeApiProvider
import com.lorrarex.home.bean.RedeemCodeResponse
import java.util.HashMap
import kotlin.coroutines.Continuation

class RedeemCodeContinuation(
    private val params: HashMap<String, String>,
    completion: Continuation<*>?
) : suspend () -> RedeemCodeResponse {
    override suspend fun invoke(): RedeemCodeResponse {
        return HomeApiProvider.getHomeApi().redeemCode(params)
    }
}

/*
 * Sends the given key-value params to the redeem-code request on invoke, as a suspend function
 * object.
 */
package com.lorrarex.home.ui.viewmodel

import com.lorrarex.home.api.HomeApiProvider
import com.lorrarex.home.bean.RedeemCodeResponse
import java.util.HashMap

class RedeemCode(private val params: HashMap<String, String>) : suspend () -> RedeemCodeResponse {
    override suspend fun invoke() = HomeApiProvider.getHomeApi().redeemCode(params)
}

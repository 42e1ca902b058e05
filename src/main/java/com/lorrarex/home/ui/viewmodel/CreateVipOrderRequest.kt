package com.lorrarex.home.ui.viewmodel

import com.lorrarex.home.api.HomeApiProvider

/**
 * Params are passed straight to createVipOrder with no validation.
 */
suspend fun CreateVipOrderRequest(
    params: HashMap<String, String>
) = HomeApiProvider.getHomeApi().createVipOrder(params)

/*
 * Requests the growth share QR response from the home API and returns it.
 */
package com.lorrarex.home.ui.viewmodel

import com.lorrarex.home.api.HomeApiProvider
import com.lorrarex.home.bean.GrowthShareQrResponse

internal suspend fun HomeViewModel.getGrowthShareQr(): GrowthShareQrResponse {
    return HomeApiProvider.getHomeApi().getGrowthShareQr()
}

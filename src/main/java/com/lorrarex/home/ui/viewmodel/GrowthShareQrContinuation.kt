package com.lorrarex.home.ui.viewmodel

import com.lorrarex.home.api.HomeApiProvider

/**
 * Returns the API result directly, with no local parsing.
 */
internal suspend fun HomeViewModel.getGrowthShareQr(): GrowthShareQrResponse {
    return HomeApiProvider.homeApi.getGrowthShareQr()
}

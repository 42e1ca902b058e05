package com.lorrarex.home.ui.viewmodel

import com.lorrarex.home.api.HomeApiProvider

/**
 * The type value goes to the API unchanged and unchecked.
 */
internal suspend fun HomeViewModel.getGrowthRecord(type: Int): GrowthRecordResponse {
    return HomeApiProvider.homeApi.getGrowthRecord(type)
}

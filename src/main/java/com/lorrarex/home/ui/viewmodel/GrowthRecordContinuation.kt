/*
 * Fetches the growth records of the given type through the home API, unmodified.
 */
package com.lorrarex.home.ui.viewmodel

import com.lorrarex.home.api.HomeApiProvider
import com.lorrarex.home.bean.GrowthRecordResponse

internal suspend fun HomeViewModel.getGrowthRecord(type: Int): GrowthRecordResponse {
    return HomeApiProvider.getHomeApi().getGrowthRecord(type)
}

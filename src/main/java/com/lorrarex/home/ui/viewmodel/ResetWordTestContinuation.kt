package com.lorrarex.home.ui.viewmodel

import com.lorrarex.common.http.ZKResponse
import com.lorrarex.home.api.HomeApiProvider

/**
 * The unchecked cast needs a ZKResponse here, or it throws ClassCastException.
 */
internal suspend fun HomeViewModel.resetWordTest(): ResetWordTestResponse {
    return ResetWordTestResponse(HomeApiProvider.homeApi.resetWordTest() as ZKResponse<Any?>)
}

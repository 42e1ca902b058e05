/*
 * Fetches the share data for one animation id by passing it straight to the home API.
 */
package com.lorrarex.home.ui.viewmodel

import com.lorrarex.home.api.HomeApiProvider
import com.lorrarex.home.bean.AnimationShareDataResponse

internal suspend fun HomeViewModel.getAnimationShareData(animationId: Long): AnimationShareDataResponse {
    return HomeApiProvider.getHomeApi().getAnimationShareData(animationId)
}

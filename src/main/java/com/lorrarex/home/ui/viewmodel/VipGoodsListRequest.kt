package com.lorrarex.home.ui.viewmodel

import com.lorrarex.home.api.HomeApiProvider

/**
 * Returns the getVipGoodsList response unchanged, with no caching.
 */
suspend fun VipGoodsListRequest() = HomeApiProvider.getHomeApi().getVipGoodsList()

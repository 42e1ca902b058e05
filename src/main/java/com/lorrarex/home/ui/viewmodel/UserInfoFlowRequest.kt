package com.lorrarex.home.ui.viewmodel

import com.lorrarex.home.api.HomeApiProvider

/**
 * Calls getDetail with no arguments and returns its response directly.
 */
suspend fun UserInfoFlowRequest() = HomeApiProvider.getHomeApi().getDetail()

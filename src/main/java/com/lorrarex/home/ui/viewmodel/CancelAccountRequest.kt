package com.lorrarex.home.ui.viewmodel

import com.lorrarex.home.api.HomeApiProvider

/**
 * Passes straight through to cancelAccount; the caller handles the result.
 */
suspend fun CancelAccountRequest() = HomeApiProvider.getHomeApi().cancelAccount()

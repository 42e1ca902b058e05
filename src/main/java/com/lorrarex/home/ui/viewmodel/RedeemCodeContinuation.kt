package com.lorrarex.home.ui.viewmodel

import com.lorrarex.home.api.HomeApiProvider
import java.util.HashMap

/**
 * The params map goes to the API unchanged, with no validation.
 */
internal suspend fun HomeViewModel.redeemCodeAutomatically(params: HashMap<String, String>): RedeemCodeResponse {
    return HomeApiProvider.homeApi.redeemCode(params)
}

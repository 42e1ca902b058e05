package com.lorrarex.home.ui.viewmodel

import com.lorrarex.home.api.HomeApiProvider

class FetchRedemptionEligibility {
    /**
     * Takes no parameters and returns the response without checking for success.
     */
    suspend operator fun invoke() = HomeApiProvider.getHomeApi().getRedemptionEligibility()
}

/*
 * Sends the registration parameter map to the home API and returns its response.
 */
package com.lorrarex.home.ui.viewmodel

import com.lorrarex.home.api.HomeApiProvider
import com.lorrarex.home.bean.RegisterResponse
import java.util.HashMap

internal suspend fun HomeViewModel.register(params: HashMap<String, String>): RegisterResponse {
    return HomeApiProvider.getHomeApi().register(params)
}

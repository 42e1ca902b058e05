/*
 * Suspend function object whose invocation fetches the country list from the home API and returns
 * that response as is.
 */
package com.lorrarex.home.ui.viewmodel

import com.lorrarex.home.api.HomeApiProvider
import com.lorrarex.home.bean.CountryListResponse
import kotlin.coroutines.Continuation

class CountryListContinuation(completion: Continuation<*>?) : suspend () -> CountryListResponse {
    override suspend fun invoke(): CountryListResponse {
        return HomeApiProvider.getHomeApi().getCountryList()
    }
}

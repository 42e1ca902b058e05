/*
 * Fetches one page of the recommend list for the page index and size given.
 */
package com.lorrarex.home.ui.viewmodel

import com.lorrarex.home.api.HomeApiProvider

class FetchRecommendList(private val pageIndex: Int, private val pageSize: Int) {
    suspend operator fun invoke() = HomeApiProvider.getHomeApi().getRecommendList(pageIndex, pageSize)
}

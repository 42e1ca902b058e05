package com.lorrarex.home.ui.viewmodel

import com.lorrarex.home.api.HomeApiProvider

class FetchReadHistoryList(private val pageIndex: Int, private val pageSize: Int) {
    /**
     * pageIndex and pageSize are passed through as given, with no range check here.
     */
    suspend operator fun invoke() = HomeApiProvider.getHomeApi().getReadHistoryList(pageIndex, pageSize)
}

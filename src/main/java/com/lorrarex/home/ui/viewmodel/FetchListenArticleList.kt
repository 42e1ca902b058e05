package com.lorrarex.home.ui.viewmodel

import com.lorrarex.home.api.HomeApiProvider

class FetchListenArticleList {
    /**
     * Each invoke returns getEarArticleRecommendList's result without checking for success.
     */
    suspend operator fun invoke() = HomeApiProvider.getHomeApi().getEarArticleRecommendList()
}

/*
 * Fetches the recommended listen-article list from the home API in one call.
 */
package com.lorrarex.home.ui.viewmodel

import com.lorrarex.home.api.HomeApiProvider

class FetchHomeFloatListenArticleList {
    suspend operator fun invoke() = HomeApiProvider.getHomeApi().getEarArticleRecommendList()
}

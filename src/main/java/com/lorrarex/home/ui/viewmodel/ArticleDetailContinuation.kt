/*
 * Loads one article's detail by passing its id straight to the home API client.
 */
package com.lorrarex.home.ui.viewmodel

import com.lorrarex.home.api.HomeApiProvider
import com.lorrarex.home.bean.ArticleDetailResponse

internal suspend fun HomeViewModel.getArticleDetail(articleId: Long): ArticleDetailResponse {
    return HomeApiProvider.getHomeApi().getArticleDetail(articleId)
}

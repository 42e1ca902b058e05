package com.lorrarex.home.ui.viewmodel

import com.lorrarex.home.api.HomeApiProvider

/**
 * Passes the article id straight through and returns the result unparsed.
 */
internal suspend fun HomeViewModel.getArticleDetail(articleId: Long): ArticleDetailResponse {
    return HomeApiProvider.homeApi.getArticleDetail(articleId)
}

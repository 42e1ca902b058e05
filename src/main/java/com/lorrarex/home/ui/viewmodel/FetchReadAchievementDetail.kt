package com.lorrarex.home.ui.viewmodel

import com.lorrarex.home.api.HomeApiProvider

class FetchReadAchievementDetail(private val articleId: Long) {
    /**
     * Looks up by articleId alone and returns the response without checking for success.
     */
    suspend operator fun invoke() = HomeApiProvider.getHomeApi().getArticleDetail(articleId)
}

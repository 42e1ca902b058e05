package com.lorrarex.home.ui.viewmodel

import com.lorrarex.home.api.HomeApiProvider

class FetchReadAchievement(private val bookId: Long, private val achievementType: Int) {
    /**
     * bookId and achievementType are fixed at construction, so each query needs a new instance.
     */
    suspend operator fun invoke() = HomeApiProvider.getHomeApi().getReadAchievement(bookId, achievementType)
}

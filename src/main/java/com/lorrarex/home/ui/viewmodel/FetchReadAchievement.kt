/*
 * Wraps the read-achievement request as a suspend function object, holding the book id and
 * achievement type until invoke sends them.
 */
package com.lorrarex.home.ui.viewmodel

import com.lorrarex.common.http.ZKResponse
import com.lorrarex.home.api.HomeApiProvider
import com.lorrarex.home.bean.ReadAchievementBean
import kotlin.coroutines.Continuation

class FetchReadAchievement(
    private val bookId: Long,
    private val achievementType: Int,
    completion: Continuation<*>?
) : suspend () -> ZKResponse<ReadAchievementBean> {
    override suspend fun invoke() = HomeApiProvider.getHomeApi().getReadAchievement(bookId, achievementType)
}

/*
 * Callable suspend object that holds a page number and a page size; each invocation fetches that
 * page of word achievements.
 */
package com.lorrarex.home.ui.viewmodel

import com.lorrarex.common.http.ZKResponse
import com.lorrarex.home.api.HomeApiProvider
import com.lorrarex.home.bean.WordAchievementPageBean
import kotlin.coroutines.Continuation

/**
 * 单词学习成就
 */
class WordAchievementRequest(
    private val pageNo: Int,
    private val pageSize: Int,
    completion: Continuation<*>?
) : suspend () -> ZKResponse<WordAchievementPageBean> {
    /**
     * The page values are passed on as given, with no range check here.
     */
    override suspend fun invoke() =
        HomeApiProvider.getHomeApi().getWordAchievement(pageNo, pageSize)
}

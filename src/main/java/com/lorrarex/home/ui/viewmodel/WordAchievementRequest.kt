package com.lorrarex.home.ui.viewmodel

import com.lorrarex.home.api.HomeApiProvider

/**
 * 单词学习成就
 */
suspend fun WordAchievementRequest(grade: Int, period: Int) =
    HomeApiProvider.getHomeApi().getWordAchievement(grade = grade, period = period)

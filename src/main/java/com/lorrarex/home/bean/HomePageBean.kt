/*
 * Home page summary: the user, today's achievement, read time, check-in streak and prompt count,
 * with numbers defaulting to zero.
 */
package com.lorrarex.home.bean

import com.lorrarex.common.bean.User

data class HomePageBean(
    val user: User? = null,
    val todayAchievementDTO: TodayAchievementBean? = null,
    val readTime: Long = 0,
    val continuousCheckInDays: Int = 0,
    val achievementPromptNum: Int = 0
)

/*
 * Bundles the user, today's achievement, growth figures and growth curve into one record, with
 * every part nullable.
 */
package com.lorrarex.home.bean

import com.lorrarex.common.bean.User

data class GrowthRecordBean(
    val user: User? = null,
    val todayAchievementDTO: TodayAchievementBean? = null,
    val growthInfo: GrowthInfoBean? = null,
    val growthCurve: GrowthCurveBean? = null
)

/*
 * Passes a loaded read achievement to the activity's showReadAchievement for display.
 */
package com.lorrarex.home.ui.activity

import com.lorrarex.home.bean.ReadAchievementBean

internal class ReadAchievementHandler(
    private val activity: ArticleDetailActivity
) : (ReadAchievementBean) -> Unit {
    override fun invoke(achievement: ReadAchievementBean) = activity.showReadAchievement(achievement)
}

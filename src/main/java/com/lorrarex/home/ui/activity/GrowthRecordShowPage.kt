/*
 * Callback that hands a loaded achievement page to the word achievement dialog; nothing happens
 * when no dialog exists.
 */
package com.lorrarex.home.ui.activity

import com.lorrarex.home.bean.WordAchievementPageBean

/** 在词汇成就弹窗中显示页面数据 */
class GrowthRecordShowPage(private val activity: GrowthRecordActivity) : (WordAchievementPageBean) -> Unit {
    override fun invoke(page: WordAchievementPageBean) {
        activity.wordAchievementDialog?.showPage(page)
    }
}

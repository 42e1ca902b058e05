/*
 * Callback that stores loaded home page data on the activity before binding its achievement
 * section from it.
 */
package com.lorrarex.home.ui.activity

import com.lorrarex.home.bean.HomePageBean

/** 保存首页数据并绑定成就信息 */
class GrowthRecordBindHomePage(private val activity: GrowthRecordActivity) : (HomePageBean) -> Unit {
    override fun invoke(homePage: HomePageBean) {
        activity.currentHomePage = homePage
        activity.bindAchievement(homePage)
    }
}

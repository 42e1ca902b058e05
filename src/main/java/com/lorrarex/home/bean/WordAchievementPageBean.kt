/*
 * One page of word achievements with skilled and known totals; defaults are page 1, size 20.
 */
package com.lorrarex.home.bean

data class WordAchievementPageBean(
    val total: Int = 0,
    val pageNo: Int = 1,
    val pageSize: Int = 20,
    val skilledWordTotal: Int = 0,
    val knownWordTotal: Int = 0,
    val list: List<WordAchievementBean> = emptyList()
)

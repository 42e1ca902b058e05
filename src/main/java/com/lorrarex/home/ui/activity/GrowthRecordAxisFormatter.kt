package com.lorrarex.home.ui.activity

import t7.c_2

/** X 轴日期格式化，越界返回 "" */
class GrowthRecordAxisFormatter(
    private val dates: List<String>,
    private val activity: GrowthRecordActivity
) : c_2() {
    override fun getAxisLabel(value: Float, axis: r7.a_2?): String {
        // toInt truncates toward zero, so 2.7 gives 2 and -0.5 gives 0.
        val index = value.toInt()
        return if (index in dates.indices) activity.formatDate(dates[index]) else ""
    }
}

/*
 * Maps chart X-axis values to date labels by using each value as a list index, formatted by the
 * activity.
 */
package com.lorrarex.home.ui.activity

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.ValueFormatter

/** X 轴日期格式化，越界返回 "" */
class GrowthRecordAxisFormatter(
    private val dates: List<String>,
    private val activity: GrowthRecordActivity
) : ValueFormatter() {
    override fun getAxisLabel(value: Float, axis: AxisBase?): String {
        // Truncation makes 2.7 read index 2.
        val index = value.toInt()
        return if (index in dates.indices) activity.formatDate(dates[index]) else ""
    }
}

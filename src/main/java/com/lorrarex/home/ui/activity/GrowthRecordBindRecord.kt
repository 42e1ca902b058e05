/*
 * Callback that stores the loaded growth record on the activity, then binds it into the record
 * views.
 */
package com.lorrarex.home.ui.activity

import com.lorrarex.home.bean.GrowthRecordBean

/** 保存并绑定成长记录数据 */
class GrowthRecordBindRecord(private val activity: GrowthRecordActivity) : (GrowthRecordBean) -> Unit {
    override fun invoke(record: GrowthRecordBean) {
        activity.currentRecord = record
        activity.bindGrowthRecord(record)
    }
}

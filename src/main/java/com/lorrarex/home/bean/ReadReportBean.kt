/*
 * Holds a read history id plus two integer status values, all defaulting to zero.
 */
package com.lorrarex.home.bean

data class ReadReportBean(
    val readHistoryId: Long = 0L,
    val isCompleted: Int = 0,
    val readCountChanged: Int = 0
)

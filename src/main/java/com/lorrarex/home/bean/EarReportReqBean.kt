/*
 * Request body pairing an article id with a hearing time that defaults to zero.
 */
package com.lorrarex.home.bean

import androidx.annotation.Keep

@Keep
data class EarReportReqBean(val articleId: Long, val hearTime: Int = 0)

/*
 * Holds a numeric code and message result; both have defaults, so it can be built with no
 * arguments.
 */
package com.lorrarex.home.bean

data class WordTestReportResultBean(
    val code: Int = 0,
    val msg: String = ""
)

/*
 * Reading and word-count growth figures: the first three default to zero, and the mastery figures
 * default to null when absent.
 */
package com.lorrarex.home.bean

data class GrowthInfoBean(
    val readTime: Long = 0,
    val readWordNum: Long = 0,
    val knownWordNum: Long = 0,
    val masteredWordNum: Long? = null,
    val needMasteredWordNum: Long? = null,
    val masteredWordTotal: Long? = null,
    val masterWordNum: Long? = null,
    val masterWordTotal: Long? = null
)

/*
 * Holds reading-status numbers, all zero by default, plus an optional accuracy string.
 */
package com.lorrarex.home.bean

data class ArticleReadStatusBean(
    val level: Int = 0,
    val progress: Int = 0,
    val animationProgress: Int = 0,
    val num: Int = 0,
    val questionAccuracy: String? = null
)

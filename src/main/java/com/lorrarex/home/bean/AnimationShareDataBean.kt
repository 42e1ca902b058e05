/*
 * Carries nullable text and list fields that default to null, and counters that default to zero,
 * so every constructor argument is optional.
 */
package com.lorrarex.home.bean

data class AnimationShareDataBean(
    val title: String? = null,
    val animationImgUrl: String? = null,
    val nickName: String? = null,
    val totalReadDays: Int = 0,
    val articleWordList: List<String>? = null,
    val totalKnownWordCount: Long = 0L
)

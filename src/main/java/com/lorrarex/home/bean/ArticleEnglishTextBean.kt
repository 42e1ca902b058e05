/*
 * Pairs English and Chinese text with optional audio for each, optional start and end frames, and
 * word tokens.
 */
package com.lorrarex.home.bean

data class ArticleEnglishTextBean(
    val text: String = "",
    val englishAudio: String?,
    val chineseAudio: String?,
    val chineseText: String = "",
    val startFrame: Long? = null,
    val endFrame: Long? = null,
    val tokens: List<WordBean> = emptyList(),
)

/*
 * Holds one answer option as Chinese and English text with audio.
 */
package com.lorrarex.home.bean

data class ArticleQuestionOptionBean(
    val optionZh: String = "",
    val optionZhAudio: String = "",
    val optionEn: String = "",
    val optionEnAudio: String = ""
)

/*
 * Holds one quiz question with Chinese and English text and audio, its options, and an integer
 * marking the correct option.
 */
package com.lorrarex.home.bean

data class ArticleQuestionBean(
    val questionZh: String = "",
    val questionZhAudio: String = "",
    val questionEn: String = "",
    val questionEnAudio: String = "",
    val options: List<ArticleQuestionOptionBean> = emptyList(),
    val correctOption: Int = 0
)

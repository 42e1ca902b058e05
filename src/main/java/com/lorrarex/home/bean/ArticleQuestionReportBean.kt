/*
 * Records one reported question with bilingual text, audio, options, correct option and answer
 * result.
 */
package com.lorrarex.home.bean

data class ArticleQuestionReportBean(
    val questionZh: String,
    val questionZhAudio: String,
    val questionEn: String,
    val questionEnAudio: String,
    val correctOption: Int,
    val answerCorrect: Boolean,
    val options: List<ArticleQuestionOptionBean>
)

/*
 * Reports whether a word answer was correct; selection, article and options may be null.
 */
package com.lorrarex.home.bean

data class WordCognitionReportReqBean(
    val wordId: Long,
    val selectedWordId: Long?,
    val correct: Boolean,
    val sourceType: Int,
    val articleId: Long?,
    val optionsJson: String?
)

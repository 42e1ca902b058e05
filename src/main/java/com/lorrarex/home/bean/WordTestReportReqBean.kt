/*
 * Holds one answered word-test question for reporting; the selected word and options JSON may be
 * null.
 */
package com.lorrarex.home.bean

data class WordTestReportReqBean(
    val wordId: Long,
    val selectedWordId: Long?,
    val correct: Boolean,
    val optionsJson: String?
)

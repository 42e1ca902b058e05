/*
 * Pairs a Long aid with a list of question reports.
 */
package com.lorrarex.home.bean

data class ArticleQuestionReportReqBean(
    val aid: Long,
    val questions: List<ArticleQuestionReportBean>
)

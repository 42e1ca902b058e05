/*
 * Carries an article id, a pause time in milliseconds and text content, all required with no
 * defaults.
 */
package com.lorrarex.home.bean

data class ArticleFeedbackReqBean(
    val articleId: Long,
    val pauseTimeMs: Long,
    val content: String
)

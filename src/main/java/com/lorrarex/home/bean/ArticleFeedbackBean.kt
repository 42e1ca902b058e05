/*
 * Carries only a numeric id, which defaults to 0 when none is given.
 */
package com.lorrarex.home.bean

data class ArticleFeedbackBean(
    val id: Long = 0
)

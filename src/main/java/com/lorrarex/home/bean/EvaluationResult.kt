/*
 * Wraps one evaluation reply: the score details in result, plus a version, a token id and an eof
 * flag.
 */
package com.lorrarex.home.bean

import androidx.annotation.Keep

@Keep
data class EvaluationResult(
    val version: String? = null,
    val result: EvaluationDetail = EvaluationDetail(),
    val eof: Int = 0,
    val tokenId: String? = null
)

/*
 * Pairs a word's text with its scores; absent scores fall back to the defaults.
 */
package com.lorrarex.home.bean

import androidx.annotation.Keep

@Keep
data class EvaluationWord(
    val scores: EvaluationWordScore = EvaluationWordScore(),
    val word: String = ""
)

/*
 * One answer option; wordType, paraphrase and paraphraseVideoUrl have no defaults, so callers must
 * pass them.
 */
package com.lorrarex.home.bean

data class WordOptionBean(
    val wordId: Long = 0,
    val word: String = "",
    val imageUrl: String = "",
    val correct: Boolean = false,
    val wordType: Int,
    val paraphrase: String?,
    val paraphraseVideoUrl: String?
)

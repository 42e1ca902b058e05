/*
 * Word data whose id, type and category may be null.
 */
package com.lorrarex.home.bean

data class WordBean(
    val text: String = "",
    val type: String = "",
    val wordId: Long? = null,
    val paraphrase: String = "",
    val wordType: Int? = null,
    val wordCategory: Int? = null
) {
    /**
     * True only when wordCategory is 1 or 4; a null category gives false.
     */
    val isVocabulary: Boolean
        get() = wordCategory == 1 || wordCategory == 4
}

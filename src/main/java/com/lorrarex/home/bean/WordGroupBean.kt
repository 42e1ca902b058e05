/*
 * One target word with its video URL and answer options; the options list defaults to empty.
 */
package com.lorrarex.home.bean

data class WordGroupBean(
    val targetWord: String = "",
    val targetWordId: Long = 0,
    val targetWordType: Int = 0,
    val pronunciationVideoUrl: String = "",
    val options: List<WordOptionBean> = emptyList(),
)

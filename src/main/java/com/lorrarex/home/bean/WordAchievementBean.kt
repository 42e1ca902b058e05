/*
 * Holds one word's achievement record and picks a single playable audio URL from its three URL
 * fields.
 */
package com.lorrarex.home.bean

data class WordAchievementBean(
    val wordId: Long = 0,
    val word: String = "",
    val paraphrase: String = "",
    val chinese: String = "",
    val chineseText: String = "",
    val meaning: String = "",
    // 5=熟练，其余显示为认识。
    val cognition: Int = 0,
    val pronunciationVideoUrl: String = "",
    val pronunciationUrl: String = "",
    val audioUrl: String = ""
) {
    /**
     * Tries the video URL, then the pronunciation URL, then audioUrl; if all are blank, audioUrl
     * is returned as is.
     */
    fun audio(): String {
        var s = pronunciationVideoUrl
        if (s.isBlank()) {
            s = pronunciationUrl
        }
        if (s.isBlank()) {
            s = audioUrl
        }
        return s
    }

    fun displayCognition(): String = if (cognition == 5) "熟练" else "认识"
}

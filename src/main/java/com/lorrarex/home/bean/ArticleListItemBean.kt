/*
 * Holds one article's text, video, count and progress fields; a level counts as present when
 * either its flag or its list says so.
 */
package com.lorrarex.home.bean

data class ArticleListItemBean(
    val articleId: Long = 0,
    val title: String = "",
    val coverUrl: String = "",
    val animationVideoUrl: String = "",
    val animationDurationSeconds: Int = 0,
    val targetWordCount: Int = 0,
    val animationWordCount: Int = 0,
    val articleWordCount: Int = 0,
    val newWordCount: Int = 0,
    val isUnlock: Int = 0,
    val level: Int = 0,
    val progress: Int = 0,
    val animationProgress: Int = 0,
    val readNum: Int = 0,
    val isCollected: Int = 0,
    val hasTranslation: Boolean = false,
    val hasQuestion: Boolean = false,
    val showTranslate: Int = 0,
    val englishText: List<ArticleEnglishTextBean>? = null,
    val questions: List<ArticleQuestionBean>? = null
) {
    /**
     * A null questions list counts as empty, so a false flag with null questions gives false.
     */
    fun hasQuestionLevel(): Boolean =
        hasQuestion || (questions ?: emptyList()).isNotEmpty()

    /**
     * The same rule holds for englishText: one entry is enough even when hasTranslation is false.
     */
    fun hasTranslationLevel(): Boolean =
        hasTranslation || (englishText ?: emptyList()).isNotEmpty()
}

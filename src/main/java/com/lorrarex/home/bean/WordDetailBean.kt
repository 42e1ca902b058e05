/*
 * Immutable value holding one word's text, part of speech, phonetics, pronunciation and paraphrase
 * media strings, and syllable data.
 */
package com.lorrarex.home.bean

/**
 * Every field has a default, so it can be built with no arguments; the three nullable fields
 * default to null.
 */
data class WordDetailBean(
    val wordId: Long = 0,
    val parentWordId: Long? = null,
    val word: String = "",
    val partOfSpeech: String = "",
    val phoneticSymbol: String = "",
    val pronunciation: String = "",
    val pronunciationUrl: String = "",
    val pronunciationVideo: String = "",
    val pronunciationVideoUrl: String = "",
    val paraphrase: String = "",
    val paraphrasePicture: String = "",
    val paraphrasePictureUrl: String = "",
    val paraphraseVideo: String = "",
    val paraphraseVideoUrl: String = "",
    val syllableText: String = "",
    val syllableAudios: String = "",
    val examineEnabled: Int? = null,
    val wordType: Int? = null,
)

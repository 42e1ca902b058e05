package com.lorrarex.home.bean

/**
 * The option image URLs of [count] questions from [start] on, as the word screens ask for them;
 * the same selection as [List.wordOptionPreloadUrls].
 */
internal fun wordOptionPreloadUrls(questions: List<WordGroupBean>, start: Int, count: Int): List<String> =
    questions.wordOptionPreloadUrls(start, count)

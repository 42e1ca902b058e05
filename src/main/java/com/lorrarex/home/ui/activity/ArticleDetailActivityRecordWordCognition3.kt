/*
 * Takes a completion callback and hands it to the activity's incorrect-selection audio playback,
 * which is then expected to call it back.
 */
package com.lorrarex.home.ui.activity

class ArticleDetailActivityRecordWordCognition3(
    private val activity: ArticleDetailActivity
) : Function1<() -> Unit, Unit> {
    override fun invoke(onComplete: () -> Unit) {
        activity.playSelectIncorrectAudio(onComplete)
    }
}

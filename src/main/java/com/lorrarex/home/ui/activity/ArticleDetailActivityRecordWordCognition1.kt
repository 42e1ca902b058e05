/*
 * Callback that tells the activity to go on with the pending word challenge answer.
 */
package com.lorrarex.home.ui.activity

class ArticleDetailActivityRecordWordCognition1(
    private val activity: ArticleDetailActivity
) : Function0<Unit> {
    override fun invoke() {
        activity.continuePendingWordChallengeAnswer()
    }
}

/*
 * Invoked with a string it ignores, this observer has the activity report the word challenge as
 * read.
 */
package com.lorrarex.home.ui.activity

class ArticleDetailActivityOnCreateObserver91(
    private val activity: ArticleDetailActivity
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        activity.reportWordChallengeRead()
    }
}

/*
 * Retry action for the report-failure dialog, which submits the challenge result again and then
 * hides the system bars.
 */
package com.lorrarex.home.ui.activity

class ArticleDetailActivityOnCreateObserver92Retry(
    private val activity: ArticleDetailActivity
) : Function0<Unit> {
    override fun invoke() {
        activity.submitWordChallengeResult()
        activity.hideSystemBars()
    }
}

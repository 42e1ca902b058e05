/*
 * Exit action for the report-failure dialog, which closes the article detail activity.
 */
package com.lorrarex.home.ui.activity

class ArticleDetailActivityOnCreateObserver92Exit(
    private val activity: ArticleDetailActivity
) : Function0<Unit> {
    override fun invoke() {
        activity.finish()
    }
}

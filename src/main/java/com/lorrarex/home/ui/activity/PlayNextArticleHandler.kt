/*
 * Passes the next article's detail to the activity's playNextArticle so it plays next.
 */
package com.lorrarex.home.ui.activity

import com.lorrarex.home.bean.ArticleDetailBean

internal class PlayNextArticleHandler(
    private val activity: ArticleDetailActivity
) : (ArticleDetailBean) -> Unit {
    override fun invoke(nextArticle: ArticleDetailBean) = activity.playNextArticle(nextArticle)
}

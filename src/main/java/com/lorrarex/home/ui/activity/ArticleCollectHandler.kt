/*
 * Applies a collect or uncollect result to the open article: it updates the activity's collected
 * flag and the favorite button on the media player view.
 */
package com.lorrarex.home.ui.activity

import com.lorrarex.home.bean.ArticleCollectRespBean

internal class ArticleCollectHandler(
    private val activity: ArticleDetailActivity
) : (ArticleCollectRespBean) -> Unit {
    override fun invoke(result: ArticleCollectRespBean) {
        // A result for a different article, such as a late reply after switching articles, is
        // ignored.
        if (result.articleId != activity.articleId) return
        // Only the value 1 counts as collected; 0 or any other value clears the flag.
        activity.articleCollected = result.isCollected == 1
        activity.binding.mediaPlayerView.setFavoriteSelected(activity.articleCollected)
    }
}

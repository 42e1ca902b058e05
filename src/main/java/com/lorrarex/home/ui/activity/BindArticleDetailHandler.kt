/*
 * Passes loaded article detail straight to the activity's bindArticleDetail.
 */
package com.lorrarex.home.ui.activity

import com.lorrarex.home.bean.ArticleDetailBean

internal class BindArticleDetailHandler(
    private val activity: ArticleDetailActivity
) : (ArticleDetailBean) -> Unit {
    override fun invoke(detail: ArticleDetailBean) = activity.bindArticleDetail(detail)
}

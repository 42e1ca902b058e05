/*
 * Applies a loaded recommendation page to the fragment: page 1 replaces the list and ends the
 * refresh, while later pages are appended and end the load-more.
 */
package com.lorrarex.home.ui.fragment

import com.lorrarex.home.bean.ArticlePageBean

internal class RecommendPageObserver(
    private val fragment: HomeFragment,
) : (ArticlePageBean) -> Unit {
    override fun invoke(page: ArticlePageBean) {
        val models = fragment.toRecommendModels(page.list, fragment.mPage == 1)
        // Last page once the total is covered or the page came back empty
        val noMore = page.total <= page.pageSize * page.pageNo
                || page.list.isEmpty()
        if (fragment.mPage == 1) {
            fragment.homeContentAdapter?.models = models
            fragment.binding.recommendRefreshLayout.finishRefresh(true)
            fragment.binding.viewContent.finish(true)
        } else {
            fragment.homeContentAdapter?.addModels(models)
            fragment.binding.recommendRefreshLayout.finishLoadMore(true)
        }

        // Example: total 45, pageSize 20 and pageNo 2 give 45 <= 40, which is false, so load-more
        // stays on; pageNo 3 gives 45 <= 60, so load-more is disabled.
        fragment.isLastPage = noMore
        fragment.binding.recommendRefreshLayout.setEnableLoadMore(noMore.not())
    }
}

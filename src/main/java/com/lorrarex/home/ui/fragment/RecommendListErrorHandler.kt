/*
 * Handles a failed recommend-list request on HomeFragment. It steps the page counter back so the
 * same page is requested again, ends whichever refresh or load-more indicator was running, and
 * shows the error text or a fixed fallback.
 */
package com.lorrarex.home.ui.fragment

import com.lorrarex.common.utils.ToastUtils
import com.lorrarex.core.http.httpbase.exception.HttpException

/**
 * 推荐列表请求失败时，把页码回滚，并关闭刷新状态后提示错误。
 */
internal class RecommendListErrorHandler(private val fragment: HomeFragment) :
    Function1<HttpException, Unit> {
    override fun invoke(error: HttpException) {
        val failedPage = fragment.mPage
        // Example: a failure on page 3 leaves mPage at 2, while a failure on page 1 leaves it at
        // 1.
        if (fragment.mPage > 1) {
            fragment.mPage--
        }
        // This is tested on the page that failed, so only a failure on page 1 takes this branch.
        if (failedPage == 1) {
            fragment.binding.recommendRefreshLayout.finishRefresh(false)
            fragment.binding.viewContent.finish(false)
        } else {
            fragment.binding.recommendRefreshLayout.finishLoadMore(false)
        }
        // Load-more is re-enabled unless the fragment reports the last page.
        fragment.binding.recommendRefreshLayout.setEnableLoadMore(!fragment.isLastPage)
        val message = error.message
        ToastUtils.showToast(
            if (message.isBlank()) {
                "获取推荐列表失败"
            } else {
                message
            }
        )
    }
}

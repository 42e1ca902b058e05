// Stand-in for BRV (com.github.liangjingkanji:BRV) com.drake.brv.PageRefreshLayout, which is not served here:
// a SmartRefreshLayout (served) that pages its RecyclerView: onRefresh / onLoadMore blocks, page index, addData.
package com.drake.brv

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.bindingAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

open class PageRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SmartRefreshLayout(context, attrs), OnRefreshLoadMoreListener {

    /** Page to load next; reset to [startIndex] on refresh, advanced by [addData]. */
    var index = startIndex

    /** Whether empty / error pages are reported as states (kept for callers; there is no state view). */
    var stateEnabled = true

    /** The first RecyclerView among the children, found after inflation. */
    var rv: RecyclerView? = null
        private set

    private var onRefresh: (PageRefreshLayout.() -> Unit)? = null
    private var onLoadMore: (PageRefreshLayout.() -> Unit)? = null

    init {
        setOnRefreshLoadMoreListener(this)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        rv = (0 until childCount).map { getChildAt(it) }.firstOrNull { it is RecyclerView } as RecyclerView?
    }

    fun onRefresh(block: PageRefreshLayout.() -> Unit): PageRefreshLayout {
        onRefresh = block
        return this
    }

    fun onLoadMore(block: PageRefreshLayout.() -> Unit): PageRefreshLayout {
        onLoadMore = block
        return this
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        index = startIndex
        onRefresh?.invoke(this)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        (onLoadMore ?: onRefresh)?.invoke(this)
    }

    /** Pull down as if by hand, which calls the onRefresh block. */
    fun refresh() {
        autoRefresh()
    }

    /** Ends the running refresh or load-more; [hasMore] false shows "no more data". */
    @JvmOverloads
    fun finish(success: Boolean = true, hasMore: Boolean = true) {
        when (state) {
            RefreshState.Refreshing, RefreshState.RefreshReleased -> finishRefresh(0, success, !hasMore)
            RefreshState.Loading, RefreshState.LoadReleased -> finishLoadMore(0, success, !hasMore)
            else -> if (success) setNoMoreData(!hasMore)
        }
    }

    @JvmOverloads
    fun showContent(hasMore: Boolean = true, tag: Any? = null) = finish(true, hasMore)

    @JvmOverloads
    fun showEmpty(tag: Any? = null) = finish(true, false)

    @JvmOverloads
    fun showError(tag: Any? = null, force: Boolean = false) = finish(false, true)

    /**
     * Puts one page into the adapter: replaces the models on refresh, appends them on load-more,
     * then advances [index] and ends the refresh / load-more.
     */
    @JvmOverloads
    fun addData(
        data: List<Any?>?,
        adapter: BindingAdapter? = null,
        isEmpty: () -> Boolean = { data.isNullOrEmpty() },
        hasMore: BindingAdapter.(List<Any?>?) -> Boolean = { true }
    ) {
        val target = adapter ?: rv?.bindingAdapter ?: throw NullPointerException("PageRefreshLayout has no adapter")
        val refreshing = state != RefreshState.Loading
        if (refreshing) {
            target.models = data?.toMutableList() ?: mutableListOf()
            if (isEmpty()) {
                showEmpty()
                return
            }
        } else {
            target.addModels(data)
        }
        val more = target.hasMore(data)
        index += 1
        if (refreshing) showContent(more) else finish(true, more)
    }

    companion object {
        /** First page index for every PageRefreshLayout. */
        @JvmStatic
        var startIndex = 1
    }
}

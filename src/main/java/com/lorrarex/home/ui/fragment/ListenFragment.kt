/*
 * Shows the listen article list in a pull-to-refresh RecyclerView and loads it through the view
 * model's shared state. When a result is empty, it shows a one-button dialog whose button reports
 * to the host activity through Callback. initViewObservable sets up the header, the adapter and
 * the refresh listener. onLazyLoad triggers the first refresh, and onResume reloads the list once
 * a load has succeeded. Results arrive through the observer from onCreateObserver, which updates
 * the rows, the empty layout and the dialog; showEmptyDialogOnNextResult limits the dialog to the
 * first successful result after creation or after each resume.
 */
package com.lorrarex.home.ui.fragment

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import com.lorrarex.cartoon.R
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.lorrarex.common.base.fragment.ZKBaseFragment
import com.lorrarex.common.base.viewmodel.launchRequest
import com.lorrarex.common.ext.observeState
import com.lorrarex.common.imageloader.loadImage
import com.lorrarex.common.utils.ToastUtils
import com.lorrarex.common.utils.bindPressEffect
import com.lorrarex.common.utils.dpToPx
import com.lorrarex.common.utils.setVisibleOrGone
import com.lorrarex.home.bean.ArticleListItemBean
import com.lorrarex.home.databinding.FragmentListenBinding
import com.lorrarex.home.databinding.ItemListenArticleBinding
import com.lorrarex.home.ui.activity.ListenPlayActivity
import com.lorrarex.home.ui.dialog.SingleButtonDialog
import com.lorrarex.home.ui.viewmodel.FetchListenArticleList
import com.lorrarex.home.ui.viewmodel.HomeViewModel
import com.lorrarex.home.ui.widget.RefreshHeaderView

/**
 * 随身听列表页：加载文章列表，空列表时弹窗提示返回首页。
 */
class ListenFragment :
    ZKBaseFragment<FragmentListenBinding, HomeViewModel>() {

    /**
     * The host activity implements this; onAttach picks it up with a safe cast, so if the activity
     * does not implement it the back-home button only closes nothing beyond its own dialog.
     */
    interface Callback {
        fun onListenEmptyBackHomeClick()
    }

    /**
     * Non-null only while a dialog exists; its dismiss listener clears it so the next
     * showEmptyDialog can build a new one.
     */
    private var emptyDialog: SingleButtonDialog? = null
    /**
     * Set on the first successful result; after that onLazyLoad stops refreshing and onResume
     * reloads instead.
     */
    private var hasLoaded = false

    private var listenAdapter: BindingAdapter? = null

    private var callback: Callback? = null
    /**
     * True initially and again after each onResume, cleared after any success. A later
     * pull-to-refresh that returns an empty list therefore shows only the empty layout, with no
     * dialog.
     */
    private var showEmptyDialogOnNextResult = true

    fun bindListenItem(
        binding: ItemListenArticleBinding,
        bean: ArticleListItemBean
    ) {
        binding.ivCover.loadImage(bean.coverUrl)
        binding.tvTitle.text = bean.title
        binding.tvWordCount.text = bean.articleWordCount.toString()
        // The whole row and the play button both lead to the same openArticle check.
        binding.root.bindPressEffect { openArticle(bean) }
        binding.ivPlay.bindPressEffect { openArticle(bean) }
    }

    private fun initListenList() {
        binding.rvListen.apply {
            linear()
            dividerSpace(8.dpToPx())
            // The adapter is kept so the observer can replace its models on each result.
            listenAdapter = setup {
                addType<ArticleListItemBean>(R.layout.item_listen_article)
                onBind {
                    // 条目的 ViewBinding 缓存在 holder 上，首次绑定时通过反射创建
                    val cachedBinding = viewBinding
                    val itemBinding = if (cachedBinding == null) {
                        (ItemListenArticleBinding::class.java
                            .getMethod("bind", View::class.java)
                            .invoke(null, itemView) as ItemListenArticleBinding)
                            .also { viewBinding = it }
                    } else {
                        // Only one item type is registered, so any binding cached on a holder here
                        // came from item_listen_article.
                        cachedBinding as ItemListenArticleBinding
                    }
                    bindListenItem(
                        binding = itemBinding,
                        bean = getModel<ArticleListItemBean>()
                    )
                }
            }
        }
    }

    private fun initRefresh() {
        // The refresh() call in onLazyLoad lands here too, so the first load and pull-to-refresh
        // share this path.
        binding.pageRefreshLayout.onRefresh {
            refreshListenList()
        }
    }

    private fun initRefreshHeader() {
        binding.pageRefreshLayout.run {
            setRefreshHeader(
                RefreshHeaderView(context).apply {
                    setBackgroundColor(Color.parseColor("#37B1FC"))
                },
                ViewGroup.LayoutParams.MATCH_PARENT,
                60.dpToPx()
            )
        }
    }

    private fun loadListenList() {
        // Clearing shareState first drops the previous result before the new request writes its
        // own.
        viewModel.shareState.value = null
        viewModel.launchRequest(FetchListenArticleList(null), viewModel.shareState)
    }

    private fun openArticle(bean: ArticleListItemBean) {
        // Ids of zero or below count as missing, so the user gets a toast and the player never
        // opens.
        if (bean.articleId <= 0L) {
            ToastUtils.showToast("文章不存在")
            return
        }
        // If the fragment has no activity, nothing opens.
        ListenPlayActivity.start(mActivity ?: return, bean)
    }

    private fun refreshListenList() {
        loadListenList()
    }

    fun showEmptyDialog() {
        // Guards against stacking a second dialog over a visible one.
        if (emptyDialog?.isShowing == true) return
        // The activity check returns before the assignment, so without an activity emptyDialog
        // keeps its old value and nothing is shown.
        emptyDialog = SingleButtonDialog(
            mActivity ?: return,
            getString(R.string.listen_empty_title),
            getString(R.string.listen_empty_description),
            getString(R.string.listen_empty_back_home)
        ) {
            callback?.onListenEmptyBackHomeClick()
        }.also {
            it.setOnDismissListener { emptyDialog = null }
            it.show()
        }
    }

    /**
     * This only wires up views; the first request comes from onLazyLoad.
     */
    override fun initViewObservable() {
        initRefreshHeader()
        initListenList()
        initRefresh()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement Callback leaves this null, and the dialog button then
        // calls nothing.
        callback = context as? Callback
    }

    override fun onCreateObserver() {
        observeState(viewModel.shareState) {
            // Example: an empty page after a resume sets hasLoaded, clears the rows and shows the
            // empty layout and the dialog. It then clears the flag and ends the refresh as
            // successful. A later non-empty page hides the layout and dismisses any dialog left
            // open.
            onSuccess = { page ->
                hasLoaded = true
                listenAdapter?.models = page
                binding.emptyLayout.setVisibleOrGone(page.isEmpty())
                if (page.isEmpty()) {
                    if (showEmptyDialogOnNextResult) {
                        showEmptyDialog()
                    }
                } else {
                    emptyDialog?.dismiss()
                }
                showEmptyDialogOnNextResult = false
                binding.pageRefreshLayout.finish(true)
            }
            // Errors leave hasLoaded, the flag and the current rows untouched, so a failed first
            // load lets onLazyLoad retry and earlier items stay visible.
            onError = { error ->
                // 获取列表失败时结束刷新并提示错误
                binding.pageRefreshLayout.finish(false)
                val message = error.message
                ToastUtils.showToast(
                    if (message.isBlank()) {
                        "获取随身听列表失败"
                    } else {
                        message
                    }
                )
            }
        }
    }

    override fun onDestroyView() {
        // Dismissing here keeps the dialog from outliving the view whose observer manages it.
        emptyDialog?.dismiss()
        emptyDialog = null
        super.onDestroyView()
    }

    override fun onDetach() {
        // Drops the activity reference so a detached fragment cannot call back into it.
        callback = null
        super.onDetach()
    }

    override fun onLazyLoad() {
        // Only the first visible load goes through a refresh; later reloads come from onResume.
        if (hasLoaded.not()) {
            binding.pageRefreshLayout.refresh()
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-arms the dialog for the next result, so an empty list after returning to this screen
        // is announced again.
        showEmptyDialogOnNextResult = true
        if (hasLoaded) {
            // Every resume after the first success fetches the list again, for example after
            // coming back from the player.
            refreshListenList()
        }
    }
}

package com.lorrarex.home.ui.fragment

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.g_2
import com.lorrarex.cartoon.R
import com.lorrarex.common.base.fragment.ZKBaseFragment
import com.lorrarex.common.ext.observeState
import com.lorrarex.common.imageloader.loadImage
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
import c8.s
import d7.c_2
import dc.j_2
import eb.g
import eb.l
import eb.setup

/**
 * 随身听列表页：加载文章列表，空列表时弹窗提示返回首页。
 */
class ListenFragment :
    ZKBaseFragment<FragmentListenBinding, HomeViewModel>() {

    interface Callback {
        fun onListenEmptyBackHomeClick()
    }

    private var emptyDialog: SingleButtonDialog? = null
    /**
     * This becomes true on the first success. Until then onLazyLoad starts the load and onResume
     * does not reload.
     */
    private var hasLoaded = false

    private var listenAdapter: c_2? = null

    private var callback: Callback? = null
    /**
     * Set again on every resume and cleared after each success, so the empty dialog can show at
     * most once per return to the page.
     */
    private var showEmptyDialogOnNextResult = true

    fun bindListenItem(
        binding: ItemListenArticleBinding,
        bean: ArticleListItemBean
    ) {
        binding.ivCover.loadImage(bean.coverUrl)
        binding.tvTitle.text = bean.title
        binding.tvWordCount.text = bean.articleWordCount.toString()
        bindPressEffect(binding.root) { openArticle(bean) }
        bindPressEffect(binding.ivPlay) { openArticle(bean) }
    }

    private fun initListenList() {
        binding.rvListen.apply {
            l()
            g(8.dpToPx())
            listenAdapter = setup {
                addType<ArticleListItemBean>(R.layout.item_listen_article)
                onBind {
                    // 条目的 ViewBinding 缓存在 holder 上，首次绑定时通过反射创建
                    val cachedBinding = x
                    val itemBinding = if (cachedBinding == null) {
                        (ItemListenArticleBinding::class.java
                            .getMethod("bind", View::class.java)
                            .invoke(null, itemView) as ItemListenArticleBinding)
                            .also { x = it }
                    } else {
                        cachedBinding as ItemListenArticleBinding
                    }
                    bindListenItem(
                        binding = itemBinding,
                        bean = v<ArticleListItemBean>()
                    )
                }
            }
        }
    }

    private fun initRefresh() {
        binding.pageRefreshLayout.onRefresh {
            refreshListenList()
        }
    }

    private fun initRefreshHeader() {
        binding.pageRefreshLayout.run {
            E(
                RefreshHeaderView(context).apply {
                    setBackgroundColor(Color.parseColor("#37B1FC"))
                },
                ViewGroup.LayoutParams.MATCH_PARENT,
                60.dpToPx()
            )
        }
    }

    private fun loadListenList() {
        // The shared state is reset before the request, so the previous result is dropped first.
        viewModel.shareState.value = null
        viewModel.s(FetchListenArticleList(null), viewModel.shareState)
    }

    private fun openArticle(bean: ArticleListItemBean) {
        // An id of zero or below is treated as missing and never opens the player.
        if (bean.articleId <= 0L) {
            g_2.x("文章不存在")
            return
        }
        // Nothing opens when mActivity is null.
        ListenPlayActivity.start(mActivity ?: return, bean)
    }

    private fun refreshListenList() {
        loadListenList()
    }

    fun showEmptyDialog() {
        // Return while a dialog is already showing, so repeated empty results never stack dialogs.
        if (emptyDialog?.isShowing == true) return
        emptyDialog = SingleButtonDialog(
            activity = mActivity ?: return,
            title = getString(R.string.listen_empty_title),
            description = getString(R.string.listen_empty_description),
            buttonText = getString(R.string.listen_empty_back_home)
        ) {
            callback?.onListenEmptyBackHomeClick()
        }.also {
            // Clearing the reference on dismiss lets a later empty result create a new dialog.
            it.setOnDismissListener { emptyDialog = null }
            it.show()
        }
    }

    override fun initViewObservable() {
        initRefreshHeader()
        initListenList()
        initRefresh()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement Callback leaves this null, so the back-home click then
        // does nothing.
        callback = context as? Callback
    }

    override fun onCreateObserver() {
        observeState(viewModel.shareState) {
            onSuccess = { page ->
                hasLoaded = true
                listenAdapter?.i(page)
                binding.emptyLayout.setVisibleOrGone(page.isEmpty())
                if (page.isEmpty()) {
                    // Only the first result after a resume may open the dialog.
                    if (showEmptyDialogOnNextResult) {
                        showEmptyDialog()
                    }
                } else {
                    // A non-empty page closes any empty dialog that is still open.
                    emptyDialog?.dismiss()
                }
                showEmptyDialogOnNextResult = false
                binding.pageRefreshLayout.I(true)
            }
            onError = { error ->
                // 获取列表失败时结束刷新并提示错误
                binding.pageRefreshLayout.I(false)
                val message = error.message
                g_2.x(
                    if (j_2.w(message)) {
                        "获取随身听列表失败"
                    } else {
                        message
                    }
                )
            }
        }
    }

    override fun onDestroyView() {
        // The dialog is closed together with the view; a later empty result builds a new one.
        emptyDialog?.dismiss()
        emptyDialog = null
        super.onDestroyView()
    }

    override fun onDetach() {
        // Cleared on detach so the fragment never calls into a host it has left.
        callback = null
        super.onDetach()
    }

    override fun onLazyLoad() {
        if (hasLoaded.not()) {
            // Only before the first successful load; after that onResume reloads instead.
            binding.pageRefreshLayout.K()
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-armed on every resume so an empty result after returning shows the dialog again.
        showEmptyDialogOnNextResult = true
        // Skipped before the first success, which leaves the initial load to onLazyLoad.
        if (hasLoaded) {
            refreshListenList()
        }
    }
}

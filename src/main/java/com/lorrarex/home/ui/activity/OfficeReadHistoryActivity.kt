/*
 * Shows a paged list of the user's read history beneath a single header row that reports total
 * read minutes or an empty state. A refresh resets paging and makes two view-model requests: one
 * for home page data, whose result sets the minute total, and one for the first history page.
 * Load-more asks for the next page. Results arrive through the progressData observer, which either
 * replaces the list on page 1 or appends to the adapter. historyItems and totalReadMinutes are the
 * shared state that submitHistoryModels turns into the header plus rows whenever either changes.
 */
package com.lorrarex.home.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.ViewGroup
import com.lorrarex.common.utils.ToastUtils
import com.drake.brv.BindingAdapter
import com.drake.brv.PageRefreshLayout
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.lorrarex.cartoon.R
import com.lorrarex.common.base.activity.BaseActivity
import com.lorrarex.common.ext.observeState
import com.lorrarex.common.imageloader.loadImage
import com.lorrarex.common.utils.bindPressEffect
import com.lorrarex.common.utils.dp
import com.lorrarex.common.utils.setOnClickThrottled
import com.lorrarex.common.utils.setVisibleOrGone
import com.lorrarex.home.bean.ArticleListItemBean
import com.lorrarex.home.bean.HomePageBean
import com.lorrarex.home.databinding.ActivityOfficeReadHistoryBinding
import com.lorrarex.home.databinding.ItemOfficeReadHistoryBinding
import com.lorrarex.home.databinding.ItemOfficeReadHistoryHeaderBinding
import com.lorrarex.home.ui.dialog.AnimationShareDialog
import com.lorrarex.home.ui.dialog.ShareClick
import com.lorrarex.home.ui.viewmodel.FetchReadHistoryList
import com.lorrarex.home.ui.viewmodel.HomeViewModel
import com.lorrarex.home.ui.widget.RefreshHeaderView
import network.request
import kotlin.math.ceil

class OfficeReadHistoryActivity :
    BaseActivity<ActivityOfficeReadHistoryBinding, HomeViewModel>() {
    /**
     * Assigned in initHistoryList; methods that can run before that check isInitialized first.
     */
    private lateinit var historyAdapter: BindingAdapter
    /**
     * Set after each successful page; while true, load-more finishes without requesting.
     */
    private var isLastPage = false
    private var totalReadMinutes: Long = 0L
    /**
     * Built from this activity and its view model on first access.
     */
    private val animationShare by lazy { AnimationShareDialog(this, viewModel) }

    /**
     * Model for the one header row, always placed first in the adapter's models; isEmpty switches
     * the header between the summary card and the empty layout.
     */
    data class ReadHistoryHeaderBean(
        val totalMinutes: Long,
        val isEmpty: Boolean
    )

    /**
     * Page most recently requested; reset to 1 on refresh and decremented again when a later page
     * fails.
     */
    private var pageNo: Int = 1
    private val pageSize = 20
    /**
     * Loaded rows kept apart from the adapter so the header can be rebuilt in front of them.
     */
    private var historyItems: List<ArticleListItemBean> = emptyList()

    override fun getLayoutId(): Int = R.layout.activity_office_read_history

    override fun initData() {
        refreshData()
    }

    override fun initViewObservable() {
        initRefreshHeader()
        initHistoryList()
        binding.ivBack.bindPressEffect { finish() }

        binding.pageRefreshLayout.apply {
            onRefresh { refreshData() }
            // pageNo advances before the request; if that page fails, onError steps it back so the
            // next load-more asks for the same page.
            onLoadMore {
                if (isLastPage) {
                    finish(hasMore = false)
                } else {
                    pageNo++
                    viewModel.progressData.value = null
                    viewModel.request(
                        request = FetchReadHistoryList(pageNo, pageSize, null),
                        requestData = viewModel.progressData
                    )
                }
            }
        }
    }

    private fun initHistoryList() {
        val rvReadHistory = binding.rvReadHistory
        rvReadHistory.linear()
        // Item spacing of 8dp between list entries
        rvReadHistory.dividerSpace(8.dp)
        // Registers two item types, the header bean and article rows; onBind picks the binder by
        // the model's runtime type, so any other model type binds nothing.
        historyAdapter = rvReadHistory.setup {
            addType<ReadHistoryHeaderBean>(R.layout.item_office_read_history_header)
            addType<ArticleListItemBean>(R.layout.item_office_read_history)
            onBind {
                when (val model = getModel<Any>()) {
                    is ReadHistoryHeaderBean ->
                        bindHeaderItem(getBinding<ItemOfficeReadHistoryHeaderBinding>(), model)

                    is ArticleListItemBean ->
                        bindHistoryItem(getBinding<ItemOfficeReadHistoryBinding>(), model)
                }
            }
        }
    }

    private fun bindHeaderItem(
        itemBinding: ItemOfficeReadHistoryHeaderBinding,
        model: ReadHistoryHeaderBean
    ) {
        itemBinding.tvTotalMinutes.text = model.totalMinutes.toString()
        itemBinding.summaryCard.setVisibleOrGone(!model.isEmpty)
        itemBinding.emptyLayout.setVisibleOrGone(model.isEmpty)
    }

    private fun bindHistoryItem(
        itemBinding: ItemOfficeReadHistoryBinding,
        model: ArticleListItemBean
    ) {
        itemBinding.root.clipToOutline = true
        itemBinding.ivCover.loadImage(model.coverUrl)
        itemBinding.tvTitle.text = model.title
        // Negative counts display as 0.
        itemBinding.tvWordCount.text = model.animationWordCount.coerceAtLeast(0).toString()
        itemBinding.root.bindPressEffect { openArticle(model) }
        itemBinding.ivAction.bindPressEffect { openArticle(model) }
        // Rows without a positive id get a disabled share button, the same rule openArticle
        // applies before opening detail.
        itemBinding.ivShare.isEnabled = model.articleId > 0L
        itemBinding.ivShare.setOnClickThrottled {
            animationShare.show(model.articleId, model.title, model.coverUrl, ShareClick.NoOpAction)
        }
    }

    private fun initRefreshHeader() {
        val context = binding.pageRefreshLayout.context
        val header = RefreshHeaderView(context).apply {
            setBackgroundColor(Color.parseColor("#F6F6F6"))
            setTextColor(Color.parseColor("#1F1F1F"))
        }
        binding.pageRefreshLayout.setRefreshHeader(header, ViewGroup.LayoutParams.MATCH_PARENT, 60.dp)
    }

    /**
     * Non-positive ids only show a toast; otherwise the detail screen opens with isVideo set to
     * true.
     */
    private fun openArticle(article: ArticleListItemBean) {
        if (article.articleId <= 0L) {
            ToastUtils.showToast("文章不存在")
            return
        }
        ArticleDetailActivity.start(
            this,
            article.articleId,
            article.coverUrl,
            isVideo = true
        )
    }

    /**
     * The list is cleared first so the header shows the empty state until page 1 arrives. pageNo
     * is reset to 1 before the request, so the observer replaces rather than appends.
     */
    private fun refreshData() {
        pageNo = 1
        isLastPage = false
        historyItems = emptyList()
        submitHistoryModels()
        binding.pageRefreshLayout.setEnableLoadMore(true)
        binding.pageRefreshLayout.apply {
            stateEnabled = true
            setEnableLoadMore(true)
        }
        viewModel.getHomePageAll()
        viewModel.progressData.value = null
        viewModel.request(
            request = FetchReadHistoryList(pageNo, pageSize, null),
            requestData = viewModel.progressData
        )
    }

    /**
     * Returns before the adapter exists; otherwise replaces every model with the header followed
     * by historyItems.
     */
    private fun submitHistoryModels() {
        if (!::historyAdapter.isInitialized) {
            return
        }

        val headerModels = listOf(
            ReadHistoryHeaderBean(
                totalMinutes = totalReadMinutes,
                isEmpty = historyItems.isEmpty()
            )
        )
        historyAdapter.models = headerModels + historyItems
    }

    /**
     * Missing achievement data counts as 0 and negatives become 0; e.g. 125 seconds gives
     * ceil(2.083) = 3 minutes, and the header is rebuilt with that total.
     */
    private fun bindTotalReadTime(homePage: HomePageBean) {
        val totalReadTime = homePage.todayAchievementDTO?.totalReadTime ?: 0L
        // Read time is in seconds; round up to whole minutes
        totalReadMinutes = ceil(totalReadTime.coerceAtLeast(0L) / 60.0).toLong()
        submitHistoryModels()
    }

    override fun onCreateObserver() {
        observeState(viewModel.homePageAll) {
            onSuccess = { homePage ->
                bindTotalReadTime(homePage)
            }
            onFailure { error ->
                ToastUtils.showToast(error.message.takeUnless(String::isBlank) ?: "获取观看时长失败")
            }
        }
        observeState(viewModel.progressData) {
            // A page is last when the total fits within the pages seen so far, or when it came
            // back empty; e.g. total 45 with pageSize 20 is not last at page 2 (45 > 40) but is
            // last at page 3 (45 <= 60).
            onSuccess = { page ->
                val list = page.list
                val isLast = page.total <= page.pageNo * page.pageSize || list.isEmpty()
                if (pageNo == 1) {
                    historyItems = list
                    submitHistoryModels()
                    binding.pageRefreshLayout.finishRefresh(true)
                } else {
                    // addModels leaves the header and existing rows in place, while historyItems
                    // also grows so a later header rebuild keeps every row.
                    historyItems = historyItems + list
                    if (::historyAdapter.isInitialized) {
                        historyAdapter.addModels(list)
                    }
                    binding.pageRefreshLayout.finishLoadMore(true)
                }
                isLastPage = isLast
                binding.pageRefreshLayout.setEnableLoadMore(!isLastPage)
            }
            // A failed later page restores pageNo, and load-more stays enabled or disabled as the
            // last successful page decided.
            onError = { error ->
                if (pageNo > 1) {
                    pageNo--
                    binding.pageRefreshLayout.finishLoadMore(false)
                } else {
                    binding.pageRefreshLayout.finishRefresh(false)
                }
                binding.pageRefreshLayout.setEnableLoadMore(!isLastPage)
                ToastUtils.showToast(error.message.takeUnless(String::isBlank) ?: "获取观看记录失败")
            }
        }
    }

    override fun onDestroy() {
        // Reading animationShare here creates the lazy value if no share was ever tapped.
        animationShare.dialog?.dismiss()
        super.onDestroy()
    }

    companion object {
        /**
         * Opens this screen with no extras.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, OfficeReadHistoryActivity::class.java))
        }
    }
}

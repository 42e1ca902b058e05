/*
 * Shows a paged list of animation articles filtered by a theme and a vocabulary level, with the
 * filter options loaded through the view model. Theme or level taps, pull to refresh, load more
 * and resume all lead to selectFilters or refreshVideoLibrary, which end in loadVideoLibrary. That
 * method starts a request on the view model and forwards its states to videoListState, and the
 * observer in onCreateObserver appends each new page to articles and updates the paging flags. The
 * current filters live in the view model's lastId and libraryId, which the adapters read on every
 * bind. A notice dialog may appear on resume, guarded by a per-launch flag and a stored count.
 */
package com.lorrarex.home.ui.fragment

import android.content.DialogInterface
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.lorrarex.cartoon.R
import com.lorrarex.common.base.fragment.ZKBaseFragment
import com.lorrarex.common.base.viewmodel.launchRequest
import com.lorrarex.common.ext.collectFragmentStates
import com.lorrarex.common.imageloader.ImageViewLoader
import com.lorrarex.common.utils.SharedPrefsUtils
import com.lorrarex.common.utils.ToastUtils
import com.lorrarex.common.utils.bindPressEffect
import com.lorrarex.common.utils.dpToPx
import com.lorrarex.common.utils.setOnClickThrottled
import com.lorrarex.home.bean.ArticleListItemBean
import com.lorrarex.home.bean.ArticlePageBean
import com.lorrarex.home.bean.VideoLibraryThemeBean
import com.lorrarex.home.bean.VideoLibraryTypesBean
import com.lorrarex.home.databinding.FragmentVideoBinding
import com.lorrarex.home.databinding.ItemVideoLibraryBinding
import com.lorrarex.home.databinding.ItemVideoLibraryLevelBinding
import com.lorrarex.home.databinding.ItemVideoLibraryThemeBinding
import com.lorrarex.home.ui.activity.ArticleDetailActivity
import com.lorrarex.home.ui.dialog.VideoLibraryNoticeDialog
import com.lorrarex.home.ui.viewmodel.VideoViewModel
import com.lorrarex.home.ui.viewmodel.fetchAnimationList
import com.lorrarex.home.ui.widget.RefreshHeaderView
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class VideoFragment : ZKBaseFragment<FragmentVideoBinding, VideoViewModel>() {

    private var videoLibraryAdapter: BindingAdapter? = null
    private var themeAdapter: BindingAdapter? = null
    private var vocabularyAdapter: BindingAdapter? = null
    /**
     * Index into the theme list, not a theme id; the theme adapter and the corner decoration both
     * read it.
     */
    private var selectedThemePosition = 0
    private var noticeDialog: VideoLibraryNoticeDialog? = null
    /**
     * True from the start of a request until its success or error reaches the observer; it blocks
     * load more and refresh on resume while a page is in flight.
     */
    private var isLoading = false
    /**
     * Set on the first successful page and never cleared, so onResume refreshes only after the
     * list has loaded once.
     */
    private var hasLoaded = false
    private var hasLoadedTypes = false
    /**
     * Page number of the newest rendered page; 0 means nothing is rendered for the current
     * filters, so load more asks for page 1.
     */
    private var mPage = 0
    private val mSize = 20
    private var isLastPage = false
    /**
     * Kept by identity so a page object delivered again is not appended a second time.
     */
    private var renderedPage: ArticlePageBean? = null
    /**
     * Accumulated rows across pages; the adapter is given copies via toList, so clearing or
     * appending here never changes a list the adapter already holds.
     */
    private val articles = ArrayList<ArticleListItemBean>()

    companion object {
        private const val VIDEO_LIBRARY_NOTICE_MAX_SHOW_COUNT = 5
        private const val VIDEO_LIBRARY_NOTICE_PREF_KEY = "videoLibraryClassificationNoticeShowCount240"
        // Lives in the companion, so it lasts for the whole process and is shared by every
        // instance of this fragment.
        private var hasShownVideoLibraryNoticeThisLaunch = false

        /**
         * The notice has appeared: it counts as shown for this launch and once more in [prefKey].
         */
        @JvmStatic
        fun onNoticeDismissed(prefKey: String, shownCount: Int, dialog: DialogInterface) {
            hasShownVideoLibraryNoticeThisLaunch = true
            // Stores the count read before the dialog was shown plus one; the preference is not
            // read again here.
            SharedPrefsUtils.putInt2(shownCount + 1, prefKey)
        }
    }

    override fun initViewObservable() {
        binding.pageRefreshLayout.setRefreshHeader(
            RefreshHeaderView(binding.pageRefreshLayout.context).apply {
                setTextColor(Color.parseColor("#111111"))
            },
            ViewGroup.LayoutParams.MATCH_PARENT,
            dpToPx(60)
        )
        initFilters()
        initVideoList()

        binding.pageRefreshLayout.onRefresh {
            // Filter types are requested again only while no attempt has succeeded.
            if (!hasLoadedTypes) viewModel.loadLibraryTypes()
            refreshVideoLibrary()
        }
        binding.pageRefreshLayout.onLoadMore {
            // A finished list or a request in flight ends the load-more gesture at once instead of
            // starting another request.
            if (!isLastPage && !isLoading) {
                loadVideoLibrary(mPage + 1)
            } else {
                finish(hasMore = !isLastPage)
            }
        }
        binding.tvListStatus.setOnClickThrottled { binding.pageRefreshLayout.autoRefresh() }
        binding.tvFiltersStatus.setOnClickThrottled {
            binding.tvFiltersStatus.text = "加载中…"
            viewModel.loadLibraryTypes()
        }
    }

    override fun onCreateObserver() {
        collectFragmentStates(viewModel.libraryTypesState) {
            onSuccess = { data ->
                hasLoadedTypes = true
                binding.tvFiltersStatus.visibility = View.GONE
                binding.rvVocabularyLevels.visibility = View.VISIBLE
                bindFilters(data)
            }
            onError = {
                if (!hasLoadedTypes) {
                    binding.rvVocabularyLevels.visibility = View.GONE
                    binding.tvFiltersStatus.visibility = View.VISIBLE
                    binding.tvFiltersStatus.text = "分类加载失败，点击重试"
                }
            }
        }
        collectFragmentStates(viewModel.videoListState) {
            onSuccess = { page ->
                isLoading = false
                hasLoaded = true
                if (renderedPage !== page) {
                    renderedPage = page
                    // Page 1 starts a new result set, so rows from earlier pages or filters are
                    // dropped.
                    if (page.pageNo == 1) articles.clear()
                    articles += page.list
                    videoLibraryAdapter?.models = articles.toList()
                    mPage = page.pageNo
                    // Product is computed in Long. Example: total 45 and pageSize 20 gives 45 <=
                    // 40 false on page 2, so more remain; on page 3 45 <= 60 ends paging. An empty
                    // page also ends it.
                    isLastPage = page.list.isEmpty() || page.total <= page.pageNo.toLong() * page.pageSize
                    if (page.pageNo == 1) {
                        binding.rvVideoLibrary.scrollToPosition(0)
                    }
                }
                binding.tvListStatus.visibility = if (articles.isEmpty()) View.VISIBLE else View.GONE
                binding.tvListStatus.text = "暂无符合条件的动画"
                binding.pageRefreshLayout.finish(true, !isLastPage)
                binding.pageRefreshLayout.setEnableLoadMore(!isLastPage)
            }
            // Keeps the rows already shown; the error text appears only when the list is empty,
            // and load more stays off in that case.
            onError = {
                isLoading = false
                binding.pageRefreshLayout.finish(false, !isLastPage)
                binding.pageRefreshLayout.setEnableLoadMore(articles.isNotEmpty() && !isLastPage)
                if (articles.isEmpty()) {
                    val msg = it.message
                    showListStatus(if (msg.isBlank()) "加载失败，点击重试" else msg)
                }
            }
        }
    }

    private fun initFilters() {
        // Draws the rounded corners that join the selected theme to the content beside it
        binding.rvThemes.addItemDecoration(object : RecyclerView.ItemDecoration() {
            private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = Color.parseColor("#F3F8FA")
            }
            private val path = Path()
            private val cornerBounds = RectF()
            private val radius = binding.root.resources.getDimension(R.dimen.video_library_theme_corner_radius)

            override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
                // Nothing is drawn when the selected row is scrolled off screen or not laid out.
                val selectedView = parent.layoutManager?.findViewByPosition(selectedThemePosition) ?: return
                val right = selectedView.right + selectedView.translationX
                val top = selectedView.top + selectedView.translationY
                val bottom = selectedView.bottom + selectedView.translationY
                val saveCount = canvas.save()
                // Clip is saved and restored so the corners cannot paint outside the list and
                // later drawing is unaffected.
                canvas.clipRect(0, 0, parent.width, parent.height)

                // The first row has nothing above it, so only rows after it get a top corner.
                if (selectedThemePosition > 0) {
                    cornerBounds.set(
                        right - 2 * radius,
                        top - 2 * radius,
                        right,
                        top
                    )
                    path.reset()
                    path.moveTo(right, top - radius)
                    path.lineTo(right, top)
                    path.lineTo(right - radius, top)
                    // Arc runs in a 2r square whose center is (right - r, top - r), from the point
                    // (right - r, top) back to (right, top - r); the filled shape is the area
                    // between the square's corner and the arc, a concave fillet.
                    path.arcTo(cornerBounds, 90f, -90f)
                    path.close()
                    canvas.drawPath(path, paint)
                }

                // Same shape mirrored below the bottom edge: center (right - r, bottom + r), arc
                // from (right, bottom + r) to (right - r, bottom).
                cornerBounds.set(
                    right - 2 * radius,
                    bottom,
                    right,
                    bottom + 2 * radius
                )
                path.reset()
                path.moveTo(right - radius, bottom)
                path.lineTo(right, bottom)
                path.lineTo(right, bottom + radius)
                path.arcTo(cornerBounds, 0f, -90f)
                path.close()
                canvas.drawPath(path, paint)
                canvas.restoreToCount(saveCount)
            }
        })
        binding.rvThemes.linear()
        themeAdapter = binding.rvThemes.setup {
            addType<VideoLibraryThemeBean>(R.layout.item_video_library_theme)
            onBind {
                val item = getModel<VideoLibraryThemeBean>()
                val itemBinding = getBinding<ItemVideoLibraryThemeBinding>()
                // Selection is recomputed on every bind, which is why a tap refreshes the whole
                // adapter.
                val selected = modelPosition == selectedThemePosition
                itemBinding.root.isSelected = selected
                itemBinding.tvTheme.text = item.theme
                itemBinding.tvTheme.setTypeface(null, if (selected) android.graphics.Typeface.BOLD else android.graphics.Typeface.NORMAL)
                itemBinding.selectionIndicator.visibility = if (selected) View.VISIBLE else View.GONE
                itemBinding.root.setOnClickThrottled {
                    // Position is updated before the refresh so rebinding and the decoration see
                    // the new choice; the level filter stays as it is.
                    selectedThemePosition = modelPosition
                    themeAdapter?.notifyDataSetChanged()
                    selectFilters(item.id, viewModel.libraryId)
                }
            }
        }
        binding.rvVocabularyLevels.linear()
        vocabularyAdapter = binding.rvVocabularyLevels.setup {
            addType<String>(R.layout.item_video_library_level)
            onBind {
                val item = getModel<String>()
                val itemBinding = getBinding<ItemVideoLibraryLevelBinding>()
                itemBinding.tvLevel.text = item
                // A level is highlighted when its text equals the view model's libraryId.
                itemBinding.tvLevel.isSelected = item == viewModel.libraryId
                itemBinding.root.setOnClickThrottled {
                    // Keeps the current theme and changes only the level; selectFilters returns
                    // early if this level is already chosen.
                    selectFilters(viewModel.lastId, item)
                    binding.rvVocabularyLevels.smoothScrollToPosition(modelPosition)
                }
            }
        }
    }

    private fun initVideoList() {
        binding.rvVideoLibrary.linear()
        binding.rvVideoLibrary.dividerSpace(resources.getDimensionPixelSize(R.dimen.video_library_card_gap))
        videoLibraryAdapter = binding.rvVideoLibrary.setup {
            addType<ArticleListItemBean>(R.layout.item_video_library)
            onBind {
                val itemBinding = getBinding<ItemVideoLibraryBinding>()
                bindVideoItem(itemBinding, getModel<ArticleListItemBean>())
            }
        }.also { it.models = articles.toList() }
    }

    private fun bindFilters(data: VideoLibraryTypesBean) {
        val themes = data.displayThemes()
        binding.rvThemes.visibility = if (themes.isEmpty()) View.GONE else View.VISIBLE
        // Falls back to the first theme when the stored id is not in the new list.
        selectedThemePosition = themes.indexOfFirst { it.id == viewModel.lastId }.takeIf { it >= 0 } ?: 0
        themeAdapter?.models = themes
        vocabularyAdapter?.models = data.vocabularyLevels
        // A theme id or level no longer offered is reset to 0L or "0".
        val nextId = viewModel.lastId.takeIf { candidate -> themes.any { it.id == candidate } } ?: 0L
        val nextLibrary = viewModel.libraryId.takeIf { data.vocabularyLevels.contains(it) }
            ?: "0"
        // Reloads only when a reset changed the filters, so a successful types load does not
        // refetch an unchanged list.
        if (nextId != viewModel.lastId || nextLibrary != viewModel.libraryId) {
            selectFilters(nextId, nextLibrary)
        }
    }

    private fun bindVideoItem(
        itemBinding: ItemVideoLibraryBinding,
        item: ArticleListItemBean
    ) {
        ImageViewLoader.loadImage(itemBinding.ivCover, item.coverUrl)
        itemBinding.tvTitle.text = item.title
        itemBinding.tvWordCount.text = item.animationWordCount.toString()
        // Negative durations show as 00:00. Minutes are not wrapped into hours: 125 gives 02:05
        // and 3725 gives 62:05.
        val durationSeconds = item.animationDurationSeconds.coerceAtLeast(0)
        itemBinding.tvDuration.text = String.format("%02d:%02d", durationSeconds / 60, durationSeconds % 60)
        itemBinding.root.bindPressEffect {
            // Ids of zero or below open nothing and show a toast.
            if (item.articleId <= 0) {
                ToastUtils.showToast("文章不存在")
                return@bindPressEffect
            }
            // Does nothing once the fragment has no activity.
            val context = mActivity ?: return@bindPressEffect
            ArticleDetailActivity.start(
                context = context,
                articleId = item.articleId,
                coverImg = item.coverUrl,
                fetchDetail = true,
                isVideo = true
            )
        }
    }

    private fun selectFilters(lastId: Long, vocabularyLibraryId: String) {
        // Returns early on an unchanged choice, so taps on the selected item and unchanged types
        // reloads cause no request.
        if (lastId == viewModel.lastId && vocabularyLibraryId == viewModel.libraryId) return
        viewModel.lastId = lastId
        viewModel.libraryId = vocabularyLibraryId
        themeAdapter?.notifyDataSetChanged()
        vocabularyAdapter?.notifyDataSetChanged()
        // The old filter's rows are cleared and renderedPage is reset, so the next page 1 is
        // rendered even if the same object comes back.
        articles.clear()
        videoLibraryAdapter?.models = emptyList<ArticleListItemBean>()
        mPage = 0
        renderedPage = null
        showListStatus("加载中…")
        refreshVideoLibrary()
    }

    private fun refreshVideoLibrary() {
        // Load more stays off until a page arrives and the observer decides whether more exist.
        isLastPage = false
        binding.pageRefreshLayout.setEnableLoadMore(false)
        loadVideoLibrary(1)
    }

    private fun loadVideoLibrary(nextPage: Int) {
        isLoading = true
        // Only the newest request may publish its result to the list state
        val requestSerial = ++viewModel.videoListRequestSerial
        // Both jobs of the previous request are cancelled before the new ones are stored in their
        // place.
        viewModel.videoListCollectJob?.cancel()
        viewModel.videoListRequestJob?.cancel()
        // Clearing the shared state drops the previous result, so a stale page is not re-emitted
        // as current.
        viewModel.videoListState.value = null
        // Filters are captured now, so a later change cannot alter the query of a request already
        // started.
        val lastId = viewModel.lastId
        val libraryId = viewModel.libraryId
        // Same element type as the list state, which is null at this point
        val requestState = MutableStateFlow(viewModel.videoListState.value)
        viewModel.videoListCollectJob = requestState
            .onEach { state ->
                if (requestSerial == viewModel.videoListRequestSerial) {
                    viewModel.videoListState.value = state
                }
            }
            .launchIn(viewModel.viewModelScope)
        // The request writes its states only into its own requestState; the collector above
        // decides whether they reach videoListState.
        viewModel.videoListRequestJob = viewModel.launchRequest(
            { fetchAnimationList(lastId, libraryId, nextPage, mSize) },
            requestState
        )
    }

    private fun showListStatus(text: String) {
        binding.tvListStatus.text = text
        binding.tvListStatus.visibility = View.VISIBLE
    }

    private fun showVideoLibraryNoticeIfNeeded() {
        // The checks go from cheapest to the stored count: not resumed, already shown this launch,
        // a dialog still showing, no usable activity, then the limit of five.
        if (!isResumed || hasShownVideoLibraryNoticeThisLaunch) {
            return
        }
        val existingDialog = noticeDialog
        if (existingDialog?.isShowing == true) {
            return
        }
        val activity = mActivity ?: return
        if (activity.isFinishing || activity.isDestroyed) {
            return
        }
        val shownCount = SharedPrefsUtils.getInt2(0, VIDEO_LIBRARY_NOTICE_PREF_KEY)
        if (shownCount >= VIDEO_LIBRARY_NOTICE_MAX_SHOW_COUNT) {
            return
        }
        val dialog = VideoLibraryNoticeDialog(activity)
        // The listener receives the count read here, not a value read when the dialog appears.
        dialog.setOnShowListener(ShowCountNoticeListener(shownCount))
        dialog.show()
        noticeDialog = dialog
    }

    override fun onLazyLoad() {
        viewModel.loadLibraryTypes()
        // If autoRefresh runs the onRefresh block, the types are requested again there while
        // hasLoadedTypes is still false.
        binding.pageRefreshLayout.autoRefresh()
    }

    override fun onResume() {
        super.onResume()
        // Every resume after the first successful load reloads from page 1, unless a request is
        // already running.
        if (hasLoaded && !isLoading) refreshVideoLibrary()
        showVideoLibraryNoticeIfNeeded()
    }

    override fun onPause() {
        // Dismissing on pause means the dialog is never left open over a paused fragment; the next
        // resume may show it again if the guards allow it.
        noticeDialog?.dismiss()
        noticeDialog = null
        super.onPause()
    }

    override fun onDestroyView() {
        noticeDialog?.dismiss()
        noticeDialog = null
        // Adapters belong to the destroyed view; with them null, the safe calls elsewhere do
        // nothing until initViewObservable sets new ones.
        videoLibraryAdapter = null
        themeAdapter = null
        vocabularyAdapter = null
        super.onDestroyView()
    }
}

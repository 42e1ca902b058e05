package com.lorrarex.home.ui.fragment

import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.setup
import com.google.android.material.appbar.AppBarLayout
import com.lorrarex.cartoon.R
import com.lorrarex.common.base.fragment.ZKBaseFragment
import com.lorrarex.common.base.viewmodel.request
import com.lorrarex.common.bean.User
import com.lorrarex.common.ext.collectFragmentStates
import com.lorrarex.common.imageloader.ImageViewLoader
import com.lorrarex.common.utils.SharedPrefsUtils
import com.lorrarex.common.utils.ToastUtils
import com.lorrarex.common.utils.bindPressEffect
import com.lorrarex.common.utils.setOnClickThrottled
import com.lorrarex.home.bean.ArticleListItemBean
import com.lorrarex.home.bean.BottomSpaceBean
import com.lorrarex.home.bean.DeviceMembershipClaimBean
import com.lorrarex.home.bean.HomePageBean
import com.lorrarex.home.bean.HomeRefreshEvent
import com.lorrarex.home.bean.RecommendFirstAnimationBean
import com.lorrarex.home.bean.RecommendGridAnimationBean
import com.lorrarex.home.databinding.FragmentHomeBinding
import com.lorrarex.home.databinding.ItemRecommendAnimationBinding
import com.lorrarex.home.databinding.ItemRecommendAnimationGridBinding
import com.lorrarex.home.ui.activity.ArticleDetailActivity
import com.lorrarex.home.ui.activity.GrowthRecordActivity
import com.lorrarex.home.ui.activity.ListenPlayActivity
import com.lorrarex.home.ui.activity.OfficeReadHistoryActivity
import com.lorrarex.home.ui.activity.VipActivity
import com.lorrarex.home.ui.activity.WordTestActivity
import com.lorrarex.home.ui.dialog.MembershipClaimDialog
import com.lorrarex.home.ui.dialog.TwoButtonDialog
import com.lorrarex.home.ui.viewmodel.AppVersionRequest
import com.lorrarex.home.ui.viewmodel.FetchHomeFloatListenArticleList
import com.lorrarex.home.ui.viewmodel.FetchRecommendList
import com.lorrarex.home.ui.viewmodel.HomeViewModel
import com.lorrarex.home.ui.viewmodel.SevenDayMembershipRequest
import com.lorrarex.home.ui.widget.GuideOverlay
import com.lorrarex.home.ui.widget.HomeContinuousGuideHost
import com.lorrarex.home.utils.userScopedKey
import eventbus.EventBusHub
import java.lang.reflect.Modifier
import kotlin.reflect.typeOf
import unnamed.DialogBuilder
import unnamed.DialogManager

/**
 * HOME tab: the user header (avatar, nickname, vocabulary, check-in days, today's achievements),
 * the paged recommendation list (a large first animation, then a grid), the floating listen
 * button, and once the user has loaded, the chain of first-time dialogs.
 */
class HomeFragment : ZKBaseFragment<FragmentHomeBinding, HomeViewModel>() {

    /**
     * Implemented by the host activity: it holds the continuous guide layer and opens the LISTEN
     * tab.
     */
    interface Callback : HomeContinuousGuideHost {
        fun onWalkmanFloatClick()
    }

    var callback: Callback? = null

    /**
     * Page of the recommendation list last asked for, 1-based.
     */
    var mPage = 1

    var isLastPage = false

    var homeContentAdapter: BindingAdapter? = null

    /**
     * The user the dialog chain was started for; the chain runs once per view.
     */
    private var dialogUser: User? = null

    private var hasLoaded = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        callback = context as? Callback
    }

    override fun onDetach() {
        callback = null
        super.onDetach()
    }

    override fun initViewObservable() {
        // The header scrolls away with a drag that starts on it, not only with the list.
        val appBarParams = binding.appBar.layoutParams as CoordinatorLayout.LayoutParams
        appBarParams.behavior = AppBarLayout.Behavior().apply { setDragCallback(AppBarDragCallback()) }
        initHeader()
        initRecommendList()
        binding.viewContent.onRefresh { refreshHome() }
        // The inner layout only pages; pulling down refreshes the whole page.
        binding.recommendRefreshLayout.setEnableRefresh(false)
        binding.recommendRefreshLayout.setEnableLoadMore(false)
        binding.recommendRefreshLayout.onLoadMore {
            mPage++
            loadRecommendList()
        }
        binding.ivWalkmanFloat.setOnClickThrottled {
            viewModel.request({ FetchHomeFloatListenArticleList()() }, HomeFloatListenHandler(this), WalkmanListErrorHandler(this))
        }
    }

    override fun onCreateObserver() {
        collectFragmentStates(viewModel.userDetailState) {
            onSuccess = HomeUserObserver(this@HomeFragment)
        }
        collectFragmentStates(viewModel.homePageAll) {
            onSuccess = HomePageObserver(this@HomeFragment)
            onError = HomePageErrorObserver
        }
        // A redemption or a new word test changes what the page shows.
        EventBusHub.get<HomeRefreshEvent>(HomeRefreshEvent::class.java.name).observe(viewLifecycleOwner) { refreshHome() }
    }

    override fun onLazyLoad() {
        hasLoaded = true
        refreshHome()
        checkAppUpdate()
    }

    override fun onResume() {
        // Read before super.onResume() so only resumes after the first load refresh the header.
        val loaded = hasLoaded
        super.onResume()
        if (loaded) {
            viewModel.getUserDetail()
            viewModel.getHomePageAll()
        }
    }

    override fun onDestroyView() {
        // The chain's dialogs and guide belong to this page's window.
        DialogManager.clear()
        GuideOverlay.current?.dismiss()
        GuideOverlay.current = null
        dialogUser = null
        homeContentAdapter = null
        super.onDestroyView()
    }

    private fun initHeader() {
        binding.ivGrowth.bindPressEffect { mActivity?.let { GrowthRecordActivity.start(it) } }
        binding.ivRecentRecord.bindPressEffect { mActivity?.let { OfficeReadHistoryActivity.start(it) } }
        binding.ivKey.bindPressEffect { mActivity?.let { VipActivity.start(it) } }
    }

    private fun initRecommendList() {
        val layoutManager = GridLayoutManager(requireContext(), 2)
        // The first animation and the bottom space take the whole row; the rest two a row.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val model = homeContentAdapter?.models?.getOrNull(position)
                return if (model is RecommendGridAnimationBean) 1 else 2
            }
        }
        binding.rvHomeContent.layoutManager = layoutManager
        binding.rvHomeContent.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                outRect.bottom = HomeContentDividerSpaceProvider()
            }
        })
        homeContentAdapter = binding.rvHomeContent.setup {
            if (Modifier.isInterface(RecommendFirstAnimationBean::class.java.modifiers)) {
                interfacePool[typeOf<RecommendFirstAnimationBean>()] = RecommendAddType1(R.layout.item_recommend_animation)
            } else {
                typePool[typeOf<RecommendFirstAnimationBean>()] = RecommendAddType2(R.layout.item_recommend_animation)
            }
            if (Modifier.isInterface(RecommendGridAnimationBean::class.java.modifiers)) {
                interfacePool[typeOf<RecommendGridAnimationBean>()] = RecommendAddType3(R.layout.item_recommend_animation_grid)
            } else {
                typePool[typeOf<RecommendGridAnimationBean>()] = RecommendAddType4(R.layout.item_recommend_animation_grid)
            }
            if (Modifier.isInterface(BottomSpaceBean::class.java.modifiers)) {
                interfacePool[typeOf<BottomSpaceBean>()] = RecommendAddType5(R.layout.item_bottom_space)
            } else {
                typePool[typeOf<BottomSpaceBean>()] = RecommendAddType6(R.layout.item_bottom_space)
            }
            onBind(RecommendItemBinder(this@HomeFragment))
        }
    }

    /**
     * Reloads the user, the home page data and the first page of recommendations.
     */
    private fun refreshHome() {
        viewModel.getUserDetail()
        viewModel.getHomePageAll()
        mPage = 1
        loadRecommendList()
    }

    private fun loadRecommendList() {
        val page = mPage
        viewModel.request({ FetchRecommendList(page, PAGE_SIZE)() }, RecommendPageObserver(this), RecommendListErrorHandler(this))
    }

    /**
     * Asks the server for the newest version of the app.
     */
    private fun checkAppUpdate() {
        val activity = mActivity ?: return
        val packageInfo = activity.packageManager.getPackageInfo(activity.packageName, 0)
        val versionCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            packageInfo.longVersionCode
        } else {
            packageInfo.versionCode.toLong()
        }
        val params = hashMapOf("versionCode" to versionCode.toString(), "platform" to "android")
        viewModel.request({ AppVersionRequest(params) }, UpdateInfoHandler(this), UpdateInfoErrorHandler)
    }

    fun bindHomePage(homePage: HomePageBean) {
        binding.tvCheckInDays.text = homePage.continuousCheckInDays.toString()
        binding.homeAchievement.renderAchievement(homePage.todayAchievementDTO, 1, null)
    }

    fun bindHomeUser(user: User) {
        binding.tvNickName.text = user.nickName.ifBlank { "宝宝昵称" }
        if (user.headImgUrl.isBlank()) {
            binding.ivAvatar.setImageResource(R.drawable.ic_mine_dog)
        } else {
            ImageViewLoader.loadImageWithTransform(binding.ivAvatar, user.headImgUrl)
        }
        binding.tvVocabularySize.text = "词汇量 " + user.getVocabularySize()
        // The membership key is shown selected while the user is a member (valid 0).
        binding.ivKey.isSelected = user.valid == 0
    }

    /**
     * Starts the dialog chain once per view: first the device's seven-day membership claim is
     * asked for (unless this device has claimed it), then the chain runs with its answer.
     */
    fun loadDialogsAfterDeviceMembershipClaim(user: User) {
        if (dialogUser != null || DialogManager.isRunning) return
        dialogUser = user
        if (SharedPrefsUtils.getBoolean2("deviceSevenDayMembershipClaimed", false)) {
            continueLoadingDialogs()
            return
        }
        viewModel.request({ SevenDayMembershipRequest() }, DeviceMembershipClaimObserver(this), ContinueLoadingDialogsOnError(this))
    }

    /**
     * Queues the first-time dialogs; each step decides by itself whether it shows.
     */
    fun continueLoadingDialogs(result: DeviceMembershipClaimBean? = null) {
        val user = dialogUser ?: return
        if (mActivity == null) return
        DialogBuilder()
            .add(DeviceMembershipClaimDialogAction(result, this))
            .add(HomeVideoGuideDialogAction(user, this))
            .add { _, _ -> showHomeContinuousGuide() }
            .add { _, _ -> showWordTestFirstDialog() }
            .add { _, _ -> showCompletedVipTeacherDialog(user) }
            .start()
    }

    fun shouldShowHomeVideoGuide(url: String): Boolean {
        if (url.isBlank() || !isVisible) return false
        return !SharedPrefsUtils.getBoolean2(userScopedKey("homeVideoGuideShown"), false)
    }

    /**
     * Points out the header's entries once per user.
     */
    private fun showHomeContinuousGuide() {
        val guideBinding = callback?.homeContinuousGuideBinding
        if (guideBinding == null || !isVisible ||
            SharedPrefsUtils.getBoolean2(userScopedKey("homeContinuousGuideShown"), false)
        ) {
            DialogManager.next()
            return
        }
        GuideOverlay.show(
            hostBinding = guideBinding,
            steps = listOf(
                GuideOverlay.GuideStep(binding.ivGrowth, R.drawable.guide_home_growth, GuideOverlay.GuideDirection.RIGHT_BOTTOM_TO_LEFT_CENTER, null),
                GuideOverlay.GuideStep(binding.ivRecentRecord, R.drawable.guide_home_recent_record, GuideOverlay.GuideDirection.RIGHT_BOTTOM_TO_LEFT_CENTER, null),
                GuideOverlay.GuideStep(binding.ivWalkmanFloat, R.drawable.guide_home_walkman, GuideOverlay.GuideDirection.RIGHT_BOTTOM_TO_TOP_LEFT, null),
            ),
            onFinish = HomeContinuousGuideDismissAction,
        )
    }

    /**
     * Offers the vocabulary test once to a user who has never entered it.
     */
    private fun showWordTestFirstDialog() {
        val activity = mActivity
        val key = userScopedKey("wordTestFirstDialogShown")
        if (activity == null || !isVisible ||
            SharedPrefsUtils.getBoolean2(userScopedKey("wordTestEntered"), false) ||
            SharedPrefsUtils.getBoolean2(key, false)
        ) {
            DialogManager.next()
            return
        }
        SharedPrefsUtils.putBoolean2(key, true)
        val dialog = TwoButtonDialog(activity, "测试一下你认识多少单词吧！", "以后再说", "开始测试", WordTestFirstDialogAction) {
            DialogManager.clear()
            WordTestActivity.start(activity)
        }
        DialogManager.show("word_test_first", dialog)
    }

    /**
     * A member who has finished an animation once is offered the teacher, unless already shown.
     */
    private fun showCompletedVipTeacherDialog(user: User) {
        val activity = mActivity
        val key = userScopedKey("vipTeacherDialogShown")
        if (activity == null || !isVisible || user.valid != 0 ||
            !SharedPrefsUtils.getBoolean2(userScopedKey("hasCompletedReadOnce"), false) ||
            SharedPrefsUtils.getBoolean2(key, false)
        ) {
            DialogManager.next()
            return
        }
        SharedPrefsUtils.putBoolean2(key, true)
        DialogManager.show("completed_vip_teacher", MembershipClaimDialog(activity, CompletedVipTeacherOpenAction(activity), CompletedVipTeacherDismissAction))
    }

    /**
     * Opens the player with the first listen article; with none, the LISTEN tab is shown instead.
     */
    fun openHomeFloatListen(list: List<ArticleListItemBean>) {
        val activity = mActivity ?: return
        val article = list.firstOrNull { it.articleId > 0 }
        if (article == null) {
            callback?.onWalkmanFloatClick()
            return
        }
        ListenPlayActivity.start(activity, article)
    }

    /**
     * The first page's first article becomes the large card; the bottom space stays the last
     * row, below the floating tab bar, so it is taken out of the list before a later page goes in.
     */
    fun toRecommendModels(list: List<ArticleListItemBean>, first: Boolean): List<Any> {
        val models = ArrayList<Any>()
        list.forEachIndexed { index, article ->
            models.add(if (first && index == 0) RecommendFirstAnimationBean(article) else RecommendGridAnimationBean(article))
        }
        if (!first) {
            val adapter = homeContentAdapter
            val current = adapter?.models as? MutableList<Any?>
            val at = current?.indexOf(BottomSpaceBean.INSTANCE) ?: -1
            if (adapter != null && current != null && at >= 0) {
                current.removeAt(at)
                adapter.notifyItemRemoved(at)
            }
        }
        models.add(BottomSpaceBean.INSTANCE)
        return models
    }

    fun bindFirstRecommendItem(itemBinding: ItemRecommendAnimationBinding, article: ArticleListItemBean) {
        ImageViewLoader.loadImage(itemBinding.ivCover, article.coverUrl)
        itemBinding.tvTitle.text = article.title
        itemBinding.blurTitleBg.setupWith(itemBinding.blurTarget).setBlurRadius(BLUR_RADIUS)
        itemBinding.root.bindPressEffect { openArticle(article) }
    }

    fun bindGridRecommendItem(itemBinding: ItemRecommendAnimationGridBinding, article: ArticleListItemBean) {
        ImageViewLoader.loadImage(itemBinding.ivCover, article.coverUrl)
        itemBinding.tvTitle.text = article.title
        itemBinding.blurTitleBg.setupWith(itemBinding.blurTarget).setBlurRadius(BLUR_RADIUS)
        itemBinding.root.bindPressEffect { openArticle(article) }
    }

    private fun openArticle(article: ArticleListItemBean) {
        if (article.articleId <= 0L) {
            ToastUtils.showToast("文章不存在")
            return
        }
        val activity = mActivity ?: return
        ArticleDetailActivity.start(
            context = activity,
            articleId = article.articleId,
            coverImg = article.coverUrl,
            fetchDetail = true,
            isVideo = true
        )
    }

    companion object {
        private const val PAGE_SIZE = 20
        private const val BLUR_RADIUS = 12f
    }
}

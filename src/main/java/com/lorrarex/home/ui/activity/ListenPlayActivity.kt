/*
 * Runs the full-screen listening page for articles. It reads the article passed in the Intent,
 * checks the user's VIP flag and notification permission, then builds or reuses the playback queue
 * held by the shared PlaybackManager. Every startup path ends in continueListenStartup. That
 * method registers the player listener, binds the player view, collects PlaybackManager.state into
 * renderPlaybackState and asks the view model for the article list. The list result either starts
 * a new queue, refreshes the header or, after playback ends, is appended to the queue. Play,
 * previous, next and the seek bar drive PlaybackManager directly, and a sleep timer kept in the
 * companion object pauses playback after the chosen minutes.
 */
package com.lorrarex.home.ui.activity

import android.Manifest
import android.annotation.SuppressLint
import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.SystemClock
import android.provider.Settings
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import android.widget.SeekBar
import androidx.core.app.NotificationManagerCompat
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.PlaybackException
import com.lorrarex.cartoon.R
import com.lorrarex.common.base.activity.BaseActivity
import com.lorrarex.common.ext.observeState
import com.lorrarex.common.imageloader.ImageViewLoader.loadImage
import com.lorrarex.common.utils.ToastUtils
import com.lorrarex.common.utils.SharedPrefsUtils
import com.lorrarex.common.utils.bindPressEffect
import com.lorrarex.common.utils.dpToPx
import com.lorrarex.common.utils.setGone
import com.lorrarex.common.utils.setVisible
import com.lorrarex.common.utils.setVisibleOrGone
import com.lorrarex.home.bean.ArticleListItemBean
import com.lorrarex.home.databinding.ActivityListenPlayBinding
import com.lorrarex.home.databinding.DialogListenTimerBinding
import com.lorrarex.home.databinding.ItemListenTimerOptionBinding
import com.lorrarex.home.media.player.core.PlaybackManager
import com.lorrarex.home.media.player.runtime.MediaNode
import com.lorrarex.home.media.player.runtime.MediaPlayItem
import com.lorrarex.home.media.player.runtime.MediaPlayerConfig
import com.lorrarex.home.media.player.runtime.MediaPlaybackState
import com.lorrarex.home.media.player.runtime.PlayMode
import com.lorrarex.home.media.player.runtime.PlayerEventListener
import com.lorrarex.home.media.player.ui.ZKMediaPlayerView
import com.lorrarex.home.ui.dialog.NoVipDialog
import com.lorrarex.home.ui.dialog.TwoButtonDialog
import com.lorrarex.home.ui.viewmodel.HomeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import java.util.Locale
import kotlin.math.roundToInt
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds

@SuppressLint("SetTextI18n")
class ListenPlayActivity : BaseActivity<ActivityListenPlayBinding, HomeViewModel>() {

    /** 列表入口传进来的文章 id，没有就走本地播放状态。 */
    private var entryArticleId: Long = 0L
    /**
     * Title and cover URL come from the Intent extras; an empty value means renderEntryArticleUi
     * leaves the current view content as it is.
     */
    private var entryArticleTitle: String = ""
    private var entryArticleCoverUrl: String = ""
    /**
     * The article that the header, the list lookup and the hear-time report refer to; 0 means no
     * article, and getArticleId also yields 0 for a null item or a non-numeric item id.
     */
    private var currentArticleId: Long = 0L
    /**
     * Latest article page delivered by the view model; updateCurrentArticleUi looks the current
     * article up here, and bindCurrentPlayer requests a page while it is empty.
     */
    private var articleList: List<ArticleListItemBean> = emptyList()
    /**
     * Set by renderPlaybackState when playback ends, so the next list result goes to appendQueue
     * instead of replacing the queue; it is cleared on both success and error.
     */
    private var loadingMoreQueue = false //是否正在加载队列中的下一内容
    /**
     * Only becomes true when the player is ready at touch start; while true, renderPlaybackState
     * stops writing the bar's progress.
     */
    private var userSeeking = false //是否正在拖动进度条 可以避免更新播放进度时，和进度条重叠
    /**
     * Created lazily by updateCoverRotation and reused so pause and resume keep the cover's angle;
     * cancelled and dropped in onDestroy.
     */
    private var coverAnimator: ObjectAnimator? = null
    /**
     * Article id and elapsed-realtime of the last report; together they drop a second report for
     * the same article within 500 ms.
     */
    private var lastReportedArticleId = 0L
    private var lastReportedAtElapsed = 0L
    /**
     * Becomes true once continueListenStartup has run, so listener registration and state
     * collection happen only once per page even when several permission paths reach it.
     */
    private var notificationPermissionReady = false

    override fun getLayoutId() = R.layout.activity_listen_play

    override fun initData() {
        readEntry(intent)
        // An id from the Intent wins; otherwise the id is taken from the item PlaybackManager is
        // already playing, which gives 0 when nothing is loaded.
        currentArticleId = entryArticleId.takeIf { it > 0L } ?: getArticleId(PlaybackManager.getCurrentItem())
    }

    override fun initViewObservable() {
        //全面屏
        WindowCompat.setDecorFitsSystemWindows(window, false)
        //状态栏和导航栏透明
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT
        // Caps the title at 60% of the screen width, for example 648 px on a 1080 px wide display.
        binding.tvTitle.maxWidth = (resources.displayMetrics.widthPixels * 0.6f).roundToInt()

        // 可立即展示的入口信息
        renderEntryArticleUi()
        // Click handlers are wired before the checks, so the back button works even when the page
        // is about to close or shows the VIP dialog.
        initClick()
        // Returns early when there is nothing to play or the VIP check fails; those paths already
        // finish the page or show a dialog, so the permission step and playback startup do not
        // run.
        if (!ensureListenPlayable()) return
        // Playback setup waits until the notification permission flow reaches
        // continueListenStartup.
        ensureNotificationPermissionReady()
    }

    // 监听播放器状态变化 ，跟踪单篇文章头部信息
    private val playerCallback = object : PlayerEventListener {
        override fun onPlaybackChanged(isPlaying: Boolean) = Unit

        override fun onNodeReached(node: MediaNode) = Unit

        override fun onProgressChanged(positionMs: Long, durationMs: Long) = Unit

        // When an item finishes, the listening time is sent even if it rounds down to zero
        // seconds.
        override fun onPlayEnded() {
            reportCurrentHearTimeIfNeeded(force = true)
        }

        // Resets the start time used by reportCurrentHearTimeIfNeeded, so the next report covers
        // only the new item, then shows its title and, if the article is in articleList, the list
        // title and cover.
        override fun onPlayItemChanged(item: MediaPlayItem, index: Int) {
            currentArticleId = getArticleId(item)
            currentPlayStartElapsed = SystemClock.elapsedRealtime()
            setTitle(item.title)
            updateCurrentArticleUi()
        }

        override fun onBackClick() = Unit

        override fun onError(error: PlaybackException) {
            // A generic failure text is shown when the exception carries no message.
            ToastUtils.showToast(error.message ?: "播放失败")
        }

        override fun onRetry() = Unit
        override fun onFullScreenChanged(isFullScreen: Boolean) = Unit
        override fun onPictureInPictureRequested(playerView: ZKMediaPlayerView) = Unit
        override fun onFavoriteClick() = Unit
    }

    /**
     * Handles each article-list response; the branch depends on loadingMoreQueue and on whether
     * the page was opened for a specific article.
     */
    override fun onCreateObserver() {
        //监听文章列表接口结果
        observeState(this, viewModel.listenPlayArticles) {
            onSuccess = { list ->
                articleList = list
                if (!loadingMoreQueue) {
                    // Same test as continueListenStartup: an explicit entry article or an empty
                    // shared player means a fresh queue must be built from this list.
                    if (entryArticleId > 0L ||
                        !PlaybackManager.isPlaylistLoaded()
                    ) {
                        //从首页列表入口进来的新文章 要用文章列表直接设置播放列表
                        val index = list.filter { it.toPlayItem() != null }.indexOfFirst {
                            it.articleId == entryArticleId
                        }.takeIf { it >= 0 } ?: 0
                        startQueue(list, index)
                    } else {
                        // 已有播放队列时只刷新当前文章信息
                        updateCurrentArticleUi()
                    }
                } else {
                    //只是加载更多队列用的
                    appendQueue(list)
                    // Cleared only after appending, so ended states arriving while this request
                    // was in flight could not start another one.
                    loadingMoreQueue = false
                }
            }
            setOnError { hint ->
                //接口请求失败
                loadingMoreQueue = false
                // Blank error messages are replaced by a fixed fallback text.
                ToastUtils.showToast(hint.message.takeUnless { it.isBlank() } ?: "获取随身听列表失败")
            }
        }
    }

    private fun initClick() {
        //返回
        binding.btnBack.bindPressEffect { stopAndFinish() }
        //定时
        binding.btnTimer.bindPressEffect { showTimerDialog() }
        //拖动进度
        initSeekBar()
        //播放、暂停
        binding.btnPlay.bindPressEffect {
            // Pause goes through PlaybackManager while resume calls the underlying player
            // directly; with no player instance the tap does nothing.
            if (PlaybackManager.state.value.isPlaying) {
                PlaybackManager.pause()
            } else {
                PlaybackManager.player?.play()
            }
        }
        //上一个
        binding.btnPrevious.bindPressEffect {
            // Reports listening time for the article being left, before playIndex changes the
            // current item.
            reportCurrentHearTimeIfNeeded()
            // Same bounds test renderPlaybackState uses to show this button, so a tap on the first
            // item is ignored.
            if (PlaybackManager.currentIndex > 0 &&
                PlaybackManager.playList.isNotEmpty()
            ) {
                PlaybackManager.playIndex(PlaybackManager.currentIndex - 1)
            }
        }
        //下一个
        binding.btnNext.bindPressEffect {
            reportCurrentHearTimeIfNeeded()
            // Only advances when a later item exists; the queue is extended by appendQueue after
            // playback ends, not here.
            if (PlaybackManager.currentIndex < PlaybackManager.playList.lastIndex) {
                PlaybackManager.playIndex(PlaybackManager.currentIndex + 1)
            }
        }
    }

    // 解除页面与全局播放器的绑定，页面结束时停止播放
    override fun onDestroy() {
        // The countdown label loop belongs to this page; the sleep timer job in the companion
        // object is separate and is not touched here.
        timerUiJob?.cancel()
        coverAnimator?.cancel()
        coverAnimator = null
        // Unregisters the listener added in continueListenStartup so the shared manager stops
        // calling into this page.
        PlaybackManager.listeners.remove(playerCallback)
        // 播放器视图只是“借用”实例，不要顺手把全局 player 销毁了
        val playerView = binding.playerView
        // Only detaches when the view still holds the shared player, leaving the player instance
        // itself alive.
        if (playerView.player == PlaybackManager.player) {
            playerView.setPlayer(null)
        }
        // isFinishing separates leaving the page from a configuration change; only a real exit
        // reports the time and resets the shared player.
        if (isFinishing) {
            reportCurrentHearTimeIfNeeded()
            PlaybackManager.reset()
        }
        super.onDestroy()
    }

    /**
     * Reached when an Intent such as the one from start(), with CLEAR_TOP and SINGLE_TOP, targets
     * a running instance.
     */
    override fun onNewIntent(intent: Intent?) { //页面已开启！
        super.onNewIntent(intent)
        if (intent == null) return
        // Stores the new Intent so later getIntent calls see the new extras.
        setIntent(intent)
        readEntry(intent)
        renderEntryArticleUi()
        if (!ensureListenPlayable()) return
        // If startup never completed, the permission flow runs again, and continueListenStartup
        // then loads the list for the entry read above.
        if (!notificationPermissionReady) {
            ensureNotificationPermissionReady()
            return
        }
        // 进入同一篇/其他一篇
        if (entryArticleId > 0L) {
            currentArticleId = entryArticleId
            viewModel.getListenPlayArticleList()
        } else {
            bindCurrentPlayer()
        }
    }

    // 系统返回键与返回按钮一致：停止播放并结束页面
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        stopAndFinish()
    }

    // 检查入口文章和 VIP，无 VIP 时弹窗
    private fun ensureListenPlayable(): Boolean {
        // With no entry article and no loaded queue there is nothing to show, so the page closes.
        if (entryArticleId <= 0L && !PlaybackManager.isPlaylistLoaded()) {
            ToastUtils.showToast("文章不存在")
            finish()
            return false
        }

        val currentUser = SharedPrefsUtils.getUser()
        // A null user also fails this test because null != 0; only valid == 0 passes, and any
        // playback is reset before the VIP dialog appears.
        if (currentUser?.valid != 0) {
            PlaybackManager.reset()
            showNoVipDialog()
            return false
        }
        return true
    }

    /**
     * Missing extras become 0 and empty strings, which the rest of the page treats as no entry
     * article.
     */
    private fun readEntry(intent: Intent) {
        entryArticleId = intent.getLongExtra("articleId", 0L)
        entryArticleTitle = intent.getStringExtra("articleTitle") ?: ""
        entryArticleCoverUrl = intent.getStringExtra("articleCoverUrl") ?: ""
    }

    private fun renderEntryArticleUi() {
        if (entryArticleTitle.isNotEmpty()) {
            binding.tvTitle.text = entryArticleTitle
        }
        if (entryArticleCoverUrl.isNotEmpty()) {
            loadImage(binding.ivCover, entryArticleCoverUrl)
        }
    }

    /** 跳转随身听页的入口 */
    companion object {
        /**
         * Request code matched in onPermissionSuccess and onPermissionFail to pick out this page's
         * notification request.
         */
        private const val REQUEST_CODE_NOTIFICATION = 3001
        /**
         * Preference file and key recording that the notification prompt was shown once, read by
         * requestListenNotificationPermission.
         */
        private const val PREFS_PERMISSION = "listen_play_permission"
        private const val KEY_NOTIFICATION_REQUESTED_ONCE = "notification_requested_once"

        /**
         * Minutes offered by the timer dialog, shown two per row; none is 0, so 0 can mean no
         * timer.
         */
        private val TIMER_OPTIONS = listOf(
            ListenTimerOption(5),
            ListenTimerOption(15),
            ListenTimerOption(30),
            ListenTimerOption(60)
        )

        //定时相关属性
        private var closeTimerJob: Job? = null
        /**
         * Timer state lives in the companion, so a new page instance sees a countdown started by
         * an earlier one; the scope runs its jobs on the main thread.
         */
        private val timerScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
        /**
         * Chosen minutes and the elapsed-realtime deadline; a deadline of 0 means no timer, and
         * getSelectedTimerMinutes then ignores the minutes.
         */
        private var selectedTimerMinutes = 0
        private var timerEndElapsed = 0L

        /**
         * Opens the page for one article; CLEAR_TOP with SINGLE_TOP makes an existing instance on
         * top of the stack receive the extras in onNewIntent instead of a second copy being
         * created.
         */
        fun start(context: Context, article: ArticleListItemBean) =
            context.startActivity(
                Intent(context, ListenPlayActivity::class.java)
                    .putExtra("articleId", article.articleId)
                    .putExtra("articleTitle", article.title)
                    .putExtra("articleCoverUrl", article.coverUrl)
                    .addFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or
                            Intent.FLAG_ACTIVITY_SINGLE_TOP
                    )
            )
    }

    /**
     * Handle of the once-per-second label refresh from startTimerUiLoop, kept so it can be
     * restarted or cancelled in onDestroy.
     */
    private var timerUiJob: Job? = null //手动控制局部协程

    /**
     * The dialog window is configured after show(): transparent, dimmed and pinned to the bottom
     * at full width.
     */
    private fun showTimerDialog() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        val dialogBinding = DialogListenTimerBinding.inflate(layoutInflater)
        dialog.setContentView(dialogBinding.root)
        //关闭 x
        dialogBinding.ivClose.bindPressEffect {
            dialog.dismiss()
        }
        bindTimerOptions(dialogBinding,dialog)
        dialog.show()
        dialog.window?.let { window ->
            configTimerWindow(window)
        }
    }
    //定时 选项
    private fun bindTimerOptions(dialogBinding: DialogListenTimerBinding, dialog: Dialog){
        // Read once when the dialog is built to highlight the active option; taps compare against
        // a fresh read instead.
        val currentMinutes = getSelectedTimerMinutes()
        val rvTimerOptions = dialogBinding.rvTimerOptions
        rvTimerOptions.grid(2)
        rvTimerOptions.dividerSpace(10.dpToPx(), DividerOrientation.VERTICAL)
        rvTimerOptions.dividerSpace(8.dpToPx(), DividerOrientation.HORIZONTAL)
        rvTimerOptions.setup {
            addType<ListenTimerOption>(R.layout.item_listen_timer_option)
            onBind {
                val option = getModel<ListenTimerOption>()
                // 复用 ViewHolder 中缓存的 ViewBinding，没有时反射创建
                val cachedBinding = viewBinding
                val itemBinding = if (cachedBinding == null) {
                    (ItemListenTimerOptionBinding::class.java
                        .getMethod("bind", View::class.java)
                        .invoke(null, itemView) as ItemListenTimerOptionBinding)
                        .also { viewBinding = it }
                } else {
                    cachedBinding as ItemListenTimerOptionBinding
                }
                //绑定状态
                itemBinding.tvTimerOption.text = "${option.minutes}分钟"
                // The active option is marked selected and drawn in the highlight color, the
                // others in the neutral color.
                itemBinding.tvTimerOption.isSelected = option.minutes == currentMinutes
                itemBinding.tvTimerOption.setTextColor(
                    if (option.minutes == currentMinutes) Color.parseColor("#08A7F8")
                    else Color.parseColor("#5B6168")
                )
                itemBinding.root.bindPressEffect {
                    // Tapping the active option cancels the timer, while any other option replaces
                    // it; the button and dialog are refreshed either way.
                    if (option.minutes == getSelectedTimerMinutes()) {
                        cancelCloseTimer()
                        ToastUtils.showToast("已取消定时关闭")
                    } else {
                        startCloseTimer(option.minutes)
                        ToastUtils.showToast("${option.minutes}分钟后关闭")
                    }
                    updateTimerButton()
                    dialog.dismiss()
                }
            }
        }.models = TIMER_OPTIONS
    }

    private fun getSelectedTimerMinutes(): Int {
        // Returns 0 when no deadline is set, so a leftover minute value never highlights an
        // option.
        return if (timerEndElapsed > 0L) selectedTimerMinutes else 0
    }

    /**
     * One timer choice in the dialog list; minutes is both the label and the value passed to
     * startCloseTimer.
     */
    data class ListenTimerOption(val minutes: Int)

    /**
     * Transparent background with 20% dim behind, pinned to the bottom and stretched to full width
     * with its height wrapping the content.
     */
    private fun configTimerWindow(window: Window) {
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.setDimAmount(0.2f)
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        window.setGravity(Gravity.BOTTOM)
        window.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }
    //定时器
    private fun startCloseTimer(minutes: Int) {
        // Cancels any earlier countdown so only one timer job pauses playback.
        closeTimerJob?.cancel()
        selectedTimerMinutes = minutes
        // Deadline in elapsed realtime, which keeps counting during device sleep; 15 minutes
        // started at 1,000,000 ms ends at 1,900,000 ms.
        timerEndElapsed = SystemClock.elapsedRealtime() + minutes.minutes.inWholeMilliseconds
        closeTimerJob = timerScope.launch {
            // After the wait playback is paused, not reset, and the fields are cleared so the
            // label returns to its idle look.
            delay(minutes.minutes)
            PlaybackManager.pause()
            closeTimerJob = null
            selectedTimerMinutes = 0
            timerEndElapsed = 0L
        }
    }

    /**
     * Cancels the pending job, then clears the fields.
     */
    private fun cancelCloseTimer() {
        closeTimerJob?.cancel()
        clearCloseTimer()
    }

    /**
     * Clears the fields without cancelling; getRemainingTimerMinutes uses it when the deadline has
     * already passed.
     */
    private fun clearCloseTimer() {
        closeTimerJob = null
        selectedTimerMinutes = 0
        timerEndElapsed = 0L
    }

    /**
     * Runs in lifecycleScope, so it ends with the page; any earlier loop is cancelled first.
     */
    private fun startTimerUiLoop() {
        timerUiJob?.cancel()
        timerUiJob = lifecycleScope.launch {
            while (true) {
                updateTimerButton()
                delay(1.seconds)
            }
        }
    }

    /**
     * Shows the countdown background and text while minutes remain, otherwise the plain timer
     * button with the label hidden.
     */
    private fun updateTimerButton() {
        val remainingMinutes = getRemainingTimerMinutes()
        if (remainingMinutes > 0) {
            binding.ivTimerBg.setImageResource(R.drawable.bg_listen_timer_countdown)
            binding.tvTimerCountdown.text = "${remainingMinutes}分钟后关闭"
            binding.tvTimerCountdown.setVisible()
        } else {
            binding.ivTimerBg.setImageResource(R.drawable.bg_listen_timer_button)
            binding.tvTimerCountdown.setGone()
        }
    }

    /**
     * Rounds up, so the label never shows 0 while time is left: 61,000 ms remaining gives
     * ceil(1.02) = 2 minutes, 60,000 ms gives 1.
     */
    private fun getRemainingTimerMinutes(): Int {
        val remainingMs = timerEndElapsed - SystemClock.elapsedRealtime()
        if (remainingMs <= 0L) {
            // A passed deadline is cleared here, which also drops the highlight in the dialog even
            // before the timer job has run.
            if (timerEndElapsed > 0L) {
                clearCloseTimer()
            }
            return 0
        }
        return Math.ceil(remainingMs / 60000.0).toInt()
    }

   // 进度条
    //监听拖动时候才执行
    private fun initSeekBar() {
        // The bar works in thousandths of the duration: progress 250 on a 200,000 ms item means
        // 50,000 ms.
        binding.seekBar.max = 1000
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar?,
                progress: Int,
                fromUser: Boolean
            ) {
                // Updates from updateProgress are ignored; only drags move the label.
                if (!fromUser) {
                    return
                }
                val state = PlaybackManager.state.value
                val targetPositionMs = state.durationMs * progress / 1000
                // The label shows the position PlaybackManager.seekTo returns rather than the raw
                // target.
                val seekedPositionMs = PlaybackManager.seekTo(targetPositionMs)
                binding.tvPosition.text = formatTime(seekedPositionMs)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                // When the player is not ready, userSeeking stays false, so state updates keep
                // redrawing the bar during the drag.
                if (!PlaybackManager.isReady()) {
                    return
                }
                userSeeking = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                val state = PlaybackManager.state.value
                // The target comes from the bar's final progress and is read before userSeeking is
                // cleared.
                val targetPositionMs = state.durationMs * (seekBar?.progress ?: 0) / 1000
                userSeeking = false
                if (PlaybackManager.isReady()) {
                    // PlaybackManager.seekTo yields the position, cached keys are cleared for it,
                    // the player seeks to it, and then the new progress is announced.
                    val seekedPositionMs = PlaybackManager.seekTo(targetPositionMs)
                    PlaybackManager.clearCachedKeys(seekedPositionMs)
                    PlaybackManager.player?.seekTo(seekedPositionMs)
                    PlaybackManager.notifyProgress()
                }
            }
        })
    }

    //绑定当前播放器
    private fun bindCurrentPlayer() {
        // 复用的 PlayerView 需要重新绑定到当前 Activity，否则界面不会显示当前播放器。
        binding.playerView.setPlayer(PlaybackManager.player)
        // Prefers the item held in the state flow and falls back to the manager's current item;
        // its title and non-empty cover are shown before any list result arrives.
        val currentState = PlaybackManager.state.value
        val currentItem = currentState.currentItem ?: PlaybackManager.getCurrentItem()
        if (currentItem != null) {
            currentArticleId = getArticleId(currentItem)
            binding.tvTitle.text = currentItem.title
            currentItem.coverUrl?.takeIf { it.isNotEmpty() }
                ?.let { loadImage(binding.ivCover, it) }
        }
        // Draws the current state once right away instead of waiting for the next emission.
        renderPlaybackState(PlaybackManager.state.value)

        // An empty list means no page has been fetched yet; with no entry id the response only
        // refreshes the header through onCreateObserver's else branch.
        if (articleList.isEmpty()) {
            viewModel.getListenPlayArticleList()
        } else {
            updateCurrentArticleUi()
        }
    }
    //每次播放状态变化时刷新UI
    private fun renderPlaybackState(state: MediaPlaybackState) {
        binding.btnPlay.setImageResource(
            if (state.isPlaying) R.drawable.ic_listen_pause_design
            else R.drawable.ic_listen_play_design
        )
        // Button visibility uses the same bounds as the tap guards in initClick: previous is
        // hidden at index 0, next at the last index.
        val playList = state.playList
        val currentIndex = state.currentIndex
        //不是列表的第一篇
        if (currentIndex > 0 && playList.isNotEmpty()) {
            binding.btnPrevious.setVisible()
        } else {
            binding.btnPrevious.setGone()
        }
        //不是列表的最后一篇
        if (currentIndex < playList.lastIndex) {
            binding.btnNext.setVisible()
        } else {
            binding.btnNext.setGone()
        }
        binding.pbCoverLoading.setVisibleOrGone(state.isLoading)
        updateCoverRotation(state.isPlaying)
        binding.tvPosition.text = formatTime(state.positionMs)
        binding.tvDuration.text = formatTime(state.durationMs)
        // Seeking is allowed only when the state permits it and a duration is known.
        binding.seekBar.isEnabled = state.canSeek && state.durationMs > 0
        if (!userSeeking) {
            updateProgress(state.positionMs, state.durationMs)
        }
        //播放结束了，就是加载下一页到列表
        if (state.isEnded && !loadingMoreQueue) { //正在把下一页加载到列表变量中
            // The flag is set before the request, so repeated ended emissions do not start more
            // requests; the result goes to appendQueue.
            loadingMoreQueue = true
            viewModel.getListenPlayArticleList()
        }
    }

    /**
     * 50,000 ms of 200,000 ms gives 250; results are clamped to 0..1000, and a zero duration shows
     * 0.
     */
    private fun updateProgress(positionMs: Long, durationMs: Long) {
        binding.seekBar.progress = if (durationMs > 0L) {
            ((positionMs * 1000 / durationMs).toInt()).coerceIn(0, 1000)
        } else {
            0
        }
    }

    /**
     * One animator spins the cover container 360 degrees every 30 s without end; playing starts or
     * resumes it, and stopping pauses it at its current angle.
     */
    private fun updateCoverRotation(isPlaying: Boolean) {
        val animator = coverAnimator ?: ObjectAnimator.ofFloat(
            binding.coverContainer,
            "rotation",
            binding.coverContainer.rotation,
            binding.coverContainer.rotation + 360f
        ).apply {
            duration = 30_000L
            repeatCount = ObjectAnimator.INFINITE
            interpolator = LinearInterpolator()
        }.also { coverAnimator = it }

        if (isPlaying) {
            if (animator.isStarted) {
                animator.resume()
            } else {
                animator.start()
            }
        } else if (animator.isStarted) {
            animator.pause()
        }
    }

    private fun updateCurrentArticleUi() {
        // Returns without changes when the current article is not in the loaded page, keeping the
        // player item's title.
        val matchedArticle = articleList.firstOrNull {
            it.articleId == currentArticleId
        } ?: return
        binding.tvTitle.text = matchedArticle.title
        loadImage(binding.ivCover, matchedArticle.coverUrl)
    }

    //无 VIP 弹窗
    private fun showNoVipDialog() {
        // Either button closes the page; opening VIP starts VipActivity first.
        NoVipDialog(
            activity = this,
            onClose = { finish() },
            onOpenVip = {
                VipActivity.start(this)
                finish()
            }
        ).show()
    }

    /**
     * Builds play items with the same filter used for the index; with nothing playable it only
     * shows a toast and leaves the player untouched.
     */
    private fun startQueue(list: List<ArticleListItemBean>, index: Int) {
        val playItems = list.mapNotNull { it.toPlayItem() }
        if (playItems.isEmpty()) {
            ToastUtils.showToast("暂无可播放内容")
            return
        }
        // Clamps the index into the playable list, so 7 on a list of 5 becomes 4.
        val currentIndex = index.coerceIn(0, playItems.lastIndex)
        // currentArticleId is set before init, so reports and header lookups already target the
        // first item played.
        currentArticleId = getArticleId(playItems[currentIndex])
        // MediaPlayerConfig is a Java class, so every argument is passed in order; the ones not set
        // here keep the values of the no-argument config.
        PlaybackManager.init(
            this,
            MediaPlayerConfig(
                "", "", null,
                playItems,
                currentIndex,
                PlayMode.ORDER,
                true,
                Intent(this, ListenPlayActivity::class.java)
                    .addFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or
                            Intent.FLAG_ACTIVITY_SINGLE_TOP
                    ),
                true,
                false,
                true,
                true,
                true, true, true, false, true, true, emptyList(), ""
            )
        )
    }

    /**
     * Runs for the page loaded after playback ended: new playable items are joined onto the shared
     * queue, and the saved config and state are rebuilt around the longer list.
     */
    private fun appendQueue(list: List<ArticleListItemBean>) {
        val newItems = list.mapNotNull { it.toPlayItem() }
        if (newItems.isEmpty()) {
            ToastUtils.showToast("暂无新的随身听内容")
            return
        }
        if (newItems.isNotEmpty()) {
            // If the queue was empty, playback starts at index 0; otherwise the item after the
            // finished one plays, so 10 items ending at index 9 plus 10 new ones plays index 10.
            val wasEmpty = PlaybackManager.playList.isEmpty()
            PlaybackManager.playList = PlaybackManager.playList + newItems
            if (wasEmpty) {
                PlaybackManager.currentIndex = 0
            }
            // The old config's other settings are copied field by field, so only the list, index
            // and mode change; with no saved config the defaults are used.
            val oldConfig = PlaybackManager.playerConfig ?: MediaPlayerConfig()
            PlaybackManager.playerConfig = with(oldConfig) {
                MediaPlayerConfig(
                    videoUrl, title, coverUrl,
                    PlaybackManager.playList,
                    PlaybackManager.currentIndex,
                    PlaybackManager.playMode,
                    enableSession, sessionActivityIntent, enableHeadless, showSpeedButton,
                    showFullScreenButton, showPipButton, showFavoriteButton,
                    showBottomProgressWhenControlHidden, enableSeek, limitSeekToReachedNode, autoPlay,
                    useDns, nodes, id
                )
            }
            // Mask 0x1FF0 overwrites the list, index, item and mode and keeps the rest.
            PlaybackManager.updateState(
                PlaybackManager.INSTANCE,
                PlaybackManager.playList,
                PlaybackManager.currentIndex,
                PlaybackManager.getCurrentItem(),
                PlaybackManager.playMode,
                false, false, false, 0L, 0L, false, 0L, 0f, null, 0x1FF0
            )
            if (wasEmpty) {
                PlaybackManager.startPlayback(true)
                return
            }
        }
        if (PlaybackManager.currentIndex < PlaybackManager.playList.lastIndex) {
            PlaybackManager.playIndex(PlaybackManager.currentIndex + 1)
        }
    }

    /**
     * Articles without a positive id or a video URL are skipped; the id is stored as a string so
     * getArticleId can parse it back.
     */
    private fun ArticleListItemBean.toPlayItem(): MediaPlayItem? {
        if (articleId <= 0L || animationVideoUrl.isEmpty()) {
            return null
        }
        return MediaPlayItem(
            articleId.toString(),  //文章id 作为播放项id
            animationVideoUrl,//播放地址
            title,   //文章标题
            coverUrl,  //封面
            emptyList(),
        )
    }

    private fun getArticleId(item: MediaPlayItem?): Long {
        return item?.id?.toLongOrNull() ?: 0L
    }

    //上报本次收听的秒数
    private var currentPlayStartElapsed = 0L

    /**
     * Seconds heard come from the time since the current item started, or from the player position
     * when no start time was set; 12,400 ms gives 12.
     */
    private fun reportCurrentHearTimeIfNeeded(force: Boolean = false) {
        if (currentArticleId <= 0L) return
        val hearSecond = ((if (currentPlayStartElapsed > 0L) {
            SystemClock.elapsedRealtime() - currentPlayStartElapsed
        } else {
            PlaybackManager.state.value.positionMs
        }) / 1000L)
            .toInt()
            .coerceAtLeast(0)

        // Zero seconds is only sent when forced, as on item end.
        if (!force && hearSecond <= 0) return
        val now = SystemClock.elapsedRealtime()
        // A second call for the same article within 500 ms, such as an end callback followed by a
        // tap, is dropped.
        if (lastReportedArticleId == currentArticleId &&
            now - lastReportedAtElapsed < 500L
        ) {
            return
        }

        lastReportedArticleId = currentArticleId
        lastReportedAtElapsed = now
        viewModel.reportEar(currentArticleId, hearSecond)
    }

    /**
     * Only the notification request code continues startup; other codes are left alone.
     */
    override fun onPermissionSuccess(requestCode: Int) {
        if (requestCode != REQUEST_CODE_NOTIFICATION) return
        continueListenStartup()
    }

    /**
     * Denial still starts playback, with a toast about background controls.
     */
    override fun onPermissionFail(requestCode: Int) {
        if (requestCode != REQUEST_CODE_NOTIFICATION) return
        ToastUtils.showToast("未开启通知权限，随时听仍可播放，但后台控制可能不可用")
        continueListenStartup()
    }

    /**
     * 展示系统请求前的说明弹窗。
     */
    private fun showNotificationGuideDialog() {
        // The first button continues startup without asking; the second goes on to the system
        // request.
        TwoButtonDialog(
            this,
            "开启通知权限，确保后台播放可用",
            "稍后再说",
            "同意",
            {
                ToastUtils.showToast("未开启通知权限，随时听仍可播放，但后台控制可能不可用")
                continueListenStartup()
            },
            {
                requestListenNotificationPermission()
            }
        ).show()
    }

    /**
     * Shown when the system will no longer prompt; the first button starts playback, and the
     * second only opens the app's settings page.
     */
    private fun showNotificationSettingsDialog() {
        TwoButtonDialog(
            this,
            "开启通知权限，确保后台播放可用",
            "继续播放",
            "去设置",
            {
                ToastUtils.showToast("未开启通知权限，随时听仍可播放，但后台控制可能不可用")
                continueListenStartup()
            },
            {
                openNotificationSettings()
            }
        ).show()
    }

    //请求过一次且系统不再弹说明时，只能去系统设置
    private fun requestListenNotificationPermission() {
        // Below Android 13 there is no runtime notification permission, so startup simply
        // continues.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            continueListenStartup()
            return
        }

        // Not granted, asked before, and no rationale means the system prompt would not appear, so
        // the settings route is offered instead.
        if (!getNotificationPermissionGranted() &&
            getNotificationPermissionRequestedOnce() &&
            !shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)
        ) {
            showNotificationSettingsDialog()
            return
        }

        // The flag is saved before the request so a later visit can detect a permanent denial.
        markNotificationPermissionRequested()
        requestPermission(
            listOf(Manifest.permission.POST_NOTIFICATIONS),
            REQUEST_CODE_NOTIFICATION
        )
    }
   //启动前判断
    private fun ensureNotificationPermissionReady() {
        // Permission plus app notifications switched on skips the guide; otherwise the guide
        // dialog decides the next step.
        if (canUseListenNotification()) {
            continueListenStartup()
            return
        }
        showNotificationGuideDialog()
    }

    private fun canUseListenNotification(): Boolean {
        // Also checks that notifications are switched on, so on old versions with them off the
        // guide still appears.
        return getNotificationPermissionGranted() &&
            NotificationManagerCompat.from(this).areNotificationsEnabled()
    }

    private fun continueListenStartup() {
        // Every permission path ends here; the flag makes the setup run once.
        if (notificationPermissionReady) return

        notificationPermissionReady = true

        // Listener, player view, state collection and the timer loop are set up before the list
        // request, so its result and later state changes render on a bound page.
        PlaybackManager.listeners.add(playerCallback)
        binding.playerView.setPlayer(PlaybackManager.player)
        collectPlaybackState()

        startTimerUiLoop()
        // A fresh queue is needed for an entry article or when nothing is loaded; otherwise the
        // running queue is shown.
        if (entryArticleId > 0L || !PlaybackManager.isPlaylistLoaded()) {
            viewModel.getListenPlayArticleList()
        } else {
            bindCurrentPlayer()
        }
    }

    private fun getNotificationPermissionGranted(): Boolean {
        // True on versions below Android 13, where the permission does not exist.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
            checkSelfPermission(
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
    }

    private fun getNotificationPermissionRequestedOnce(): Boolean {
        // Kept across launches in a private preference file.
        return getSharedPreferences(PREFS_PERMISSION, MODE_PRIVATE)
            .getBoolean(KEY_NOTIFICATION_REQUESTED_ONCE, false)
    }

    private fun markNotificationPermissionRequested() {
        getSharedPreferences(PREFS_PERMISSION, MODE_PRIVATE)
            .edit()
            .putBoolean(KEY_NOTIFICATION_REQUESTED_ONCE, true)
            .apply()
    }

    /**
     * Opens this app's details page and falls back to general settings when no activity handles
     * that action.
     */
    private fun openNotificationSettings() {
        val intent = Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.parse("package:$packageName")
        )
        try {
            startActivity(intent)
        } catch (_: ActivityNotFoundException) {
            startActivity(Intent(Settings.ACTION_SETTINGS))
        }
    }


    /**
     * Reports first, so the time is computed from the state before PlaybackManager.reset runs.
     */
    private fun stopAndFinish() {
        reportCurrentHearTimeIfNeeded()
        PlaybackManager.reset()
        finish()
    }

    private fun collectPlaybackState() {
        // collectLatest cancels a render still running when a newer state arrives; the collection
        // ends with lifecycleScope.
        lifecycleScope.launch {
            PlaybackManager.state.collectLatest { state ->
                renderPlaybackState(state)
            }
        }
    }

    /**
     * Negative input is treated as 0; 3,725,000 ms is 3725 s, shown as 1:02:05.
     */
    private fun formatTime(value: Long): String {
        val seconds = (if (value < 0L) 0L else value) / 1000L  //毫秒转秒
        val hour = seconds / 3600        // 时
        val minute = seconds / 60 % 60   // 分
        val second = seconds % 60        // 秒

        return if (hour > 0L) {
            String.format(Locale.US, "%d:%02d:%02d", hour, minute, second) //结果 1:23:05。
        } else {
            String.format(Locale.US, "%02d:%02d", minute, second) //结果 02:05。
        }
    }
}

/*
 * Runs one article through the levels kept in currentLevel. bindArticleDetail resets all
 * per-article state, sets level 1 and starts the animation through PlaybackManager. onPlayEnded
 * reports level 1 and, unless playOnly, calls startWordChallenge for level 2. Answers collect in
 * wordChallengeAnswers and are reported together after the last question. Level 3 is the
 * follow-read panel, then the achievement panel. Reports go through viewModel calls whose results
 * reach the handlers registered in onCreateObserver. Reading time is foreground time kept in
 * readingMillis and readingSince, and it restarts after each report.
 */
package com.lorrarex.home.ui.activity

import android.Manifest
import android.app.Activity
import android.app.PictureInPictureParams
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Build
import android.os.SystemClock
import android.util.Rational
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import androidx.core.view.OneShotPreDrawListener
import androidx.media3.common.PlaybackException
import com.lorrarex.common.base.activity.BaseActivity
import com.lorrarex.common.base.viewmodel.launchRequest
import com.lorrarex.common.base.viewmodel.request
import com.lorrarex.common.ext.observeState
import com.lorrarex.common.imageloader.ImageViewLoader
import com.lorrarex.common.utils.SharedPrefsUtils
import com.lorrarex.common.utils.ToastUtils
import com.lorrarex.common.utils.setGone
import com.lorrarex.common.utils.setVisible
import com.lorrarex.common.utils.setVisibleOrGone
import com.lorrarex.home.bean.ArticleDetailBean
import com.lorrarex.home.bean.ReadAchievementBean
import com.lorrarex.home.bean.WordCognitionReportReqBean
import com.lorrarex.home.bean.WordGroupBean
import com.lorrarex.home.databinding.ActivityArticleDetailBinding
import com.lorrarex.home.databinding.ViewHomeContinuousGuideBinding
import com.lorrarex.home.media.player.core.PlaybackManager
import com.lorrarex.home.media.player.pip.PipParamsUtils
import com.lorrarex.home.media.player.runtime.MediaNode
import com.lorrarex.home.media.player.runtime.MediaPlayItem
import com.lorrarex.home.media.player.runtime.MediaPlayerConfig
import com.lorrarex.home.media.player.runtime.PlayMode
import com.lorrarex.home.media.player.runtime.PlayerEventListener
import com.lorrarex.home.media.player.runtime.SubtitlesType
import com.lorrarex.home.media.player.ui.ReattachLayoutAction
import com.lorrarex.home.media.player.ui.ZKMediaPlayerView
import com.lorrarex.home.ui.dialog.AnimationShareDialog
import com.lorrarex.home.ui.dialog.NoVipDialog
import com.lorrarex.home.ui.viewmodel.CollectArticleRequest
import com.lorrarex.home.ui.viewmodel.ContinueArticleDetailContinuation
import com.lorrarex.home.ui.viewmodel.HomeViewModel
import com.lorrarex.home.ui.viewmodel.UploadReadRecording
import com.lorrarex.home.ui.viewmodel.getArticleDetail
import com.lorrarex.home.ui.widget.FollowReadGuideRunnable
import com.lorrarex.home.ui.widget.FollowReadView
import com.lorrarex.home.ui.widget.HomeContinuousGuideHost
import com.lorrarex.home.ui.widget.ReadAchievementView
import com.lorrarex.home.ui.widget.WordChallengeView
import com.lorrarex.home.utils.HomeUiUtilsKt
import com.lorrarex.home.utils.VoiceLibrary
import com.lorrarex.home.utils.VoicePlayer
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import kotlin.math.roundToInt

/**
 * 看动画 / 读文章页。
 *
 * 关卡 1 观看动画（播放进度与阅读时长上报），关卡 2 单词挑战（答题结果按单词认知上报），
 * 关卡 3 单词跟读（录音评测、上传录音），最后展示阅读成果，可重读、退出、分享或继续下一篇。
 * 非会员继续阅读时弹出试看限制弹窗。
 */
class ArticleDetailActivity : BaseActivity<ActivityArticleDetailBinding, HomeViewModel>(),
    PlayerEventListener,
    WordChallengeView.WordChallengeCallback,
    FollowReadView.FollowReadCallback,
    ReadAchievementView.ReadAchievementCallback,
    ZKMediaPlayerView.PlayerOperation,
    HomeContinuousGuideHost {

    /**
     * Starts as the intent's id and is replaced by the detail's own id when that id is positive.
     * reportAnimationRead and onFavoriteClick do nothing while it is 0 or less.
     */
    var articleId = 0L
    /**
     * Null until bindArticleDetail runs. The level methods return early while it is null.
     */
    var articleDetail: ArticleDetailBean? = null
    /**
     * True only when the detail's isCollected equals 1. onFavoriteClick sends the opposite value.
     */
    var articleCollected = false

    /** 0 未开始，1 观看动画，2 单词挑战，3 单词跟读。 */
    var currentLevel = 0

    /** 只播放动画，不进入后面的关卡。 */
    var playOnly = false
    /**
     * Reset to 0 by each bind. It is passed with every reportRead call, and to
     * ReadAchievementDetailRequest when there is no recording to upload.
     */
    var readHistoryId = 0L

    /** 点了继续阅读、正在等用户状态；用户状态回来后只处理一次。 */
    var pendingContinueAfterUserDetail = false

    /**
     * Fallback cover from the intent, used wherever the detail's animationImgUrl is blank.
     */
    private var coverImg = ""
    /**
     * Only forwarded to readAchievement.debugMode.
     */
    private var isInternalDebug = false

    /** 动画播放进度，0..100。 */
    private var animationProgress = 0
    /**
     * Makes level 1 report at most once per bind, whichever of onPlayEnded or a finishing onPause
     * comes first.
     */
    private var animationReported = false

    /** 阅读时长：已累计的毫秒数，加上页面在前台时从 readingSince 起算的部分。 */
    private var readingMillis = 0L
    /**
     * A value of 0 means the clock is stopped. onResume starts it, and onPause adds the elapsed
     * span to readingMillis and sets it back to 0.
     */
    private var readingSince = 0L
    /**
     * Fixed when the activity object is built and never reset. So pageStayTime counts from page
     * creation, across background time and across later articles.
     */
    private val pageOpenedAt = SystemClock.elapsedRealtime()

    /**
     * Answers of the current challenge, each copied with articleId. They are sent as one list by
     * submitWordChallengeResult and cleared on bind and on challenge start.
     */
    private val wordChallengeAnswers = ArrayList<WordCognitionReportReqBean>()

    /** 答对后等提示音结束再继续；值为该题是否最后一题。 */
    private var pendingWordChallengeAnswerIsLast: Boolean? = null

    /**
     * Set by onFollowReadComplete from its groupIds, which uploadFollowReadRecording treats as
     * file paths.
     */
    private var followReadFiles: List<String> = emptyList()
    /**
     * Paired with followReadFiles by position; the upload keeps only as many scores as there are
     * existing files.
     */
    private var followReadScores: List<Int> = emptyList()
    /**
     * Sum of the positive durations from onRecordDurationRecorded, reset when the follow-read
     * panel opens. Level 3 reports it in place of readingSeconds.
     */
    private var recordSeconds = 0

    /**
     * Created on the first share and reused for every later share.
     */
    private var animationShareDialog: AnimationShareDialog? = null

    companion object {
        /**
         * Request code that onPermissionSuccess and onPermissionFail compare against to recognise
         * the record-audio request.
         */
        private const val REQUEST_RECORD_AUDIO = 0x31
        /**
         * Achievement countdown length. Divided by 1000 it gives the first label, "10S".
         */
        private const val ACHIEVEMENT_COUNTDOWN_MILLIS = 10_000L

        @JvmStatic
        fun start(
            context: Context,
            articleId: Long,
            coverImg: String = "",
            fetchDetail: Boolean = true,
            isVideo: Boolean = false,
            isInternalDebug: Boolean = false
        ) {
            // The extras are read back in initData and initViewObservable. isVideo is inverted
            // into playOnly, so the default false plays the animation only.
            val intent = Intent(context, ArticleDetailActivity::class.java)
                .putExtra("articleId", articleId)
                .putExtra("coverImg", coverImg)
                .putExtra("fetchDetail", fetchDetail)
                .putExtra("isVideo", isVideo)
                .putExtra("isInternalDebug", isInternalDebug)
            // A context that is not an activity has no task to start into, so NEW_TASK is added.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        /**
         * 试看次数用完的提示。跳过与开通会员都会关闭文章页；在其他页面上则调用 [onDismiss]。
         */
        @JvmStatic
        fun showTrialLimitDialog(activity: Activity, onDismiss: () -> Unit = TrialLimitDialogNoop) {
            // Shows nothing once the activity is finishing or destroyed.
            if (activity.isFinishing || activity.isDestroyed) return
            NoVipDialog(
                activity,
                TrialLimitDialogDismiss(activity, onDismiss),
                TrialLimitDialogUpgrade(activity, onDismiss)
            ).show()
        }
    }

    override fun initData() {
        // The page is locked to landscape before any view work.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        articleId = intent.getLongExtra("articleId", 0L)
        coverImg = intent.getStringExtra("coverImg").orEmpty()
        isInternalDebug = intent.getBooleanExtra("isInternalDebug", false)
        // playOnly is true unless the caller passed isVideo = true.
        playOnly = !intent.getBooleanExtra("isVideo", false)
        hideSystemBars()

        // Registered here and removed in onDestroy; the two calls must stay paired.
        PlaybackManager.listeners.add(this)
        binding.mediaPlayerView.callbacks.add(this)
        binding.mediaPlayerView.playerOperation = this
        // English subtitles until the user picks another type from the player's menu.
        binding.mediaPlayerView.applySubtitleType(SubtitlesType.ENGLISH, false)
        binding.reviewAnswer.callback = this
        binding.followRead.callback = this
        binding.readAchievement.callback = this
        binding.readAchievement.debugMode = isInternalDebug
    }

    override fun onCreateObserver() {
        // 下一篇（继续阅读或首页推荐）
        observeState(viewModel.tipData) {
            onSuccess = PlayNextArticleHandler(this@ArticleDetailActivity)
            onError = NextArticleErrorHandler(this@ArticleDetailActivity)
        }
        // 跟读录音上传后重新拉取的文章详情，随后请求阅读成果
        observeState(viewModel.reportState) {
            onSuccess = ArticleDetailLoadedHandler(this@ArticleDetailActivity)
            onError = DetailLoadErrorToast
        }
        observeState(viewModel.sessionState) {
            onSuccess = ReadAchievementHandler(this@ArticleDetailActivity)
            onError = ReadAchievementErrorToast
        }
        observeState(viewModel.readReport) {
            onSuccess = ReadReportHandler(this@ArticleDetailActivity)
            onError = ReadReportErrorHandler(this@ArticleDetailActivity)
        }
        observeState(viewModel.readSecondary) {
            onSuccess = ReadReportResultHandler(this@ArticleDetailActivity)
            onError = ProgressSubmitErrorHandler(this@ArticleDetailActivity)
        }
        // Built once outside the observe block. It is called with the success value turned into a
        // string.
        val wordChallengeReported = ArticleDetailActivityOnCreateObserver91(this)
        observeState(viewModel.wordCognitionReport) {
            onSuccess { wordChallengeReported(it.toString()) }
            onError = ArticleDetailActivityOnCreateObserver92(this@ArticleDetailActivity)
        }
        observeState(viewModel.userDetailState) {
            onSuccess = UserStatusHandler(this@ArticleDetailActivity)
            onError = UserStatusErrorHandler(this@ArticleDetailActivity)
        }
    }

    override fun initViewObservable() {
        // Loads the detail only when fetchDetail (default true) is set and the id is positive.
        // Started with articleId 0, the page instead asks for the next article through tipData.
        if (intent.getBooleanExtra("fetchDetail", true) && articleId > 0) {
            showDialog()
            // The loading dialog shown above is dismissed in both the success and the error
            // branch.
            viewModel.request({ viewModel.getArticleDetail(articleId) }, {
                dismissDialog()
                BindArticleDetailHandler(this).invoke(it)
            }, {
                dismissDialog()
                AnimationDetailErrorToast.invoke(it)
            })
        } else {
            // tipData is emptied before launchRequest writes its result into it.
            viewModel.tipData.value = null
            viewModel.launchRequest(ContinueArticleDetailContinuation(null), viewModel.tipData, true)
        }
    }

    override fun getHomeContinuousGuideBinding(): ViewHomeContinuousGuideBinding = binding.homeContinuousGuide

    /**
     * 绑定文章并从关卡 1 开始播放动画。
     */
    fun bindArticleDetail(detail: ArticleDetailBean) {
        articleDetail = detail
        // Keeps the intent's id when the detail carries none.
        if (detail.articleId > 0) articleId = detail.articleId
        articleCollected = detail.isCollected == 1
        // Every per-article field is reset here, so a replay or the next article starts level 1
        // with progress 0, no answers and a fresh reading clock.
        currentLevel = 1
        animationProgress = 0
        animationReported = false
        readHistoryId = 0L
        wordChallengeAnswers.clear()
        pendingWordChallengeAnswerIsLast = null
        clearReadingTime()

        val playerView = binding.mediaPlayerView
        playerView.setFavoriteSelected(articleCollected)
        playerView.setSubtitles(detail.englishText.orEmpty())
        val cover = detail.animationImgUrl.ifBlank { coverImg }
        // One playlist item whose id is the article id as a string, with no nodes.
        val item = MediaPlayItem(articleId.toString(), detail.animationVideoUrl, detail.title, cover, emptyList<MediaNode>())
        // Built from the detail's video URL, title and cover, with the one-item list starting at
        // index 0 in ORDER mode. The remaining positional flags are passed as shown.
        val config = MediaPlayerConfig(
            detail.animationVideoUrl, detail.title, cover,
            listOf(item), 0, PlayMode.ORDER,
            false, null, false,
            true, true, true, true, true,
            true, false, true, true,
            emptyList(), articleId.toString()
        )
        playerView.config = config
        // The view and PlaybackManager receive the same config object.
        PlaybackManager.init(this, config)
        hideSystemBars()
    }

    /** 继续阅读拿到的下一篇，从头开始。 */
    fun playNextArticle(nextArticle: ArticleDetailBean) {
        // Hides the achievement panel and resets the level 3 and level 2 views before the new
        // article is bound.
        closeReadAchievement()
        binding.followRead.reset()
        binding.reviewAnswer.resetSession(false)
        // Keeps the intent's articleId in step with the article now shown.
        intent.putExtra("articleId", nextArticle.articleId)
        bindArticleDetail(nextArticle)
    }

    fun backToHome() {
        VoicePlayer.onPlayEnd = null
        VoicePlayer.stop()
        val intent = Intent(this, HomeActivity::class.java).apply {
            // CLEAR_TASK together with NEW_TASK removes the task's existing activities, so
            // HomeActivity starts a fresh task.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            putExtra("refreshHome", true)
        }
        startActivity(intent)
        finish()
    }

    fun hideSystemBars() {
        // From Android 11 the insets controller hides the bars, and a swipe shows them only
        // briefly. Older versions fall back to the immersive-sticky flags. It is called again
        // after most UI changes on this page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.run {
                hide(WindowInsets.Type.systemBars())
                systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        } else {
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_FULLSCREEN)
        }
    }

    /** 阅读时长从现在重新计。 */
    fun clearReadingTime() {
        readingMillis = 0L
        // The clock restarts even if the page is not resumed. readingSeconds then counts from this
        // call until the next onPause.
        readingSince = SystemClock.elapsedRealtime()
    }

    private fun readingSeconds(): Int {
        // Example: readingMillis 4500 plus a running span of 2700 gives 7200 ms, which truncates
        // to 7 seconds.
        val running = if (readingSince > 0) SystemClock.elapsedRealtime() - readingSince else 0L
        return ((readingMillis + running) / 1000L).toInt()
    }

    /**
     * Returns 1 when the detail's readStatus.num is above 0. A missing detail or status counts as
     * 0.
     */
    private fun isReread(): Int = if ((articleDetail?.readStatus?.num ?: 0) > 0) 1 else 0

    /**
     * Sends the enum ordinal, so reordering SubtitlesType changes the reported numbers.
     */
    private fun subtitleType(): Int = binding.mediaPlayerView.currentSubtitlesType.ordinal

    /** 关卡 1：上报动画观看进度与阅读时长。 */
    private fun reportAnimationRead() {
        if (articleId <= 0 || articleDetail == null) return
        // Whole seconds since the page opened; for example, 90_500 ms becomes 90.
        val pageStayTime = ((SystemClock.elapsedRealtime() - pageOpenedAt) / 1000L).toInt()
        // Level 1 passes animationProgress for both progress arguments.
        viewModel.reportRead(
            articleId, 1, animationProgress, animationProgress, readingSeconds(),
            isReread(), readHistoryId, subtitleType(), pageStayTime
        )
        // The clock restarts after the report, so the next level reports only its own time.
        clearReadingTime()
    }

    // ------------------------------------------------------------------ 关卡 2：单词挑战

    private fun startWordChallenge() {
        val detail = articleDetail ?: return
        // New words come first, then review words. Their total count becomes the session length
        // below.
        val groups: List<WordGroupBean> = detail.wordGroups + detail.reviewWordGroups
        currentLevel = 2
        wordChallengeAnswers.clear()
        pendingWordChallengeAnswerIsLast = null
        PlaybackManager.player?.pause()
        // The challenge runs over the player, so playback pauses and full screen is left first.
        if (binding.mediaPlayerView.isFullScreen) binding.mediaPlayerView.setFullScreen(false)
        // With no words, level 2 is reported as done right away and no question is shown.
        if (groups.isEmpty()) {
            reportWordChallengeRead()
            return
        }
        VoiceLibrary.playRandomVoice(this, "articleChallengeStartVoicePlayCount", VoiceLibrary.startVoiceIds)
        // After the 1500 ms loading animation, the session opens at question 1 of groups.size.
        binding.wordChallengeLoading.showLoading("挑战阶段 · 关卡02", false, 1500L) {
            binding.wordChallengeLoading.resetAnimation()
            binding.reviewAnswer.setSession(detail.title, groups, 1, false, 0, groups.size)
            hideSystemBars()
        }
    }

    override fun onOptionSelected(bean: WordCognitionReportReqBean, isLastQuestion: Boolean) {
        recordWordCognition(bean, isLastQuestion)
    }

    /**
     * 记下答案（整组答完后一起上报）。答对时播放提示音后继续，答错时先走错题引导，用户确认后继续。
     */
    private fun recordWordCognition(bean: WordCognitionReportReqBean, isLastQuestion: Boolean) {
        // The copy stamps the page's articleId on each stored answer.
        wordChallengeAnswers.add(bean.copy(articleId = articleId))
        if (bean.correct) {
            binding.reviewAnswer.updateStreak(true, true)
            // Set before the sound starts. continuePendingWordChallengeAnswer uses it at most
            // once, whether it is reached from the sound's callback path or from onResume.
            pendingWordChallengeAnswerIsLast = isLastQuestion
            playSelectCorrectAudio(ArticleDetailActivityRecordWordCognition1(this))
        } else {
            binding.reviewAnswer.updateStreak(true, false)
            // A wrong answer stores nothing pending. The guide's callbacks lead on, and
            // onWrongAnswerAcknowledged advances with the flag it receives.
            binding.reviewAnswer.showWrongAnswerGuide(
                ArticleDetailActivityRecordWordCognition2(this),
                ArticleDetailActivityRecordWordCognition3(this)
            )
        }
    }

    fun continuePendingWordChallengeAnswer() {
        // Cleared before acting so the sound's end and onResume cannot both advance.
        val isLast = pendingWordChallengeAnswerIsLast ?: return
        pendingWordChallengeAnswerIsLast = null
        handleAfterWordChallengeAnswer(isLast)
    }

    private fun handleAfterWordChallengeAnswer(isLastQuestion: Boolean) {
        // Only the last question submits; otherwise the next question is shown.
        if (isLastQuestion) {
            submitWordChallengeResult()
        } else {
            binding.reviewAnswer.moveToNextQuestion()
        }
    }

    /** 整组答案作为单词认知上报；成功后上报关卡 2 的阅读进度。 */
    fun submitWordChallengeResult() {
        // If no answers were recorded, the level 2 read is reported without a cognition report.
        if (wordChallengeAnswers.isEmpty()) {
            reportWordChallengeRead()
            return
        }
        // toList sends a copy, so later clears of wordChallengeAnswers do not change the submitted
        // list.
        viewModel.reportWordCognition(wordChallengeAnswers.toList())
    }

    fun reportWordChallengeRead() {
        // Level 2 always reports 100 for both progress arguments.
        viewModel.reportRead(articleId, 2, 100, 100, readingSeconds(), isReread(), readHistoryId, subtitleType())
    }

    private fun playSelectCorrectAudio(onComplete: () -> Unit) {
        VoicePlayer.play(this, "dialog_voice_select_correct", true, ArticleDetailActivityPlaySelectCorrectAudio1(onComplete))
    }

    fun playSelectIncorrectAudio(onComplete: () -> Unit = ArticleDetailActivityRecordWordCognition4) {
        VoicePlayer.play(this, "dialog_voice_select_incorrect", true, ArticleDetailActivityPlaySelectIncorrectAudio1(onComplete))
    }

    override fun onPlayWordAudio(wordGroupBean: WordGroupBean) {
        val audioUrl = wordGroupBean.pronunciationVideoUrl
        // A blank URL restores the idle speaker and the question panel, and shows a toast instead
        // of playing.
        if (audioUrl.isBlank()) {
            binding.reviewAnswer.showIdleSpeakerState()
            binding.reviewAnswer.showQuestionPanel()
            ToastUtils.showToast("暂无发音音频")
            return
        }
        binding.reviewAnswer.showSpeakingState()
        // When the voice ends, the lambda returns the speaker to idle and shows the question
        // again.
        VoicePlayer.play(this, audioUrl, false) {
            binding.reviewAnswer.showIdleSpeakerState()
            binding.reviewAnswer.showQuestionPanel()
        }
    }

    override fun onQuestionShown(index: Int) {
        hideSystemBars()
    }

    override fun onStopWordAudio() {
        // The end callback is dropped before stopping, the same order used in backToHome and
        // onDestroy.
        VoicePlayer.onPlayEnd = null
        VoicePlayer.stop()
        binding.reviewAnswer.showIdleSpeakerState()
    }

    override fun onWrongAnswerAcknowledged(flag: Boolean) {
        // flag is passed on as the isLastQuestion value.
        handleAfterWordChallengeAnswer(flag)
    }

    // ------------------------------------------------------------------ 关卡 3：单词跟读

    fun showFollowReadPanel() {
        // Runs before the null check, so the challenge view is reset even when there is no detail.
        binding.reviewAnswer.resetSession(true)
        val detail = articleDetail ?: return
        currentLevel = 3
        recordSeconds = 0
        val followRead = binding.followRead
        followRead.reset()
        // Only wordGroups are read here, not the review groups used in level 2. With none, level 3
        // completes at once with empty lists and recordSeconds 0.
        if (detail.wordGroups.isEmpty()) {
            onFollowReadComplete(emptyList(), emptyList())
            return
        }
        followRead.wordGroups = detail.wordGroups
        ImageViewLoader.loadImage(followRead.binding.ivFollowReadCover, detail.animationImgUrl.ifBlank { coverImg })
        followRead.setVisible()
        followRead.initEngine()
        followRead.showWord(0, false)
        // The key is scoped per user. Once the guide has been shown, the first word's
        // pronunciation plays straight away.
        if (SharedPrefsUtils.getBoolean2(HomeUiUtilsKt.userScopedKey("followReadGuideShown"), false)) {
            followRead.playPronunciation()
        } else {
            // The guide waits for the panel's first draw; it plays the word when it is done.
            followRead.finished = true
            val anchor = followRead.binding.ivRecordIdle
            // OneShotPreDrawListener removes itself after the first pre-draw, so the guide starts
            // once.
            OneShotPreDrawListener.add(anchor, FollowReadGuideRunnable(anchor, followRead))
        }
        hideSystemBars()
    }

    override fun onRequestRecordPermission() {
        requestPermission(listOf(Manifest.permission.RECORD_AUDIO), REQUEST_RECORD_AUDIO)
    }

    override fun onPermissionSuccess(requestCode: Int) {
        // Recording starts only after this page's own permission request succeeds.
        if (requestCode == REQUEST_RECORD_AUDIO) binding.followRead.startRecording()
    }

    override fun onPermissionFail(requestCode: Int) {
        if (requestCode == REQUEST_RECORD_AUDIO) ToastUtils.showToast("需要录音权限才能跟读")
    }

    override fun onRecordDurationRecorded(seconds: Int) {
        // Zero and negative durations are ignored.
        if (seconds > 0) recordSeconds += seconds
    }

    /** 跟读完成：记下录音与得分，上报关卡 3；上报成功后上传录音。 */
    override fun onFollowReadComplete(groupIds: List<String>, scores: List<Int>) {
        followReadFiles = groupIds
        followReadScores = scores
        binding.followRead.reset()
        // Level 3 reports recordSeconds as its time; the upload waits for this report's result.
        viewModel.reportRead(articleId, 3, 100, 100, recordSeconds, isReread(), readHistoryId, subtitleType())
    }

    fun uploadFollowReadRecording() {
        // Paths that are not existing files are dropped. Only the first files.size scores are
        // kept.
        val files = followReadFiles.map { File(it) }.filter { it.isFile }
        val scores = followReadScores.take(files.size)
        if (files.isEmpty()) {
            // Without recordings, the achievement is requested with readHistoryId.
            ReadAchievementDetailRequest(this).invoke(readHistoryId)
            return
        }
        val parts = files.map {
            // Each file becomes one multipart part under the same field name, with type
            // audio/mpeg.
            MultipartBody.Part.createFormData("recordingOssKeyList", it.name, it.asRequestBody("audio/mpeg".toMediaType()))
        }
        // Mean score rounded to the nearest whole number; for example, [80, 91] gives 85.5, which
        // becomes 86. No scores gives 0.
        val score = if (scores.isEmpty()) 0 else scores.average().roundToInt()
        showDialog()
        viewModel.request({ UploadReadRecording(articleId, parts, "mp3", score, scores).invoke() }, {
            dismissDialog()
            // The upload's result is passed to ReadAchievementDetailRequest.
            ReadAchievementDetailRequest(this).invoke(it)
        }, {
            dismissDialog()
            RecordUploadErrorToast.invoke(it)
        })
    }

    // ------------------------------------------------------------------ 阅读成果

    fun showReadAchievement(achievement: ReadAchievementBean) {
        PlaybackManager.player?.pause()
        binding.followRead.reset()
        val view = binding.readAchievement
        val panel = view.binding
        panel.tvViewedWords.text = achievement.exposureWordCount.toString()
        // Divides by 60 and rounds up: 61 gives 2, 60 gives 1, and 0 gives 0.
        panel.tvReadTime.text = ((achievement.readTime + 59) / 60).toString()
        // Starts at "0"; fadeAnimator then runs from INITIAL_FLAG to newKnownWordCount.
        panel.tvNewWords.text = "0"
        // The word list comes from the article detail, not from the achievement. Its layout is
        // hidden when the list is empty.
        val words = articleDetail?.targetWords.orEmpty()
        view.newWordsAdapter.models = words
        panel.newWordLayout.setVisibleOrGone(words.isNotEmpty())
        view.continued = false
        // The countdown is cancelled and reset before it starts, so each show begins again at 10S.
        view.cancelCountdown()
        view.remainingMillis = ACHIEVEMENT_COUNTDOWN_MILLIS
        panel.tvCountdown.text = "${ACHIEVEMENT_COUNTDOWN_MILLIS / 1000}S"
        view.setVisible()
        view.fadeAnimator.setIntValues(ReadAchievementView.INITIAL_FLAG, achievement.newKnownWordCount)
        view.fadeAnimator.start()
        view.startCountdown()
        VoiceLibrary.playRandomVoice(this, "animationCompleteVoicePlayCount", VoiceLibrary.completeVoiceIds)
        hideSystemBars()
    }

    fun closeReadAchievement() {
        val view = binding.readAchievement
        // Countdown and animator stop before the view is hidden, so neither keeps running while it
        // is gone.
        view.cancelCountdown()
        view.fadeAnimator.cancel()
        view.setGone()
    }

    override fun onContinueRead() {
        // The flag marks this user-detail request as one that came from continue reading.
        pendingContinueAfterUserDetail = true
        viewModel.getUserDetail()
    }

    override fun onExit() {
        closeReadAchievement()
        finish()
    }

    override fun onReplayArticle() {
        closeReadAchievement()
        // Rebinding the same detail restarts level 1 with all progress cleared.
        articleDetail?.let { bindArticleDetail(it) }
    }

    override fun onShare() {
        val detail = articleDetail ?: return
        // Built on first use and cached.
        val dialog = animationShareDialog ?: AnimationShareDialog(this, viewModel).also { animationShareDialog = it }
        // The callback hides the system bars again after the dialog.
        dialog.show(articleId, detail.title, detail.animationImgUrl.ifBlank { coverImg }) { hideSystemBars() }
    }

    // ------------------------------------------------------------------ 播放器回调

    /** 字幕菜单选中的字幕类型：按所选类型重新排布字幕。 */
    override fun onReAttachSubtitlesType(type: SubtitlesType) {
        // Lays out the control layer clControl again for the chosen type.
        ReattachLayoutAction(binding.mediaPlayerView, type).invoke(binding.mediaPlayerView.binding.clControl)
    }

    override fun onPlaybackChanged(isPlaying: Boolean) {}

    override fun onProgressChanged(position: Long, duration: Long) {
        // Ignores an unknown duration, and any progress outside level 1.
        if (duration <= 0 || currentLevel != 1) return
        // Multiplies before dividing to keep integer precision; for example, 45_000 of 180_000
        // gives 25. Seeking back never lowers the stored value.
        val progress = (position * 100 / duration).toInt().coerceIn(0, 100)
        if (progress > animationProgress) animationProgress = progress
    }

    override fun onPlayItemChanged(item: MediaPlayItem, index: Int) {}

    override fun onNodeReached(node: MediaNode) {}

    override fun onFullScreenChanged(isFullScreen: Boolean) {
        hideSystemBars()
    }

    override fun onError(error: PlaybackException) {}

    /** 动画播完：上报关卡 1，然后进入单词挑战。 */
    override fun onPlayEnded() {
        // Runs once per bind, and only during level 1.
        if (currentLevel != 1 || animationReported) return
        animationReported = true
        animationProgress = 100
        reportAnimationRead()
        // With playOnly set, the page stops after level 1.
        if (!playOnly) startWordChallenge()
    }

    override fun onBackClick() {
        finish()
    }

    override fun onFavoriteClick() {
        if (articleId <= 0) return
        // Sends the toggled state: a collected article sends 0, an uncollected one sends 1.
        val params = hashMapOf<String, Any?>("articleId" to articleId, "isCollected" to if (articleCollected) 0 else 1)
        viewModel.request({ CollectArticleRequest(params) }, ArticleCollectHandler(this), ArticleOperationErrorToast)
    }

    /** The player view loads the item again itself; the page only keeps its bars hidden. */
    override fun onRetry() {
        hideSystemBars()
    }

    /** 画中画：按 16:9 进入，Android 12 起离开页面时自动进入。 */
    override fun onPictureInPictureRequested(view: ZKMediaPlayerView) {
        // Picture-in-picture needs Android 8.0 (O) or later.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val builder = PictureInPictureParams.Builder().setAspectRatio(Rational(16, 9))
        // Auto-enter on leaving is set only on Android 12 (S) or later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PipParamsUtils.setAutoEnter(builder, true)
        }
        enterPictureInPictureMode(builder.build())
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        binding.mediaPlayerView.applyPipMode(isInPictureInPictureMode)
    }

    // ------------------------------------------------------------------ 生命周期

    override fun onResume() {
        super.onResume()
        // Starts the clock only when it is stopped; clearReadingTime may already have started it.
        if (readingSince <= 0) readingSince = SystemClock.elapsedRealtime()
        // The second way a pending correct answer moves on, besides the sound's end.
        continuePendingWordChallengeAnswer()
        hideSystemBars()
    }

    override fun onPause() {
        // The elapsed foreground span is added to the total, and the clock stops.
        if (readingSince > 0) {
            readingMillis += SystemClock.elapsedRealtime() - readingSince
            readingSince = 0L
        }
        // Leaving while the animation still plays reports how far it got.
        if (isFinishing && currentLevel == 1 && !animationReported && animationProgress > 0) {
            animationReported = true
            reportAnimationRead()
        }
        super.onPause()
    }

    override fun onBackPressed() {
        // In full screen, Back only leaves full screen.
        if (binding.mediaPlayerView.isFullScreen) {
            binding.mediaPlayerView.setFullScreen(false)
            return
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        // Undoes the registrations from initData, stops voice and follow-read, then resets
        // PlaybackManager.
        PlaybackManager.listeners.remove(this)
        binding.mediaPlayerView.callbacks.remove(this)
        binding.followRead.reset()
        VoicePlayer.onPlayEnd = null
        VoicePlayer.stop()
        PlaybackManager.reset()
        super.onDestroy()
    }
}

/*
 * Runs a full-screen, landscape word-review session. It loads word groups through HomeViewModel,
 * hands them to a WordChallengeView, reports each chosen answer, and moves on only after the
 * report succeeds; at the end it shows a summary panel. The challenge view's callbacks lead to
 * reportReviewAnswer, and the wordCognitionReport observer then reads the pending-answer fields to
 * update the counts, play feedback audio, and either advance or finish. The isFromCheckWord flag
 * picks the request, the report's sourceType, the title, image preloading and whether the summary
 * offers another round. On the normal path a CompletableDeferred holds the questions back until
 * the loading transition ends.
 */
package com.lorrarex.home.ui.activity

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController

import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope

import com.lorrarex.cartoon.R
import com.lorrarex.common.base.activity.BaseActivity
import com.lorrarex.common.ext.observeState
import com.lorrarex.common.imageloader.enqueuePreloadImage
import com.lorrarex.common.utils.SharedPrefsUtils
import com.lorrarex.common.utils.ToastUtils
import com.lorrarex.common.utils.ViewUtils
import com.lorrarex.home.bean.WordCognitionReportReqBean
import com.lorrarex.home.bean.WordGroupBean
import com.lorrarex.home.bean.wordOptionPreloadUrls
import com.lorrarex.home.databinding.ActivityWordReviewBinding
import com.lorrarex.home.ui.viewmodel.HomeViewModel
import com.lorrarex.home.ui.viewmodel.WordReviewGroupsRequest
import com.lorrarex.home.ui.viewmodel.WordUnverifiedGroupsRequest
import com.lorrarex.home.ui.widget.GuideOverlay
import com.lorrarex.home.ui.widget.WordChallengeView
import com.lorrarex.home.ui.widget.WordReviewCompleteView
import com.lorrarex.home.utils.VoiceLibrary
import com.lorrarex.home.utils.VoicePlayer

import network.executeRequest

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch

import java.util.Locale

class WordReviewActivity : BaseActivity<ActivityWordReviewBinding, HomeViewModel>() {

    /**
     * Read from the launch intent in initData, which runs before initViewObservable calls
     * loadReviewGroups, because that call picks its request from this flag.
     */
    private var isFromCheckWord = false

    /**
     * Epoch millis set by resetReviewStats; 0 means no batch has started, and
     * getReviewElapsedSeconds then reports 0.
     */
    private var reviewStartTime = 0L
    /**
     * Both counts grow only in handleReportSuccess, so an answer whose report failed is never
     * counted.
     */
    private var answeredCount = 0
    private var correctCount = 0
    private var reviewGroups: List<WordGroupBean> = emptyList()
    /**
     * Makes finishReview show the summary and play its voice once per batch; cleared when a new
     * non-empty batch arrives.
     */
    private var reviewFinished = false
    /**
     * Completed by the loading animation's end callback. It stays null on the check-word path, so
     * the await in handleWordReviewGroups returns at once.
     */
    private var reviewLoadingCompletion: CompletableDeferred<Unit>? = null
    /**
     * The answer waiting for the server to confirm it. handleReportSuccess consumes it and returns
     * early when it is null, so a success with nothing pending does nothing.
     */
    var pendingAnswer: WordCognitionReportReqBean? = null
    /**
     * Non-null only between a confirmed correct answer and its advance.
     * continuePendingCorrectAnswer reads it and clears it.
     */
    private var pendingCorrectAnswerIsLastQuestion: Boolean? = null
    var pendingAnswerIsLastQuestion = false

    companion object {
        /**
         * The extra key must match the one read in initData.
         */
        fun start(context: Context, isFromCheckWord: Boolean = false) {
            context.startActivity(
                Intent(
                    context,
                    WordReviewActivity::class.java
                ).putExtra("isFromCheckWord", isFromCheckWord)
            )
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_word_review

    override fun initData() {
        val isFromCheckWord = intent.getBooleanExtra("isFromCheckWord", false)
        this.isFromCheckWord = isFromCheckWord
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        // Edge-to-edge drawing plus hidden bars gives an immersive layout. hideSystemBars is
        // called again after later UI changes and in onResume.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        hideSystemBars()
    }

    override fun initViewObservable() {
        // The listener returns the insets unchanged and applies no padding, so content lays out
        // under the system-bar areas.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets -> insets }

        ViewUtils.setOnClickThrottled(binding.btnBack) { closePage() }

        binding.reviewAnswer.callback = object : WordChallengeView.WordChallengeCallback {
            // A wrong answer advances only when the user acknowledges the guide shown by
            // handleReportSuccess.
            override fun onWrongAnswerAcknowledged(isLastQuestion: Boolean) {
                handleAfterAnswer(isLastQuestion)
            }

            // Choosing an option does not advance; the next step waits for the report result.
            override fun onOptionSelected(
                answerRecord: WordCognitionReportReqBean,
                isLastQuestion: Boolean
            ) {
                reportReviewAnswer(answerRecord, isLastQuestion)
            }

            override fun onPlayWordAudio(wordGroup: WordGroupBean) {
                playWordAudio(wordGroup)
            }

            override fun onStopWordAudio() {
                stopWordAudio()
            }

            // Runs only on the check-word path. It preloads the option images for the following
            // question, e.g. showing index 3 queues question 4's URLs with duplicates removed,
            // unless the preference is off (it defaults to on).
            override fun onQuestionShown(index: Int) {
                if (!this@WordReviewActivity.isFromCheckWord) return
                val urls = wordOptionPreloadUrls(reviewGroups, index + 1, 1).distinct()
                if (SharedPrefsUtils.getBoolean("imagePreloadEnabled", true)) {
                    for (url in urls) {
                        enqueuePreloadImage(applicationContext, url)
                    }
                }
            }
        }

        binding.reviewComplete.callback = object : WordReviewCompleteView.Callback {
            override fun onContinueReview() {
                loadReviewGroups()
            }

            override fun onWatchAnimation() {
                backToHome()
            }
        }

        loadReviewGroups()
    }

    override fun onCreateObserver() {
        // rewardData carries the group list. On failure the loading view is hidden before the page
        // closes.
        observeState(viewModel.rewardData) {
            onSuccess { handleWordReviewGroups(it) }
            onError {
                binding.wordChallengeLoading.hideLoading()
                ToastUtils.showToast(it.message.ifBlank { "获取巩固题目失败" })
                closePage()
            }
        }

        // On failure the pending answer is dropped and the view's question state is reset so the
        // user can answer again; the counts stay unchanged.
        observeState(viewModel.wordCognitionReport) {
            onSuccess { handleReportSuccess() }
            onError {
                pendingAnswer = null
                pendingAnswerIsLastQuestion = false
                binding.reviewAnswer.resetQuestionState()
                ToastUtils.showToast(it.message.ifBlank { "巩固上报失败，请重试" })
            }
        }
    }

    /**
     * Replays the word audio when the question is waiting for its reveal, has no answer yet and no
     * guide overlay is current. It then completes any correct-answer advance still waiting, e.g.
     * one whose feedback audio was cut off by the pause.
     */
    override fun onResume() {
        super.onResume()
        if (binding.reviewAnswer.isVisible
            && binding.reviewAnswer.pendingReveal
            && !binding.reviewAnswer.answered
            && GuideOverlay.current == null
        ) {
            binding.reviewAnswer.currentGroup?.let { binding.reviewAnswer.callback?.onPlayWordAudio(it) }
        }
        continuePendingCorrectAnswer()
        hideSystemBars()
    }

    /**
     * Audio is stopped before super.onPause so nothing keeps playing in the background.
     */
    override fun onPause() {
        stopWordAudio()
        super.onPause()
    }

    /**
     * Goes through closePage so the transition state and audio are cleared, the same as the back
     * button.
     */
    override fun onBackPressed() {
        closePage()
    }

    /**
     * A correct answer stores its last-question flag and advances only when the correct-answer
     * audio ends. A wrong answer shows the guide with the incorrect sound, and the advance comes
     * from onWrongAnswerAcknowledged.
     */
    private fun handleReportSuccess() {
        val answer = pendingAnswer ?: return
        val isLastQuestion = pendingAnswerIsLastQuestion
        pendingAnswer = null
        pendingAnswerIsLastQuestion = false
        answeredCount += 1
        if (answer.correct) {
            correctCount += 1
        }

        if (answer.correct) {
            pendingCorrectAnswerIsLastQuestion = isLastQuestion
            binding.reviewAnswer.updateStreak(true, false)
            playSelectCorrectAudio { continuePendingCorrectAnswer() }
            return
        }

        binding.reviewAnswer.updateStreak(false, true)
        binding.reviewAnswer.showWrongAnswerGuide({ playSelectIncorrectAudio() }, null)
    }

    /**
     * The flag is cleared before acting, so although both the audio callback and onResume call
     * this, the advance runs at most once.
     */
    fun continuePendingCorrectAnswer() {
        val isLastQuestion = pendingCorrectAnswerIsLastQuestion ?: return
        pendingCorrectAnswerIsLastQuestion = null
        handleAfterAnswer(isLastQuestion)
    }

    /**
     * The last question opens the summary; any other question moves to the next one.
     */
    private fun handleAfterAnswer(isLastQuestion: Boolean) {
        if (isLastQuestion) {
            finishReview()
        } else {
            binding.reviewAnswer.moveToNextQuestion()
        }
    }

    /**
     * Clears every pending answer state and stops audio so a reload from the summary carries
     * nothing stale. rewardData is emptied before each request.
     */
    private fun loadReviewGroups() {
        pendingAnswer = null
        pendingAnswerIsLastQuestion = false
        pendingCorrectAnswerIsLastQuestion = null
        stopWordAudio()
        ViewUtils.setGone(binding.reviewComplete)
        if (isFromCheckWord) {
            viewModel.rewardData.value = null
            viewModel.executeRequest(WordUnverifiedGroupsRequest(), viewModel.rewardData, true)
        } else {
            // The transition starts before the request, so the animation and the network call run
            // in parallel, and the questions appear only after both finish.
            startReviewTransition()
            viewModel.rewardData.value = null
            viewModel.executeRequest(WordReviewGroupsRequest(10, applicationContext), viewModel.rewardData)
        }
    }

    /**
     * An empty list hides loading and closes the page. Otherwise stats reset at once, but the
     * questions appear only after any transition completes.
     */
    private fun handleWordReviewGroups(groups: List<WordGroupBean>) {
        if (groups.isEmpty()) {
            binding.wordChallengeLoading.hideLoading()
            ToastUtils.showToast("暂无可巩固单词")
            closePage()
            return
        }
        resetReviewStats()
        reviewFinished = false
        ViewUtils.setGone(binding.reviewComplete)
        lifecycleScope.launch {
            // Wait for the stage transition animation before showing the questions
            reviewLoadingCompletion?.await()
            // The await can resume after the activity has started finishing, so nothing is touched
            // then.
            if (isFinishing || isDestroyed) return@launch
            clearReviewTransitionState()
            binding.wordChallengeLoading.hideLoading()
            showReviewChallenge(groups)
        }
        hideSystemBars()
    }

    private fun resetReviewStats() {
        reviewStartTime = System.currentTimeMillis()
        answeredCount = 0
        correctCount = 0
    }

    private fun reportReviewAnswer(
        answerRecord: WordCognitionReportReqBean,
        isLastQuestion: Boolean
    ) {
        // The copy sets sourceType by mode and clears articleId. The same object is kept as
        // pendingAnswer and sent to the server.
        val report =
            answerRecord.copy(sourceType = if (isFromCheckWord) 3 else 2, articleId = null)
        pendingAnswer = report
        pendingAnswerIsLastQuestion = isLastQuestion
        viewModel.reportWordCognition(listOf(report))
    }

    private fun showReviewChallenge(groups: List<WordGroupBean>) {
        // Kept so onQuestionShown can look up later questions by index for preloading.
        reviewGroups = groups
        binding.reviewAnswer.startChallenge("单词巩固", groups, 2)
        if (isFromCheckWord) binding.reviewAnswer.setTitle("词汇量检测")
        hideSystemBars()
    }

    private fun finishReview() {
        if (reviewFinished) return
        reviewFinished = true
        binding.reviewAnswer.resetSession(false)
        val reviewComplete = binding.reviewComplete
        // Shown as mm:ss, e.g. 125 s gives 2 and 5, shown as "02:05". Minutes are not capped, so
        // 6000 s shows "100:00".
        val durationSeconds = getReviewElapsedSeconds().coerceAtLeast(0)
        val completeBinding = reviewComplete.binding
        if (!isFromCheckWord) {
            ViewUtils.setVisible(completeBinding.btnContinueReview)
        } else {
            // INVISIBLE keeps the button's layout space on the check-word path, whereas gone would
            // drop it.
            completeBinding.btnContinueReview.visibility = View.INVISIBLE
        }
        completeBinding.tvReviewCount.text = answeredCount.coerceAtLeast(0).toString()
        completeBinding.tvCorrectCount.text = correctCount.coerceAtLeast(0).toString()
        completeBinding.tvReviewTime.text =
            String.format(Locale.US, "%02d:%02d", durationSeconds / 60, durationSeconds % 60)
        ViewUtils.setVisible(reviewComplete)
        VoiceLibrary.playRandomVoice(this, "reviewCompleteVoicePlayCount", VoiceLibrary.reviewVoiceIds)
        hideSystemBars()
    }

    /**
     * Integer division truncates, e.g. 1999 ms gives 1 s; a clock moved backwards gives 0 instead
     * of a negative value.
     */
    private fun getReviewElapsedSeconds(): Int =
        if (reviewStartTime <= 0L) 0
        else (((System.currentTimeMillis() - reviewStartTime) / 1000L).toInt()).coerceAtLeast(0)

    private fun playWordAudio(wordGroup: WordGroupBean) {
        val audioUrl = wordGroup.pronunciationVideoUrl
        // With no URL the idle speaker and question panel are restored at once, so the question
        // can still be answered.
        if (audioUrl.isBlank()) {
            binding.reviewAnswer.showIdleSpeakerState()
            binding.reviewAnswer.showQuestionPanel()
            ToastUtils.showToast("暂无发音音频")
            return
        }
        binding.reviewAnswer.showSpeakingState()
        VoicePlayer.play(this, audioUrl, false) {
            binding.reviewAnswer.showIdleSpeakerState()
            binding.reviewAnswer.showQuestionPanel()
        }
    }

    private fun stopWordAudio() {
        // VoicePlayer.onPlayEnd is cleared before stopping, so no earlier end callback stays
        // attached.
        VoicePlayer.onPlayEnd = null
        VoicePlayer.stop()
        binding.reviewAnswer.showIdleSpeakerState()
    }

    private fun playSelectIncorrectAudio() {
        VoicePlayer.play(this, "dialog_voice_select_incorrect", true, null)
    }

    private fun playSelectCorrectAudio(onComplete: () -> Unit) {
        VoicePlayer.play(this, "dialog_voice_select_correct", true) { onComplete() }
    }

    private fun startReviewTransition() {
        reviewLoadingCompletion = CompletableDeferred()
        // Shows the stage loading view for 1500 ms; its end callback releases the waiting
        // coroutine in handleWordReviewGroups.
        binding.wordChallengeLoading.showLoading("巩固阶段 · 关卡02", true, 1500L) {
            reviewLoadingCompletion?.complete(Unit)
        }
    }

    private fun clearReviewTransitionState() {
        reviewLoadingCompletion = null
    }

    private fun closePage() {
        clearReviewTransitionState()
        stopWordAudio()
        finish()
    }

    private fun backToHome() {
        stopWordAudio()
        val intent = Intent(this, HomeActivity::class.java).apply {
            // NEW_TASK with CLEAR_TASK starts HomeActivity as the only activity in a fresh task,
            // with the refreshHome extra set.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            putExtra("refreshHome", true)
        }
        startActivity(intent)
        finish()
    }

    private fun hideSystemBars() {
        // On API 30 and above the insets controller hides the bars, and a swipe shows them
        // briefly. Older versions use the deprecated immersive-sticky flags.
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
}

/*
 * Runs a landscape, full-screen word test. The view model loads a list of word groups, and each
 * group becomes one page in a ViewPager2 that cannot be swiped. The user answers one question at a
 * time by tapping an option or skipping. Each answer is stored in answerRecords right away and
 * then reported through launchRequest into spokenState; answeredCount rises only when that report
 * succeeds, and only then does the flow move to the next question, finish, or open a dialog.
 * Normal completion and the exit dialog both send a completion request into lessonState, whose
 * result opens the completion screen or goes home, and a user-detail check settles the case where
 * that request fails. The answerAdvancing flag blocks input while a report or transition is in
 * flight, activeIndex marks the furthest question reached, and progress is saved to the
 * instance-state bundle and rebuilt when the activity is recreated.
 */
package com.lorrarex.home.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.reflect.TypeToken
import com.lorrarex.cartoon.R
import com.lorrarex.common.base.activity.BaseActivity
import com.lorrarex.common.base.viewmodel.launchRequest
import com.lorrarex.common.ext.collectEvents
import com.lorrarex.common.ext.collectStates
import com.lorrarex.common.ext.onError
import com.lorrarex.common.ext.onSuccess
import com.lorrarex.common.imageloader.preloadImages
import com.lorrarex.common.utils.JsonUtils
import com.lorrarex.common.utils.SharedPrefsUtils
import com.lorrarex.common.utils.ToastUtils
import com.lorrarex.common.utils.ViewUtils
import com.lorrarex.common.utils.bindPressEffect
import com.lorrarex.home.bean.WordGroupBean
import com.lorrarex.home.bean.WordOptionBean
import com.lorrarex.home.bean.WordTestReportReqBean
import com.lorrarex.home.bean.wordOptionPreloadUrls
import com.lorrarex.home.databinding.ActivityWordTestBinding
import com.lorrarex.home.ui.adapter.FragmentListAdapter
import com.lorrarex.home.ui.dialog.ChallengeDialog
import com.lorrarex.home.ui.dialog.ChallengeDialog.ChallengeDialogType
import com.lorrarex.home.ui.fragment.WordTestQuestionFragment
import com.lorrarex.home.ui.viewmodel.CompleteWordTestRequest
import com.lorrarex.home.ui.viewmodel.HomeViewModel
import com.lorrarex.home.ui.viewmodel.ReportWordTestContinuation
import com.lorrarex.home.utils.PageSelectedListener
import com.lorrarex.home.utils.VoicePlayer
import com.lorrarex.home.utils.userScopedKey
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class WordTestActivity : BaseActivity<ActivityWordTestBinding, HomeViewModel>() {
    companion object {
        private const val STATE_GROUPS = "state_groups"
        private const val STATE_CURRENT_INDEX = "state_current_index"
        private const val STATE_ACTIVE_INDEX = "state_active_index"
        private const val STATE_ANSWERED_COUNT = "state_answered_count"
        private const val STATE_ANSWER_RECORDS = "state_answer_records"

        /**
         * Opens the test with no extras, so initViewObservable chooses between restoring saved
         * state, showing the start tip dialog, or loading the questions directly.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, WordTestActivity::class.java))
        }

        /**
         * Sets the showComplete extra, which makes initViewObservable skip the questions and send
         * the completion request at once.
         */
        fun startComplete(context: Context) {
            context.startActivity(
                Intent(context, WordTestActivity::class.java)
                    .putExtra("showComplete", true)
            )
        }

        /**
         * The insets are handed back unchanged; the test page applies no padding of its own.
         */
        @JvmStatic
        fun applyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat = insets
    }

    /**
     * Holds one WordTestQuestionFragment per word group, in the same order as currentGroups;
     * refreshQuestionPage looks pages up by this index, so the list must be rebuilt whenever the
     * groups change.
     */
    private val fragments = ArrayList<Fragment>()
    /**
     * Start indices, all multiples of 10, of image preload windows already requested; when add
     * returns false, the same window is not preloaded a second time.
     */
    private val scheduledPreloadWindowStarts = linkedSetOf<Int>()
    lateinit var viewPager: ViewPager2
    /**
     * The question list for the whole test; every index used by the pager, answerRecords and the
     * progress counters refers into this list.
     */
    private var currentGroups: List<WordGroupBean> = emptyList()

    /**
     * Index of the page on screen, which is behind activeIndex while the user reviews earlier
     * answers.
     */
    private var currentIndex = 0

    /**
     * The furthest question the user has reached; pages before it are history that can be viewed
     * but not answered, and showNextQuestion only ever advances it by one.
     */
    private var activeIndex = 0

    /**
     * Counts the answers whose report succeeded; it drives the answered counter, the 200-answer
     * stop, and which records count as correct.
     */
    private var answeredCount = 0

    private var currentWordTestEntered = false

    private var hasChallengeStarted = false

    /**
     * Set when an answer or skip is sent. It is cleared after the next question is shown, when the
     * report fails, or when a failed completion is reset. While it is true, option taps,
     * navigation buttons and the speaker are ignored.
     */
    private var answerAdvancing = false

    /**
     * Guards both completion paths so that only one completion request is in flight; it is cleared
     * only when completion fails and the user stays on the test.
     */
    private var leavingByCompletion = false

    /**
     * Set when completion starts: true after the exit dialog, so success goes home, and false for
     * the normal end, so success opens the completion screen.
     */
    private var shouldBackHomeAfterComplete = false
    private var pendingCompleteErrorMessage = ""
    /**
     * The report for the answer awaiting the server. The success handler reads its correctness and
     * then clears it; a success event that arrives while it is null is ignored.
     */
    private var pendingAnswer: WordTestReportReqBean? = null
    private var pendingAnswerIsLastQuestion = false
    /**
     * True only while the user detail is fetched after a failed completion request, so
     * userDetailState results from other causes are not treated as a completion check.
     */
    private var checkingCompletionAfterFailure = false

    /**
     * Maps a question index to the option chosen for it. Having a key is what marks a question as
     * answered, and insertion order is kept when the records are saved.
     */
    private val answerRecords = linkedMapOf<Int, AnswerRecord>()

    data class AnswerRecord(
        val selectedWordId: Long,
    )

    /**
     * A flat form of an answer record that carries its index, so the map can be written to the
     * instance-state bundle as a JSON list.
     */
    data class SavedAnswerRecord(
        val index: Int,
        val selectedWordId: Long,
    )

    override fun getLayoutId(): Int {
        return R.layout.activity_word_test
    }

    override fun initData() {
        requestedOrientation = android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        WindowCompat.setDecorFitsSystemWindows(window, false)
        hideSystemBars()
        // The old value is read before true is written, so only this user's first entry sees false
        // and gets the start tip dialog.
        currentWordTestEntered = SharedPrefsUtils.getBoolean2(userScopedKey("wordTestEntered"), false)
        SharedPrefsUtils.putBoolean2(userScopedKey("wordTestEntered"), true)
    }

    override fun initViewObservable() {
        viewPager = binding.viewPager

        // The listener hands the insets back without applying any padding of its own.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets -> insets }
            ViewUtils.setOnClickThrottled(binding.btnBack) {
                showExitConfirmDialog()
            }
            setupPageActions()

            // Order matters here. The completion extra wins over saved state, and a successful
            // restore rebuilds the pager without reloading. Groups are fetched only when neither
            // applies, and on first entry only after the tip dialog closes.
            if (intent.getBooleanExtra("showComplete", false)) {
                completeAndShowPage()
            } else if (restoreChallengeState(savedInstanceState)) {
                hideSystemBars()
            } else if (!currentWordTestEntered) {
                ChallengeDialog(
                    context = this,
                    type = ChallengeDialogType.START_TIP,
                    audioPath = "dialog_voice_word_test_start_tip",
                    closeAction = {
                        viewModel.getWordTestGroups(applicationContext)
                    },
                ).show()
            } else {
                viewModel.getWordTestGroups(applicationContext)
            }
    }

    override fun onCreateObserver() {
        // A repeat delivery of the groups is ignored by handleWordTestGroups once a challenge is
        // running; a load failure returns home without a completion request.
        this.collectStates(viewModel.wordTestGroups) {
            onSuccess { groups ->
                handleWordTestGroups(groups)
            }

            onError { error ->
                ToastUtils.showToast(error.message.ifBlank { "获取测字题目失败" })
                backToHome()
            }
        }

        // This is the result of an answer report. On failure, the local answer is rolled back by
        // removing the record at currentIndex and redrawing that page, so the question can be
        // answered again.
        this.collectEvents(viewModel.spokenState) {
            onSuccess { result ->
                handleWordTestReportSuccess(result.code)
            }

            onError { error ->
                answerAdvancing = false
                pendingAnswer = null
                pendingAnswerIsLastQuestion = false
                answerRecords.remove(currentIndex)
                refreshQuestionPage(currentIndex)
                updateActionButtons()
                ToastUtils.showToast(error.message.ifBlank { "测字上报失败" })
            }
        }

        // A failed completion does not end the test at once; instead it fetches the user detail
        // and lets that result decide what happens next.
        this.collectEvents(viewModel.lessonState) {
            onSuccess {
                handleWordTestCompleteResult()
            }

            onError { error ->
                pendingCompleteErrorMessage = error.message.ifBlank { "完成测字失败" }
                checkingCompletionAfterFailure = true
                viewModel.getUserDetail()
            }
        }

        this.collectStates(viewModel.userDetailState) {
            onSuccess { user ->
                if (checkingCompletionAfterFailure) {
                    checkingCompletionAfterFailure = false
                    // A test value of 2 is handled like a successful completion despite the error;
                    // any other value shows the saved error and keeps the user on the test.
                    if (user.test == 2) {
                        handleWordTestCompleteResult()
                    } else {
                        resetCompletionFailureState()
                    }
                }
            }

            onError {
                if (checkingCompletionAfterFailure) {
                    checkingCompletionAfterFailure = false
                    resetCompletionFailureState()
                }
            }
        }
    }

    /**
     * Builds one fragment per group and turns off swiping, so pages change only through
     * setCurrentItem. The offscreen limit keeps up to 10 pages alive and never goes below 1, since
     * ViewPager2 rejects 0; for example, 3 groups give a limit of 3 and 25 groups give 10. The
     * page callback keeps currentIndex, the progress text and the buttons in step with the page on
     * screen.
     */
    private fun setupViewPager(groups: List<WordGroupBean>) {
        fragments.clear()
        groups.forEachIndexed { index, _ ->
            // After recreation the pager shows the pages the fragment manager restored, so those are
            // the ones kept here.
            fragments.add(supportFragmentManager.findFragmentByTag("f$index") ?: WordTestQuestionFragment.newInstance(index))
        }
        binding.viewPager.adapter = FragmentListAdapter(this, fragments)
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.offscreenPageLimit = groups.size.coerceAtMost(10).coerceAtLeast(1)
        binding.viewPager.registerOnPageChangeCallback(PageSelectedListener { page ->
            currentIndex = page
            updateQuestionProgress()
            updateActionButtons()
        })
    }

    /**
     * Returns null instead of throwing when the index is outside currentGroups.
     */
    fun getQuestion(index: Int): WordGroupBean? {
        return currentGroups.getOrNull(index)
    }

    private fun isCurrentQuestionAnswered(index: Int = currentIndex): Boolean {
        return answerRecords.containsKey(index)
    }

    /**
     * An option can be chosen only when no answer is in flight, the question has no record yet,
     * and the question is not before activeIndex.
     */
    fun canSelectOption(index: Int): Boolean {
        return !answerAdvancing && !isCurrentQuestionAnswered(index) && !isReviewingHistory(index)
    }

    /**
     * Records the answer before the report is sent, so the page can show the correct and wrong
     * backgrounds at once, and keeps the report in pendingAnswer for the success handler. Whether
     * this is the last question depends on the index: with 5 groups lastIndex is 4, so only index
     * 4 sets the flag.
     */
    fun selectOption(index: Int, option: WordOptionBean) {
        val group = getQuestion(index) ?: return
        if (!canSelectOption(index)) return

        answerAdvancing = true
        if (!option.correct) vibrateIncorrectAnswer()
        answerRecords[index] = AnswerRecord(selectedWordId = option.wordId)
        refreshQuestionPage(index)
        if (index == currentIndex) updateActionButtons()
        stopWordAudio()
        val params = buildWordTestReportParams(group, option)
        pendingAnswer = params
        pendingAnswerIsLastQuestion = index >= currentGroups.lastIndex

        viewModel.launchRequest(
            ReportWordTestContinuation(viewModel, params, null),
            viewModel.spokenState,
            showLoading = true,
        )
    }

    /**
     * Resets all progress for a fresh list. Window 0 is recorded as already scheduled, matching
     * restore, where the loop always adds 0.
     */
    private fun showChallenge(groups: List<WordGroupBean>) {
        currentGroups = groups
        hasChallengeStarted = true
        currentIndex = 0
        activeIndex = 0
        answeredCount = 0
        answerRecords.clear()
        scheduledPreloadWindowStarts.clear()
        scheduledPreloadWindowStarts += 0
        ViewUtils.setVisible(binding.answerPage)
        showQuestion(0, playAudio = true)
    }

    /**
     * A missing group, or one with no options, ends the test through the completion request.
     * Otherwise the pager jumps to the page without animation, and audio plays only when the page
     * is not history.
     */
    private fun showQuestion(index: Int, playAudio: Boolean) {
        val group = currentGroups.getOrNull(index)
        if (group == null || group.options.isEmpty()) {
            finishChallenge()
            completeAndShowPage()
            return
        }

        currentIndex = index
        binding.tvSpeakerTip.text = group.targetWord
        updateQuestionProgress()
        binding.viewPager.setCurrentItem(index, false)
        stopSpeakerPlayingAnimation()
        updateActionButtons()

        if (playAudio && !isReviewingHistory()) {
            playWordAudio(group)
        }
    }

    /**
     * Asks the fragment at this index to redraw; does nothing if the index is out of range or the
     * page is not a WordTestQuestionFragment.
     */
    fun refreshQuestionPage(index: Int) {
        (fragments.getOrNull(index) as? WordTestQuestionFragment)?.refreshQuestion()
    }

    /**
     * Works out one option's background. Once a question is answered, the correct option always
     * gets the correct background, because that check comes first; a chosen wrong option gets the
     * wrong background. All options of an unanswered page use the normal background.
     */
    fun optionBackground(index: Int, option: WordOptionBean): Int {
        val selectedWordId = answerRecords[index]?.selectedWordId ?: -1L
        return when {
            isCurrentQuestionAnswered(index) && option.correct -> R.drawable.bg_word_challenge_option_correct
            isCurrentQuestionAnswered(index) && option.wordId == selectedWordId -> R.drawable.bg_word_challenge_option_wrong
            else -> R.drawable.bg_word_challenge_option_normal
        }
    }

    /**
     * The speaker icon and the target word text both replay the current word, each behind the same
     * canPlayAudio guard.
     */
    private fun setupPageActions() {
        ViewUtils.bindPressEffect(binding.tvPreviousQuestion, action = { showPreviousQuestion() })
        ViewUtils.bindPressEffect(binding.tvNextQuestion, action = { handleNextAction() })
        ViewUtils.bindPressEffect(binding.ivSpeaker, action = {
            if (!canPlayAudio()) return@bindPressEffect
            currentWordGroup()?.let { playWordAudio(it) }
        })
        ViewUtils.bindPressEffect(binding.tvSpeakerTip, action = {
            if (!canPlayAudio()) return@bindPressEffect
            currentWordGroup()?.let { playWordAudio(it) }
        })
    }

    /**
     * If the page on screen is ahead of activeIndex, this returns to activeIndex instead of
     * stepping back. Otherwise it moves back one page only if that page has a record; for example,
     * at index 3 with records for 0 to 2 it shows page 2.
     */
    private fun showPreviousQuestion() {
        if (answerAdvancing) return
        val nextIndex = currentIndex - 1
        if (currentIndex > activeIndex) {
            showQuestion(activeIndex, playAudio = false)
            return
        }

        if (nextIndex < 0 || !answerRecords.containsKey(nextIndex)) {
            return
        }
        stopWordAudio()
        showQuestion(nextIndex, playAudio = false)
    }

    /**
     * Previous is enabled only when the page before has a record. Next has two roles: on the
     * active question it skips, but only while that question is unanswered, and on a history page
     * it returns to the active question. Disabled buttons are drawn at 45% opacity.
     */
    private fun updateActionButtons() {
        binding.tvPreviousQuestion.isEnabled = !answerAdvancing && currentIndex > 0 && answerRecords.containsKey(currentIndex - 1)
        binding.tvPreviousQuestion.alpha = if (binding.tvPreviousQuestion.isEnabled) 1f else 0.45f
        val canNext = !answerAdvancing && !isReviewingHistory() && !isCurrentQuestionAnswered()
        val canReturn = !answerAdvancing && isReviewingHistory()
        binding.tvNextQuestion.isEnabled = canNext || canReturn
        binding.tvNextQuestion.setImageResource(
            if (isReviewingHistory())
                R.drawable.ic_return_current_btn
            else
                R.drawable.ic_next_question,
        )
        binding.tvNextQuestion.contentDescription = if (isReviewingHistory()) "返回当前" else "跳过"
        binding.tvNextQuestion.alpha = if (canNext || canReturn) 1f else 0.45f
    }

    /**
     * A record counts as correct only if its index is below answeredCount, which leaves out an
     * answer still awaiting its report. For example, with answeredCount 3 and records at 0 to 3,
     * index 3 is ignored even if it is correct.
     */
    @SuppressLint("SetTextI18n")
    private fun updateQuestionProgress() {
        val totalCount = answeredCount
        val correctCount = answerRecords.count { (index, record) ->
            val group = currentGroups.getOrNull(index).takeIf { index < answeredCount }
            group?.options?.any { it.correct && it.wordId == record.selectedWordId } == true
        }
        binding.tvTotalAnswerNum.text = "已答${totalCount}题"
        binding.tvTotalAnswerCorrectNum.text = "答对${correctCount}题"
    }

    /**
     * Uses VibratorManager on API 31 and above and the older vibrator service otherwise; it
     * returns quietly if there is no vibrator, and otherwise vibrates once for 150 ms at the
     * default amplitude.
     */
    private fun vibrateIncorrectAnswer() {
        val vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            getSystemService(VibratorManager::class.java)?.defaultVibrator
        } else {
            @Suppress("DEPRECATION")
            getSystemService(VIBRATOR_SERVICE) as? Vibrator
        } ?: return
        if (!vibrator.hasVibrator()) return

        vibrator.vibrate(VibrationEffect.createOneShot(150, VibrationEffect.DEFAULT_AMPLITUDE))
    }

    /**
     * If the page is history, this returns to the active question without replaying audio;
     * otherwise it skips the current question.
     */
    private fun handleNextAction() {
        if (answerAdvancing) return
        if (isReviewingHistory()) {
            showQuestion(activeIndex, playAudio = false)
        } else {
            skipCurrentQuestion()
        }
    }

    /**
     * A skip is sent as a wrong answer: a random incorrect option is recorded and reported, with
     * the same vibration as a wrong tap. A group whose options are all correct cannot be skipped,
     * because randomOrNull then returns null.
     */
    private fun skipCurrentQuestion() {
        val group = currentWordGroup() ?: return
        if (answerAdvancing || isCurrentQuestionAnswered() || isReviewingHistory()) return
        val option = group.options.filterNot { it.correct }.randomOrNull() ?: return

        answerAdvancing = true
        vibrateIncorrectAnswer()
        answerRecords[currentIndex] = AnswerRecord(selectedWordId = option.wordId)
        refreshQuestionPage(currentIndex)
        updateActionButtons()
        stopWordAudio()
        val params = buildWordTestReportParams(group, option)
        pendingAnswer = params
        pendingAnswerIsLastQuestion = currentIndex >= currentGroups.lastIndex

        viewModel.launchRequest(
            ReportWordTestContinuation(viewModel, params, null),
            viewModel.spokenState,
            showLoading = true,
        )
    }

    /**
     * Ignores another delivery once a challenge has started with groups, so a re-emitted state
     * does not reset progress; an empty list goes straight to completion.
     */
    private fun handleWordTestGroups(groups: List<WordGroupBean>) {
        if (hasChallengeStarted && currentGroups.isNotEmpty()) return

        currentGroups = groups
        if (groups.isEmpty()) {
            ToastUtils.showToast("暂无测试题目")
            completeAndShowPage()
            return
        }

        setupViewPager(groups)
        showChallenge(groups)
        hideSystemBars()
    }

    /**
     * Runs once per successful report. answeredCount rises before the limit check, so the 200th
     * answer ends the test: 199 becomes 200, which meets the limit. A correct answer waits for its
     * feedback sound before moving on, while a wrong one moves on at once.
     */
    private fun handleWordTestReportSuccess(resultCode: Int) {
        val report = pendingAnswer ?: return
        val isLastQuestion = pendingAnswerIsLastQuestion
        pendingAnswer = null
        pendingAnswerIsLastQuestion = false
        answeredCount++
        updateQuestionProgress()
        val hasReachedChallengeLimit = answeredCount >= 200
        if (report.correct) {
            playSelectCorrectAudio {
                handleAfterAnswer(resultCode, isLastQuestion || hasReachedChallengeLimit)
            }
        } else {
            handleAfterAnswer(resultCode, isLastQuestion || hasReachedChallengeLimit)
        }
    }

    /**
     * Result code 2 opens the too-difficult dialog, which completes the test when it closes;
     * answerAdvancing stays set, so nothing can be answered in the meantime. The last question
     * also completes the test, and in every other case the next question is shown before the lock
     * is released.
     */
    private fun handleAfterAnswer(resultCode: Int, isLastQuestion: Boolean) {
        when {
            resultCode == 2 -> showTooHardDialog()
            isLastQuestion -> completeAndShowPage()
            else -> {
                showNextQuestion()
                finishAnswerAdvancing()
            }
        }
    }

    /**
     * Runs when completion succeeds, or when the user detail settles a failed completion the same
     * way.
     */
    private fun handleWordTestCompleteResult() {
        stopWordAudio()
        if (shouldBackHomeAfterComplete) {
            backToHome()
        } else {
            WordTestCompleteActivity.start(this)
            finish()
        }
    }

    /**
     * Used when completion failed and the user stays on the test. Both leave flags are cleared so
     * completion can be requested again, and the input lock is released.
     */
    private fun resetCompletionFailureState() {
        ToastUtils.showToast(pendingCompleteErrorMessage.ifBlank { "完成测字失败" })
        pendingCompleteErrorMessage = ""
        leavingByCompletion = false
        shouldBackHomeAfterComplete = false
        finishAnswerAdvancing()
    }

    /**
     * Advances from activeIndex rather than currentIndex, so it always continues from the furthest
     * question. Past the end it completes the test; otherwise it shows the next question with
     * audio and may queue image preloading.
     */
    private fun showNextQuestion() {
        val nextIndex = activeIndex + 1
        if (nextIndex >= currentGroups.size) {
            finishChallenge()
            completeAndShowPage()
            return
        }

        activeIndex = nextIndex
        showQuestion(nextIndex, playAudio = true)
        scheduleNextImagePreloadWindowIfNeeded()
    }

    /**
     * Does nothing when no answer is advancing, so extra calls cause no redraw.
     */
    private fun finishAnswerAdvancing() {
        if (!answerAdvancing) return
        answerAdvancing = false
        refreshQuestionPage(currentIndex)
        updateActionButtons()
    }

    /**
     * Only the primary action leaves the test; the exit still sends the completion request and
     * goes home once it succeeds.
     */
    private fun showExitConfirmDialog() {
        ChallengeDialog(
            context = this,
            type = ChallengeDialogType.EXIT_CONFIRM,
            audioPath = "dialog_voice_word_test_exit_confirm",
            primaryAction = { completeAndBackHome() },
        ).show()
    }

    private fun finishChallenge() {
        refreshQuestionPage(currentIndex)
    }

    private fun canPlayAudio(): Boolean {
        return !answerAdvancing && currentWordGroup() != null && !isReviewingHistory()
    }

    private fun currentWordGroup(): WordGroupBean? {
        return currentGroups.getOrNull(currentIndex)
    }

    /**
     * A page is history when it lies before activeIndex; the active page is never history.
     */
    private fun isReviewingHistory(index: Int = currentIndex): Boolean {
        return index < activeIndex
    }

    private fun playSelectCorrectAudio(onComplete: () -> Unit) {
        playSelectFeedbackAudio("select_correct", onComplete)
    }

    /**
     * Calls onComplete exactly once, on whichever comes first: the player's end callback, an
     * exception thrown while starting, or a 2500 ms timeout. The flow therefore moves on even if
     * playback never reports its end.
     */
    private fun playSelectFeedbackAudio(filePath: String, onComplete: () -> Unit) {
        var completed = false
        fun completeOnce() {
            if (completed) return
            completed = true
            onComplete()
        }

        runCatching {
            VoicePlayer.play(this, filePath, true) {
                completeOnce()
            }
        }.onFailure {
            completeOnce()
        }
        lifecycleScope.launch {
            delay(2500)
            completeOnce()
        }
    }

    /**
     * A blank URL shows a message and leaves the speaker idle instead of playing anything.
     */
    private fun playWordAudio(group: WordGroupBean) {
        val audioUrl = group.pronunciationVideoUrl
        if (audioUrl.isBlank()) {
            stopSpeakerPlayingAnimation()
            ToastUtils.showToast("暂无发音音频")
            return
        }

        startSpeakerPlayingAnimation()
        VoicePlayer.play(this, audioUrl, false) {
            stopSpeakerPlayingAnimation()
        }
    }

    /**
     * Skipped when audio may not play, so the playing look never appears while input is locked or
     * a history page is shown.
     */
    private fun startSpeakerPlayingAnimation() {
        if (!canPlayAudio()) return
        binding.ivSpeaker.setImageResource(R.drawable.ic_word_challenge_speaker_playing)
        binding.tvSpeakerTip.setTextColor(0xFF5FDC62.toInt())
    }

    private fun stopSpeakerPlayingAnimation() {
        binding.ivSpeaker.setImageResource(R.drawable.ic_word_challenge_speaker_idle)
        binding.tvSpeakerTip.setTextColor(0xFF0F3148.toInt())
    }

    /**
     * Clears VoicePlayer.onPlayEnd before stopping playback, then resets the speaker to idle
     * whether or not anything was playing.
     */
    private fun stopWordAudio() {
        VoicePlayer.onPlayEnd = null
        VoicePlayer.stop()
        stopSpeakerPlayingAnimation()
    }

    private fun showTooHardDialog() {
        ChallengeDialog(
            context = this,
            type = ChallengeDialogType.TOO_DIFFICULT,
            audioPath = "dialog_voice_word_test_too_difficult",
            closeAction = { completeAndShowPage() },
        ).show()
    }

    /**
     * Clears the task and starts HomeActivity as its new root, so the back stack does not lead
     * into the test again.
     */
    fun backToHome() {
        val intent = Intent(this, HomeActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
        startActivity(intent)
        finish()
    }

    /**
     * The exit path returns at once if a completion is already in flight. Otherwise it marks that
     * success should go home and stops audio before sending the request.
     */
    private fun completeAndBackHome() {
        if (leavingByCompletion) return
        leavingByCompletion = true
        shouldBackHomeAfterComplete = true
        stopWordAudio()
        viewModel.launchRequest(
            CompleteWordTestRequest(null),
            viewModel.lessonState,
            showLoading = true,
        )
    }

    /**
     * The normal end sends the same request, but success opens the completion screen; audio is
     * stopped later, in handleWordTestCompleteResult.
     */
    private fun completeAndShowPage() {
        if (leavingByCompletion) return
        leavingByCompletion = true
        shouldBackHomeAfterComplete = false
        viewModel.launchRequest(
            CompleteWordTestRequest(null),
            viewModel.lessonState,
            showLoading = true,
        )
    }

    /**
     * Nothing is saved before the groups load, so recreation at that point falls back to a fresh
     * load. The groups and the answer records are stored as JSON strings.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (currentGroups.isEmpty()) return
        outState.putString(STATE_GROUPS, JsonUtils.gson.toJson(currentGroups))
        outState.putInt(STATE_CURRENT_INDEX, currentIndex)
        outState.putInt(STATE_ACTIVE_INDEX, activeIndex)
        outState.putInt(STATE_ANSWERED_COUNT, answeredCount)
        val records = answerRecords.map { (index, record) ->
            SavedAnswerRecord(index = index, selectedWordId = record.selectedWordId)
        }
        outState.putString(STATE_ANSWER_RECORDS, JsonUtils.gson.toJson(records))
    }

    /**
     * Returns false, which leads to a fresh load, when there is no bundle, no groups string, or
     * JSON that fails to parse or parses to an empty list. Both indices are clamped to the list,
     * so a stored index of 12 with 10 groups becomes 9.
     */
    private fun restoreChallengeState(savedInstanceState: Bundle?): Boolean {
        if (savedInstanceState == null) return false
        val groupsJson = savedInstanceState.getString(STATE_GROUPS).orEmpty()
        if (groupsJson.isBlank()) return false

        val groupsType = object : TypeToken<List<WordGroupBean>>() {}.type
        val groups = runCatching {
            JsonUtils.gson.fromJson<List<WordGroupBean>>(groupsJson, groupsType)
        }.getOrNull().orEmpty()
        if (groups.isEmpty()) return false
        currentGroups = groups
        hasChallengeStarted = true
        currentIndex = savedInstanceState.getInt(STATE_CURRENT_INDEX, 0).coerceIn(0, groups.lastIndex)
        activeIndex = savedInstanceState.getInt(STATE_ACTIVE_INDEX, currentIndex).coerceIn(0, groups.lastIndex)
        answeredCount = savedInstanceState.getInt(STATE_ANSWERED_COUNT, 0).coerceAtLeast(0)
        scheduledPreloadWindowStarts.clear()
        // Preload windows up to the active question were already scheduled before the state was saved.
        for (windowStart in 0..activeIndex step 10) {
            scheduledPreloadWindowStarts += windowStart
        }

        answerRecords.clear()
        val recordsJson = savedInstanceState.getString(STATE_ANSWER_RECORDS).orEmpty()
        if (!recordsJson.isBlank()) {
            val answerType = object : TypeToken<List<SavedAnswerRecord>>() {}.type
            // A malformed records string is dropped and the test resumes with no answers, rather
            // than failing the whole restore.
            runCatching {
                JsonUtils.gson.fromJson<List<SavedAnswerRecord>>(recordsJson, answerType)
            }.getOrNull().orEmpty().forEach { record ->
                answerRecords[record.index] = AnswerRecord(selectedWordId = record.selectedWordId)
            }
        }

        // The page is shown without audio on restore; the preload check then queues the window
        // ahead of activeIndex if it was not already marked.
        setupViewPager(groups)
        ViewUtils.setVisible(binding.answerPage)
        showQuestion(currentIndex, playAudio = false)
        scheduleNextImagePreloadWindowIfNeeded()
        return true
    }

    /**
     * Requests preloading of the option images for the next window of ten questions, at most once
     * per window, in a coroutine tied to the activity's lifecycle.
     */
    private fun scheduleNextImagePreloadWindowIfNeeded() {
        val nextWindowStart = nextImagePreloadWindowStart(activeIndex) ?: return
        if (!scheduledPreloadWindowStarts.add(nextWindowStart)) return

        val imageUrls = wordOptionPreloadUrls(
            questions = currentGroups,
            start = nextWindowStart,
            count = 10,
        )
        if (imageUrls.isEmpty()) return

        lifecycleScope.launch {
            preloadImages(applicationContext, imageUrls)
        }
    }

    /**
     * Windows start at multiples of 10, and each is requested five questions before it begins:
     * indices 5 to 14 give 10, 15 to 24 give 20, and 0 to 4 give none. For index 17, (17 - 5) / 10
     * is 1, plus 1 is 2, and times 10 is 20. A start at or past the end of the list gives null.
     */
    private fun nextImagePreloadWindowStart(index: Int): Int? {
        if (index < 5) return null

        val nextStart = (((index - 5) / 10) + 1) * 10
        if (nextStart >= currentGroups.size) return null
        return nextStart
    }

    private fun buildWordTestReportParams(
        group: WordGroupBean,
        selectedOption: WordOptionBean,
    ): WordTestReportReqBean {
        // Only the first four options are serialised into the report, alongside the target word
        // id, the chosen word id and whether that choice is correct.
        return WordTestReportReqBean(
            wordId = group.targetWordId,
            selectedWordId = selectedOption.wordId,
            correct = selectedOption.correct,
            optionsJson = JsonUtils.gson.toJson(group.options.take(4)),
        )
    }

    override fun onResume() {
        super.onResume()
        hideSystemBars()
    }

    /**
     * Audio stops whenever the activity leaves the foreground; onResume hides the system bars
     * again on return.
     */
    override fun onPause() {
        stopWordAudio()
        super.onPause()
    }

    /**
     * Uses the insets controller on API 30 and above, and the deprecated immersive sticky flags on
     * older versions.
     */
    private fun hideSystemBars() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.let { controller ->
                controller.hide(WindowInsets.Type.systemBars())
                controller.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        } else {
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        }
    }

    /**
     * Back never closes the screen directly; it always goes through the exit dialog.
     */
    override fun onBackPressed() {
        showExitConfirmDialog()
    }
}

/*
 * Listening quiz view: each question shows a grid of picture options for one word group and asks
 * the host to play that word's audio. setSession loads the groups and shows the first question.
 * showQuestion resets the per-question flags, fills in the progress text and options, and keeps a
 * loading/listening panel up until showQuestionPanel swaps in the answer panel. onOptionClicked
 * locks the question, stops audio and reports the choice with a JSON snapshot of all options.
 * moveToNextQuestion, showWrongAnswerGuide and updateStreak each do nothing until the answered
 * flag is set. resetSession clears all state and hides the view.
 */
package com.lorrarex.home.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.OneShotPreDrawListener;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.drake.brv.BindingAdapter;
import com.drake.brv.annotaion.DividerOrientation;
import com.drake.brv.utils.RecyclerUtilsKt;
import com.lorrarex.cartoon.R;
import com.lorrarex.common.utils.SharedPrefsUtils;
import com.lorrarex.common.utils.ViewUtils;
import com.lorrarex.home.bean.WordCognitionReportReqBean;
import com.lorrarex.home.bean.WordGroupBean;
import com.lorrarex.home.bean.WordOptionBean;
import com.lorrarex.home.databinding.ViewHomeContinuousGuideBinding;
import com.lorrarex.home.databinding.ViewReviewAnswerBinding;
import com.lorrarex.home.media.player.utils.IoUtilKt;
import com.lorrarex.home.utils.HomeUiUtilsKt;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

public final class WordChallengeView extends ConstraintLayout {
    public static final int DEFAULT_INDEX = 0;

    /**
     * Inflated in the constructor and attached to this view; every panel and control is reached
     * through it.
     */
    public final ViewReviewAnswerBinding binding;
    /**
     * Backs the option grid: showQuestion replaces its models and resetSession empties them.
     * Selection and highlight changes call notifyDataSetChanged on it so all bound items are
     * redrawn.
     */
    public final BindingAdapter optionAdapter;

    /**
     * May be null; every call site checks it first.
     */
    public WordChallengeCallback callback;
    /**
     * Starts as an empty list, so size checks and getCurrentProgress work before any session is
     * set.
     */
    public List<WordGroupBean> wordGroups = Collections.emptyList();
    public WordGroupBean currentGroup;
    /**
     * Zero-based position in wordGroups; the number shown to the user also adds indexOffset.
     */
    public int currentIndex;
    /**
     * Added to currentIndex when the displayed question number is computed; setSession clamps it
     * to at least 0.
     */
    public int indexOffset;
    /**
     * Total shown in the progress text; setSession keeps it at least wordGroups.size() +
     * indexOffset.
     */
    public int totalCount;

    /**
     * Set once an option is picked or the session finishes. Further clicks are ignored while it is
     * set, and the post-answer steps run only when it is set.
     */
    public boolean answered;
    /**
     * While true, showSpeakingState may switch the speaker to its playing look; answering and
     * finishing clear it.
     */
    public boolean audioIdle = true;
    /**
     * Set by showQuestion and consumed by showQuestionPanel, so the answer panel is revealed at
     * most once per question.
     */
    public boolean pendingReveal;

    /**
     * Holds -1 when nothing is picked; showWrongAnswerGuide matches it against option word ids to
     * find the chosen option.
     */
    public long selectedOptionWordId = -1L;
    public boolean wrongAnswerShown;
    public boolean guideShown;
    /**
     * Makes updateStreak count at most once per question; cleared whenever a question is shown or
     * reset.
     */
    public boolean streakHandled;
    /**
     * Count of consecutive streak hits. It survives setSession and resetSession when they are
     * called with keepStreak true.
     */
    public int streakCount;
    /**
     * Null means no option is highlighted; cleared when a question is shown and when an option is
     * picked.
     */
    public Long highlightedWordId;
    /**
     * Type 1 gets the bracketed title and the first-time listening and wrong-answer guides; every
     * other value skips them.
     */
    public int sessionType = 1;

    public interface WordChallengeCallback {
        /**
         * isLastQuestion is true when currentIndex is at or beyond IoUtilKt.lastIndex(wordGroups).
         */
        void onOptionSelected(WordCognitionReportReqBean bean, boolean isLastQuestion);

        /**
         * Called by showQuestion only when its playAudio argument is true.
         */
        void onPlayWordAudio(WordGroupBean wordGroupBean);

        /**
         * Receives the zero-based index within wordGroups, not the displayed number, which
         * includes indexOffset.
         */
        void onQuestionShown(int index);

        /**
         * Called as soon as an option is picked, before the choice is reported.
         */
        void onStopWordAudio();

        void onWrongAnswerAcknowledged(boolean flag);
    }


    /**
     * Sets up the option list as a four-column grid with a 7dp vertical gap, then attaches press
     * handlers to the exit, speaker, speaker-tip and acknowledgement controls.
     */
    public WordChallengeView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        ViewReviewAnswerBinding inflate = ViewReviewAnswerBinding.inflate(LayoutInflater.from(context), this, true);
        this.binding = inflate;
        RecyclerView rvWordOptions = inflate.rvWordOptions;
        RecyclerUtilsKt.grid(rvWordOptions, 4);
        int px = ViewUtils.dpToPx(7);
        RecyclerUtilsKt.dividerSpace(rvWordOptions, px, DividerOrientation.VERTICAL);
        this.optionAdapter = RecyclerUtilsKt.setup(rvWordOptions, new WordOptionListSetup(this, context));
        // The view stays hidden until setSession makes it visible.
        ViewUtils.setGone(this);
        ViewUtils.bindPressEffect(inflate.tvExitReview, new WrongOptionPicker(this));
        ViewUtils.bindPressEffect(inflate.ivSpeaker, new ReplayWordAudioClickAction(this));
        ViewUtils.bindPressEffect(inflate.tvSpeakerTip, new WordAudioTextClickAction(this));
        ViewUtils.bindPressEffect(inflate.ivWrongAnswerAcknowledgement, new WrongAnswerAcknowledgeAction(this));
    }

    // Calls setSession, filling in the arguments whose bit is set in mask with their defaults.
    public static void setSessionWithDefaults$default(WordChallengeView wordChallengeView, String str, List list, int type, int total, int mask) {
        // Bit 32 replaces total with the list size and bit 4 forces type 1. keepStreak is always
        // false and offset always 0, whatever the other bits are.
        if ((mask & 32) != 0) {
            total = list.size();
        }
        wordChallengeView.setSession(str, list, (mask & 4) != 0 ? 1 : type, false, 0, total);
    }

    /**
     * Starts a session of the given type with the defaults of setSession: no streak kept, no
     * offset, and as many questions as there are groups.
     */
    public final void startChallenge(String title, List<WordGroupBean> groups, int type) {
        // Only bit 32 is set, so the 0 passed as total becomes groups.size() and the caller's type
        // is used unchanged.
        setSessionWithDefaults$default(this, title, groups, type, 0, 32);
    }

    /**
     * Affects only the child views currently attached to the RecyclerView; item views bound later
     * are not changed here.
     */
    private void setOptionViewsEnabled(boolean enabled) {
        int childCount = this.binding.rvWordOptions.getChildCount();
        for (int i = 0; i < childCount; i++) {
            this.binding.rvWordOptions.getChildAt(i).setEnabled(enabled);
        }
    }

    /**
     * Skips the full rebind when the id is unchanged. Objects.equals also treats two nulls as
     * equal.
     */
    public static final void setHighlightedWordId(WordChallengeView wordChallengeView, Long l) {
        if (Objects.equals(wordChallengeView.highlightedWordId, l)) {
            return;
        }
        wordChallengeView.highlightedWordId = l;
        wordChallengeView.optionAdapter.notifyDataSetChanged();
    }

    /**
     * The Glide load is cancelled only when the context is an Activity that is neither finishing
     * nor destroyed, since Glide refuses to start requests for a destroyed Activity. The
     * celebration image is hidden in every case.
     */
    public final void clearStreakCelebration() {
        Activity activity;
        Context context = getContext();
        if (context instanceof Activity) {
            activity = (Activity) context;
        } else {
            activity = null;
        }
        ViewReviewAnswerBinding viewReviewAnswerBinding = this.binding;
        if (activity != null) {
            if (activity.isFinishing() || activity.isDestroyed()) {
                activity = null;
            }
            if (activity != null) {
                ImageView ivStreakCelebration = viewReviewAnswerBinding.ivStreakCelebration;
                Glide.with(activity).clear(ivStreakCelebration);
            }
        }
        ImageView ivStreakCelebration2 = viewReviewAnswerBinding.ivStreakCelebration;
        ViewUtils.setGone(ivStreakCelebration2);
    }

    /**
     * Does nothing unless showQuestion has left a reveal pending.
     */
    public final void showQuestionPanel() {
        if (!this.pendingReveal) {
            return;
        }
        this.pendingReveal = false;
        ViewReviewAnswerBinding viewReviewAnswerBinding = this.binding;
        View listeningPanel = viewReviewAnswerBinding.listeningPanel;
        ViewUtils.setGone(listeningPanel);
        ConstraintLayout reviewLoadingPanel = viewReviewAnswerBinding.reviewLoadingPanel;
        ViewUtils.setGone(reviewLoadingPanel);
        ConstraintLayout reviewPanel = viewReviewAnswerBinding.reviewPanel;
        ViewUtils.setVisible(reviewPanel);
        WordGroupBean wordGroupBean = this.currentGroup;
        boolean showNoImageNotice = false;
        // A target word of type 3 shows the no-image notice and hides the speaker tip. Any other
        // type, or no current group, shows the tip and hides the notice. The speaker icon is shown
        // either way.
        if (wordGroupBean != null && wordGroupBean.getTargetWordType() == 3) {
            showNoImageNotice = true;
        }
        LinearLayout noImageNotice = viewReviewAnswerBinding.noImageNotice;
        ViewUtils.setVisibleOrGone(noImageNotice, showNoImageNotice);
        ImageView ivSpeaker = viewReviewAnswerBinding.ivSpeaker;
        ViewUtils.setVisible(ivSpeaker);
        TextView tvSpeakerTip = viewReviewAnswerBinding.tvSpeakerTip;
        ViewUtils.setVisibleOrGone(tvSpeakerTip, !showNoImageNotice);
        ImageView tvExitReview = viewReviewAnswerBinding.tvExitReview;
        ViewUtils.setVisible(tvExitReview);
        RecyclerView rvWordOptions = viewReviewAnswerBinding.rvWordOptions;
        ViewUtils.setVisible(rvWordOptions);
    }

    /**
     * Lets the current question be answered again without changing its index, options, highlight
     * or streak count; does nothing when no question is loaded.
     */
    public final void resetQuestionState() {
        if (this.currentGroup == null) {
            return;
        }
        this.answered = false;
        this.audioIdle = true;
        this.selectedOptionWordId = -1L;
        this.wrongAnswerShown = false;
        this.guideShown = false;
        this.streakHandled = false;
        ImageView ivWrongAnswerAcknowledgement = this.binding.ivWrongAnswerAcknowledgement;
        ViewUtils.setGone(ivWrongAnswerAcknowledgement);
        showIdleSpeakerState();
        setOptionViewsEnabled(true);
        this.optionAdapter.notifyDataSetChanged();
    }

    /**
     * Only the first pick per question counts; later calls return at the answered check. Option
     * views are disabled and the list redrawn before the host is notified.
     */
    public final void onOptionClicked(WordOptionBean wordOptionBean) {
        try {
            WordGroupBean wordGroupBean = this.currentGroup;
            if (wordGroupBean == null || this.answered) {
                return;
            }
            this.answered = true;
            this.audioIdle = false;
            this.selectedOptionWordId = wordOptionBean.getWordId();
            this.highlightedWordId = null;
            setOptionViewsEnabled(false);
            this.optionAdapter.notifyDataSetChanged();
            WordChallengeCallback audioCallback = this.callback;
            if (audioCallback != null) {
                audioCallback.onStopWordAudio();
            }
            WordChallengeCallback reportCallback = this.callback;
            if (reportCallback != null) {
                long targetWordId = wordGroupBean.getTargetWordId();
                Long wordId = wordOptionBean.getWordId();
                boolean correct = wordOptionBean.getCorrect();
                int type = sessionType;
                Iterable<WordOptionBean> options = wordGroupBean.getOptions();
                // Builds one JSON object per option, in list order, with wordId, word, imageUrl
                // and correct, so the report records everything that was offered.
                JSONArray optionsArray = new JSONArray();
                for (WordOptionBean option : options) {
                    JSONObject optionObject = new JSONObject();
                    optionObject.put("wordId", option.getWordId());
                    optionObject.put("word", option.getWord());
                    optionObject.put("imageUrl", option.getImageUrl());
                    optionObject.put("correct", option.getCorrect());
                    optionsArray.put(optionObject);
                }
                String optionsJson = optionsArray.toString();
                reportCallback.onOptionSelected(new WordCognitionReportReqBean(targetWordId, wordId, correct, type, null, optionsJson), this.currentIndex >= IoUtilKt.lastIndex(this.wordGroups));
            }
        } catch (Throwable thrown) {
            // JSONObject.put declares the checked JSONException; sneakyThrow rethrows it, or
            // anything else, unchanged and unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    public final void setSession(String str, List<WordGroupBean> groups, int type, boolean keepStreak, int offset, int total) {
        this.wordGroups = groups;
        // Must be assigned before setTitle, which brackets the title only when sessionType is 1.
        this.sessionType = type;
        setTitle(str);
        this.currentIndex = 0;
        if (offset < 0) {
            offset = 0;
        }
        this.indexOffset = offset;
        // Example: 5 groups with offset 3 and total 6 gives size 8, so totalCount becomes 8; a
        // larger total such as 20 is kept.
        int size = groups.size() + offset;
        if (total < size) {
            total = size;
        }
        this.totalCount = total;
        if (!keepStreak) {
            this.streakCount = 0;
        }
        // Any celebration left from the previous session is removed even when the streak count is
        // kept.
        clearStreakCelebration();
        ViewUtils.setVisible(this);
        ViewReviewAnswerBinding viewReviewAnswerBinding = this.binding;
        ConstraintLayout reviewPanel = viewReviewAnswerBinding.reviewPanel;
        ViewUtils.setGone(reviewPanel);
        ConstraintLayout reviewLoadingPanel = viewReviewAnswerBinding.reviewLoadingPanel;
        ViewUtils.setVisible(reviewLoadingPanel);
        // Sessions that are not type 1, or users who have already seen the listening guide, start
        // with audio. Otherwise question 0 is shown silently, and the guide runnable is queued to
        // run once just before the listening animation is next drawn.
        if (this.sessionType != 1 || SharedPrefsUtils.getBoolean2(HomeUiUtilsKt.userScopedKey("articleWordListenGuideShown"), false)) {
            showQuestion(0, true);
            return;
        }
        showQuestion(0, false);
        ImageView ivListeningAnimation = viewReviewAnswerBinding.ivListeningAnimation;
        OneShotPreDrawListener.add(ivListeningAnimation, new WordListenGuideRunnable(ivListeningAnimation, this));
    }

    /**
     * Does nothing until the current question is answered.
     */
    public final void moveToNextQuestion() {
        if (!this.answered) {
            return;
        }
        this.wrongAnswerShown = false;
        this.guideShown = false;
        ImageView ivWrongAnswerAcknowledgement = this.binding.ivWrongAnswerAcknowledgement;
        ViewUtils.setGone(ivWrongAnswerAcknowledgement);
        int next = this.currentIndex + 1;
        // Example: with 3 groups at index 2, next is 3, so the session finishes instead of showing
        // another question.
        if (next >= this.wordGroups.size()) {
            showFinished();
        } else {
            showQuestion(next, true);
        }
    }

    public final void showQuestion(int index, boolean playAudio) {
        // An out-of-range index or a group with no options ends the session through showFinished,
        // and the current group stays unchanged.
        WordGroupBean wordGroupBean = index >= 0 && index < this.wordGroups.size() ? this.wordGroups.get(index) : null;
        if (wordGroupBean == null || wordGroupBean.getOptions().isEmpty()) {
            showFinished();
            return;
        }
        this.currentGroup = wordGroupBean;
        this.currentIndex = index;
        this.answered = false;
        this.audioIdle = true;
        this.selectedOptionWordId = -1L;
        this.wrongAnswerShown = false;
        this.guideShown = false;
        this.streakHandled = false;
        this.highlightedWordId = null;
        ViewReviewAnswerBinding viewReviewAnswerBinding = this.binding;
        ImageView ivWrongAnswerAcknowledgement = viewReviewAnswerBinding.ivWrongAnswerAcknowledgement;
        ViewUtils.setGone(ivWrongAnswerAcknowledgement);
        clearStreakCelebration();
        // total is raised to at least 1 so the clamp range and the progress division stay valid.
        int total = this.totalCount;
        if (total < 1) {
            total = 1;
        }
        // Example: offset 3, index 1 and total 10 give question 5, text "第5题 / 共10题" and progress
        // 50. Integer division makes 1 of 3 show 33.
        int questionNumber = RangesKt.coerceIn(this.indexOffset + this.currentIndex + 1, 1, total);
        // Copies the title that setTitle already formatted into the loading panel's title.
        viewReviewAnswerBinding.tvLoadPlaneTitle.setText(viewReviewAnswerBinding.tvTitle.getText());
        TextView tvQuestionProgress = viewReviewAnswerBinding.tvQuestionProgress;
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        int length = spannableStringBuilder.length();
        spannableStringBuilder.append((CharSequence)("第" + questionNumber + "题"));
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#008AFF")), length, spannableStringBuilder.length(), 17);
        int length2 = spannableStringBuilder.length();
        spannableStringBuilder.append((CharSequence)(" / 共" + total + "题"));
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#0F3148")), length2, spannableStringBuilder.length(), 17);
        tvQuestionProgress.setText(new SpannedString(spannableStringBuilder));
        viewReviewAnswerBinding.tvLoadPlaneQuestionIndex.setText("第" + questionNumber + "题");
        viewReviewAnswerBinding.tvLoadPlaneQuestionTotal.setText("/ 共" + total + "题");
        viewReviewAnswerBinding.pbLoadPlaneQuestionProgress.setProgress((questionNumber * 100) / total);
        showIdleSpeakerState();
        this.optionAdapter.setModels(wordGroupBean.getOptions());
        // Leaves the answer panel hidden behind the listening panel until showQuestionPanel is
        // called.
        this.pendingReveal = true;
        ConstraintLayout reviewPanel = viewReviewAnswerBinding.reviewPanel;
        ViewUtils.setGone(reviewPanel);
        ConstraintLayout reviewLoadingPanel = viewReviewAnswerBinding.reviewLoadingPanel;
        ViewUtils.setVisible(reviewLoadingPanel);
        RecyclerView rvWordOptions = viewReviewAnswerBinding.rvWordOptions;
        ViewUtils.setGone(rvWordOptions);
        ImageView ivSpeaker = viewReviewAnswerBinding.ivSpeaker;
        ViewUtils.setGone(ivSpeaker);
        TextView tvSpeakerTip = viewReviewAnswerBinding.tvSpeakerTip;
        ViewUtils.setGone(tvSpeakerTip);
        LinearLayout noImageNotice = viewReviewAnswerBinding.noImageNotice;
        ViewUtils.setGone(noImageNotice);
        ImageView tvExitReview = viewReviewAnswerBinding.tvExitReview;
        ViewUtils.setGone(tvExitReview);
        View listeningPanel = viewReviewAnswerBinding.listeningPanel;
        ViewUtils.setVisible(listeningPanel);
        // The listening GIF is loaded only into an Activity that is still alive; otherwise the
        // panel shows without it.
        Context context = getContext();
        Activity activity = null;
        Activity contextActivity = context instanceof Activity ? (Activity) context : null;
        if (contextActivity != null) {
            if (!contextActivity.isFinishing() && !contextActivity.isDestroyed()) {
                activity = contextActivity;
            }
            if (activity != null) {
                ImageView ivListeningAnimation = viewReviewAnswerBinding.ivListeningAnimation;
                HomeUiUtilsKt.loadGifWithLoopCount(ivListeningAnimation, activity, R.drawable.word_challenge_listening_white, null);
            }
        }
        WordChallengeCallback shownCallback = this.callback;
        if (shownCallback != null) {
            shownCallback.onQuestionShown(index);
        }
        // The host's audio is started last, after the panels, options and onQuestionShown are in
        // place.
        if (playAudio) {
            WordChallengeCallback audioCallback = this.callback;
            if (audioCallback != null) {
                audioCallback.onPlayWordAudio(wordGroupBean);
            }
        }
    }

    /**
     * Returns true only when the user-scoped key is still false, no GuideOverlay is current, the
     * context is a HomeContinuousGuideHost, and that host supplies a non-null binding. It then
     * shows a single step whose dismissal marks the key and calls onDismiss. On false nothing is
     * shown and onDismiss is never run, so the caller must continue on its own.
     */
    public final boolean showGuideOverlay(final View view, int i, String key, final String str, final GuideOverlay.GuideDirection guideDirection, final Function0<Unit> onDismiss) {
        if (!SharedPrefsUtils.getBoolean2(HomeUiUtilsKt.userScopedKey(key), false) && GuideOverlay.current == null) {
            Context context = getContext();
            HomeContinuousGuideHost homeContinuousGuideHost = context instanceof HomeContinuousGuideHost ? (HomeContinuousGuideHost) context : null;
            if (homeContinuousGuideHost != null) {
                ViewHomeContinuousGuideBinding viewHomeContinuousGuideBinding = homeContinuousGuideHost.getHomeContinuousGuideBinding();
                if (viewHomeContinuousGuideBinding != null) {
                    GuideOverlay.show(viewHomeContinuousGuideBinding, IoUtilKt.singletonListOf(new GuideOverlay.GuideStep(view, i, guideDirection, str)), new AudioDismissAction(key, onDismiss));
                    return true;
                }
                return false;
            }
            return false;
        }
        return false;
    }

    /**
     * Finds the picked option by selectedOptionWordId and returns at once unless a wrong option
     * was picked.
     */
    public final void showWrongAnswerGuide(Function0<Unit> onGuideDismissed, Function1<? super Function0<Unit>, Unit> ackHandler) {
        WordGroupBean wordGroupBean = this.currentGroup;
        WordOptionBean wordOptionBean = null;
        Iterable<WordOptionBean> options;
        if (wordGroupBean != null && (options = wordGroupBean.getOptions()) != null) {
            Iterator<WordOptionBean> it = options.iterator();
            while (it.hasNext()) {
                WordOptionBean option = it.next();
                if (option.getWordId() == this.selectedOptionWordId) {
                    wordOptionBean = option;
                    break;
                }
            }
        }
        if (!this.answered || wordOptionBean == null || wordOptionBean.getCorrect()) {
            return;
        }
        this.wrongAnswerShown = true;
        this.guideShown = false;
        ImageView ivWrongAnswerAcknowledgement = this.binding.ivWrongAnswerAcknowledgement;
        ViewUtils.setVisible(ivWrongAnswerAcknowledgement);
        // Non-type-1 sessions, and users who have seen the guide, get guideShown set, the
        // acknowledgement handler given a fixed action instance, and onGuideDismissed run at once.
        if (this.sessionType != 1) {
            this.guideShown = true;
            if (ackHandler != null) {
                ackHandler.invoke((Function0<Unit>) EmptyUnitAction2.INSTANCE);
            }
            onGuideDismissed.invoke();
            return;
        }
        if (SharedPrefsUtils.getBoolean2(HomeUiUtilsKt.userScopedKey("articleWordWrongAckGuideShown"), false)) {
            this.guideShown = true;
            if (ackHandler != null) {
                ackHandler.invoke((Function0<Unit>) EmptyUnitAction3.INSTANCE);
            }
            onGuideDismissed.invoke();
            return;
        }
        // First-time case: onGuideDismissed is passed to the action instead of being run here.
        // ackHandler decides when the action runs; with no handler it runs immediately.
        final WrongAnswerAckAction wrongAnswerAckAction = new WrongAnswerAckAction(this, onGuideDismissed);
        if (ackHandler != null) {
            ackHandler.invoke((Function0<Unit>) wrongAnswerAckAction);
        } else {
            wrongAnswerAckAction.invoke();
        }
    }

    /**
     * Ignored once audioIdle is cleared by an answer or by finishing, so the speaker keeps its
     * idle look after that.
     */
    public final void showSpeakingState() {
        if (!this.audioIdle) {
            return;
        }
        ViewReviewAnswerBinding viewReviewAnswerBinding = this.binding;
        viewReviewAnswerBinding.ivSpeaker.setImageResource(R.drawable.ic_word_challenge_speaker_playing_new);
        viewReviewAnswerBinding.tvSpeakerTip.setText(R.string.word_challenge_audio_playing);
        viewReviewAnswerBinding.tvSpeakerTip.setTextColor(-10494878);
        viewReviewAnswerBinding.tvNoImageNotice.setText(R.string.word_challenge_audio_playing);
        viewReviewAnswerBinding.tvNoImageNotice.setTextColor(-10494878);
    }

    /**
     * Runs unconditionally; showQuestion and resetQuestionState use it to restore the idle speaker
     * icon, tip text and notice.
     */
    public final void showIdleSpeakerState() {
        ViewReviewAnswerBinding viewReviewAnswerBinding = this.binding;
        viewReviewAnswerBinding.ivSpeaker.setImageResource(R.drawable.ic_word_challenge_speaker_idle_new);
        viewReviewAnswerBinding.tvSpeakerTip.setText("播放音频，选出你听出的图片");
        viewReviewAnswerBinding.tvSpeakerTip.setTextColor(-15781560);
        viewReviewAnswerBinding.tvNoImageNotice.setText(R.string.word_challenge_no_image_notice);
        viewReviewAnswerBinding.tvNoImageNotice.setTextColor(-8224126);
    }

    public final void setTitle(String str) {
        String inner;
        // Type 1 titles that are not blank lose one surrounding 《…》 pair if present and are
        // rewrapped in U+300A/U+300B, so "《Foo》" and "Foo" both become "《Foo》". Other titles are
        // shown as given.
        if (this.sessionType == 1 && !StringsKt.isBlank(str)) {
            StringBuilder sb = new StringBuilder();
            sb.append((char) 12298);
            inner = StringsKt.removeSurrounding(str, "《", "》");
            sb.append(inner);
            sb.append((char) 12299);
            str = sb.toString();
        }
        ViewReviewAnswerBinding viewReviewAnswerBinding = this.binding;
        viewReviewAnswerBinding.tvLoadPlaneTitle.setText(str);
        viewReviewAnswerBinding.tvTitle.setText(str);
    }

    /**
     * Clamped to the range 0 to wordGroups.size(), so the result stays in range even after
     * resetSession.
     */
    public final int getCurrentProgress() {
        return RangesKt.coerceIn(this.currentIndex, 0, this.wordGroups.size());
    }

    public final void setCallback(WordChallengeCallback callback) {
        this.callback = callback;
    }

    /**
     * Runs once per answered question; returns null before an answer or on a second call.
     */
    public final Integer updateStreak(boolean znShowStreakGif, boolean znStreakEncouragement) {
        Activity activity;
        if (!this.answered || this.streakHandled) {
            return null;
        }
        this.streakHandled = true;
        // If either flag is false, the streak resets, the celebration is cleared and null is
        // returned.
        if (znShowStreakGif) {
            if (!znStreakEncouragement) {
                this.streakCount = 0;
                clearStreakCelebration();
                return null;
            }
            int count = this.streakCount + 1;
            this.streakCount = count;
            // Only counts 2 to 5 have a GIF. Example: a sixth hit makes count 6 and returns null
            // without clearing the current image.
            if (!(2 <= count && count < 6)) {
                return null;
            }
            final int drawableRes;
            switch (count) {
                case 2:
                    drawableRes = R.drawable.word_challenge_streak_2;
                    break;
                case 3:
                    drawableRes = R.drawable.word_challenge_streak_3;
                    break;
                case 4:
                    drawableRes = R.drawable.word_challenge_streak_4;
                    break;
                case 5:
                    drawableRes = R.drawable.word_challenge_streak_5;
                    break;
                default:
                    return this.streakCount;
            }
            Context context = getContext();
            if (context instanceof Activity) {
                activity = (Activity) context;
            } else {
                activity = null;
            }
            // The GIF is played once (loop count 1) only in a live Activity. The count is returned
            // even when no GIF could be shown.
            if (activity != null) {
                Activity aliveActivity = activity.isFinishing() || activity.isDestroyed() ? null : activity;
                if (aliveActivity != null) {
                    ViewReviewAnswerBinding viewReviewAnswerBinding = this.binding;
                    ImageView ivStreakCelebration = viewReviewAnswerBinding.ivStreakCelebration;
                    Glide.with(aliveActivity).clear(ivStreakCelebration);
                    ImageView ivStreakCelebration2 = viewReviewAnswerBinding.ivStreakCelebration;
                    ViewUtils.setVisible(ivStreakCelebration2);
                    ImageView ivStreakCelebration3 = viewReviewAnswerBinding.ivStreakCelebration;
                    HomeUiUtilsKt.loadGifWithLoopCount(ivStreakCelebration3, aliveActivity, drawableRes, 1);
                }
            }
            return Integer.valueOf(this.streakCount);
        }
        this.streakCount = 0;
        clearStreakCelebration();
        return null;
    }

    public final void resetSession(boolean keepStreak) {
        // GuideOverlay.current is a shared static slot; clearing it lets showGuideOverlay show a
        // guide again.
        GuideOverlay.GuideController controller = GuideOverlay.current;
        if (controller != null) {
            controller.dismiss();
        }
        GuideOverlay.current = null;
        this.currentGroup = null;
        this.currentIndex = 0;
        this.indexOffset = 0;
        this.totalCount = 0;
        this.answered = false;
        this.audioIdle = true;
        this.pendingReveal = false;
        this.selectedOptionWordId = -1L;
        this.wrongAnswerShown = false;
        this.guideShown = false;
        this.streakHandled = false;
        this.highlightedWordId = null;
        if (!keepStreak) {
            this.streakCount = 0;
        }
        // Restores the default type, so a later setTitle call brackets titles again.
        this.sessionType = 1;
        this.optionAdapter.setModels(Collections.emptyList());
        ViewReviewAnswerBinding viewReviewAnswerBinding = this.binding;
        View listeningPanel = viewReviewAnswerBinding.listeningPanel;
        ViewUtils.setGone(listeningPanel);
        ConstraintLayout reviewPanel = viewReviewAnswerBinding.reviewPanel;
        ViewUtils.setGone(reviewPanel);
        LinearLayout noImageNotice = viewReviewAnswerBinding.noImageNotice;
        ViewUtils.setGone(noImageNotice);
        ConstraintLayout reviewLoadingPanel = viewReviewAnswerBinding.reviewLoadingPanel;
        ViewUtils.setGone(reviewLoadingPanel);
        ImageView ivWrongAnswerAcknowledgement = viewReviewAnswerBinding.ivWrongAnswerAcknowledgement;
        ViewUtils.setGone(ivWrongAnswerAcknowledgement);
        clearStreakCelebration();
        ViewUtils.setGone(this);
    }

    /**
     * Sets answered so option clicks are ignored, and clears audioIdle so showSpeakingState stops
     * changing the speaker. Panels stay as they are and no callback is made.
     */
    public final void showFinished() {
        setOptionViewsEnabled(false);
        this.answered = true;
        this.audioIdle = false;
        this.wrongAnswerShown = false;
        this.guideShown = false;
        ImageView ivWrongAnswerAcknowledgement = this.binding.ivWrongAnswerAcknowledgement;
        ViewUtils.setGone(ivWrongAnswerAcknowledgement);
        clearStreakCelebration();
    }

    // Rethrows any throwable without declaring checked exceptions.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Always throws. The unchecked cast lets the compiler accept any Throwable, and callers
        // write "throw sneakyThrow(...)" only to satisfy flow analysis.
        throw (T) thrown;
    }
}

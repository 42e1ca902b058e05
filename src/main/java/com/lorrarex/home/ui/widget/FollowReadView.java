/*
 * A word follow-along panel that steps through a list of word groups. For the word at currentIndex
 * it plays the pronunciation through the shared VoicePlayer, records the learner through the
 * SkEgnManager engine and shows one to three stars from that word's stored score. Button presses
 * go to action objects that each hold this view, and recording results go to the single
 * recordListener built in the constructor. The lists wordGroups, scores and recognizedTexts are
 * all read by the same index through getOrNull, so a missing entry means no group, a score of 0 or
 * hidden stars rather than an exception. The recording flag chooses which record button is visible
 * and gates both startRecording and stopRecording, and reset returns all of this state to its
 * empty start and hides the view.
 */
package com.lorrarex.home.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorrarex.cartoon.R;
import com.lorrarex.common.base.activity.BaseActivity;
import com.lorrarex.common.utils.ViewUtils;
import com.lorrarex.core.http.httpbase.ext.LogExt;
import com.lorrarex.home.bean.WordGroupBean;
import com.lorrarex.home.databinding.ViewFollowReadBinding;
import com.lorrarex.home.utils.VoicePlayer;
import com.stkouyu.SkEgnManager;
import com.stkouyu.setting.EngineSetting;
import com.stkouyu.setting.RecordSetting;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import androidx.media3.exoplayer.ExoPlayer;
import com.google.gson.Gson;
import com.lorrarex.common.utils.SharedPrefsUtils;
import com.lorrarex.common.utils.ToastUtils;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/**
 * 单词跟读 View：播放单词发音、录音评测，并按得分展示星级。
 */
public final class FollowReadView extends ConstraintLayout {

    /**
     * Receives results for the host; reportRecordDuration calls it only when it is set, so a null
     * callback just drops the duration report.
     */
    public interface FollowReadCallback {
        /** 跟读流程完成。 */
        void onFollowReadComplete(List<String> groupIds, List<Integer> scores);

        /** 上报本次录音时长，单位秒。 */
        void onRecordDurationRecorded(int seconds);

        /** 请求录音权限。 */
        void onRequestRecordPermission();
    }

    /** 单次录音最长时长，单位毫秒。 */
    private static final int MAX_COUNTDOWN_MILLIS = 30_000;
    /**
     * Zero start value, used both as the first word index and as the cleared score.
     */
    public static final int INITIAL_FLAG = 0;
    /** Keys of the speech-evaluation engine (not part of the sources; the on-device engine does not check them). */
    private static final String SKEGN_APP_KEY = "YOUR_SKEGN_APP_KEY";
    private static final String SKEGN_SECRET_KEY = "YOUR_SKEGN_SECRET_KEY";

    /**
     * Inflated with attach set to true, so the layout becomes this view's own child.
     */
    public final ViewFollowReadBinding binding;
    /**
     * Bound to the main looper, so anything posted to it runs on the UI thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Empty until a list is assigned; while it is empty, getOrNull returns null and showWord,
     * startRecording and playPronunciation do nothing.
     */
    public List<WordGroupBean> wordGroups = Collections.emptyList();
    public int currentIndex = INITIAL_FLAG;

    /**
     * Text shown by showIdleWord; playPronunciation shows it with "..." appended, and reset sets
     * it to empty.
     */
    public String targetWord = "";
    /** 当前是否处于录音中，决定显示录音中按钮还是空闲按钮。 */
    public boolean recording;
    /**
     * Set back to true each time startRecording begins a new take.
     */
    public boolean readyToRecord = true;
    /** 录音开始时间（秒），用于上报录音时长。 */
    public long recordStartTime;
    /**
     * Score of the current word, copied from scores in showWord. It is 0 when that word has no
     * stored score, and showStarRating turns it into stars.
     */
    public int score;

    public FollowReadCallback callback;

    public final Gson scoreCollector = new Gson();
    /** 每个单词的评测结果文本，非空时展示星级。 */
    public final ArrayList<String> recognizedTexts = new ArrayList<>();
    /** 每个单词的得分。 */
    public final ArrayList<Integer> scores = new ArrayList<>();
    /** 跟读流程是否已完成。 */
    public boolean finished;
    /**
     * A single listener instance for the whole life of the view, passed to every startRecord call,
     * so all engine results reach the same object.
     */
    public final FollowReadRecordListener recordListener;

    /**
     * Inflates the layout, hides the view, then binds the buttons; the view stays gone until
     * something makes it visible.
     */
    public FollowReadView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        binding = ViewFollowReadBinding.inflate(LayoutInflater.from(context), this, true);
        ViewUtils.setGone(this);

        // The idle record button and the active-record panel are the two halves switched by
        // setRecordingState, so only one of their press actions can be reached at a time.
        ViewUtils.bindPressEffect(binding.clSpeaker, new FollowReadStartAction(this));
        ViewUtils.bindPressEffect(binding.ivRerecord, new PlayLocalAudioAction(this));
        ViewUtils.bindPressEffect(binding.ivRecordIdle, new RecordPermissionAction(this));
        ViewUtils.bindPressEffect(binding.clRecordActive, new FollowReadExitAction(this));
        ViewUtils.bindPressEffect(binding.ivSkip, new FollowReadCompleteAction(this));
        ViewUtils.bindPressEffect(binding.ivNext, new FollowReadNextAction(this));
        ViewUtils.bindPressEffect(binding.clUnfinishedDialog, new FollowReadRetryAction(this));
        ViewUtils.bindPressEffect(binding.ivUnfinishedDialog, new FollowReadRetryImageAction(this));
        recordListener = new FollowReadRecordListener(this, context);
    }

    public final void setCallback(FollowReadCallback callback) {
        this.callback = callback;
    }

    /**
     * Enables voice activity detection and installs EngineInitLogger so that an init failure shows
     * a toast. The engine is started only when getCurrentEngineType returns null, so calling this
     * again once an engine exists does nothing more.
     */
    public final void initEngine() {
        EngineSetting engineSetting = EngineSetting.getInstance(getContext());
        engineSetting.setVADEnabled(true);
        engineSetting.setOnInitEngineListener(new EngineInitLogger());
        if (SkEgnManager.getInstance(getContext()).getCurrentEngineType() == null) {
            // Initialization runs on a new plain thread rather than the UI thread; the user id
            // sent is "0" when there is no stored user.
            new Thread(() -> SkEgnManager.getInstance(getContext()).initCloudEngine(SKEGN_APP_KEY, SKEGN_SECRET_KEY,
                    String.valueOf(SharedPrefsUtils.getUser() == null ? 0 : SharedPrefsUtils.getUser().getId()), engineSetting)).start();
        }
    }

    /**
     * Does nothing when there is no group at currentIndex or while a take is already running. The
     * buttons switch to the recording state before startRecord, so the UI changes at once; if
     * startRecord throws, the catch block undoes that switch.
     */
    public final void startRecording() {
        WordGroupBean group = CollectionsKt.getOrNull(this.wordGroups, this.currentIndex);
        if (group == null) {
            return;
        }
        if (!this.recording) {
            this.readyToRecord = true;
            setRecordingState(true);
            RecordSetting recordSetting = new RecordSetting();
            // Runs sentence evaluation with the current group's target word as the reference text.
            recordSetting.setCoreType("sent.eval");
            recordSetting.setRefText(group.getTargetWord());
            // Caps one take at MAX_COUNTDOWN_MILLIS, that is 30,000 ms or 30 seconds.
            recordSetting.setDuration(MAX_COUNTDOWN_MILLIS);
            recordSetting.setChannel(1);
            recordSetting.setNeedSoundIntensity(true);
            recordSetting.setSeek(60);
            recordSetting.setRef_length(100);
            recordSetting.setSampleRate(16000);
            recordSetting.setScale(100);
            recordSetting.setPrecision(1.0);
            recordSetting.setSlack(0.6);
            recordSetting.setAgegroup(1);
            recordSetting.setAudioSource(0);
            recordSetting.setNeedWordScoreInParagraph(true);

            try {
                SkEgnManager.getInstance(getContext()).startRecord(recordSetting, recordListener);
            } catch (Throwable t) {
                // Restores the idle button, closes any loading dialog and frees the microphone
                // before telling the user, so a failed start leaves nothing held.
                setRecordingState(false);
                dismissLoadingDialog();
                releaseMic();
                // A null message becomes "" because String.concat throws on null.
                String msg = t.getMessage() == null ? "" : t.getMessage();
                LogExt.logE("跟读录音启动异常：".concat(msg));
                ToastUtils.showToast("录音启动失败，请重试或重启后重试");
            }
        }
    }

    /** 释放麦克风，失败时只记录日志。 */
    public final void releaseMic() {
        // Catches everything so that a failure here cannot escape from the cleanup path in
        // startRecording.
        try {
            SkEgnManager.getInstance(getContext()).releaseMic();
        } catch (Throwable t) {
            String msg = t.getMessage() == null ? "" : t.getMessage();
            LogExt.logE("跟读录音释放麦克风异常：".concat(msg));
        }
    }

    /**
     * Acts only while recording and reports the duration before stopRecord. The recording flag is
     * not cleared here, which is why reset sets it to false afterwards.
     */
    public final void stopRecording() {
        if (this.recording) {
            //结束时要同步统计一下时长
            reportRecordDuration();
            SkEgnManager.getInstance(getContext()).stopRecord();
        }
    }

    /**
     * 切换到指定单词并恢复该单词的展示状态。
     *
     * @param index     单词下标
     * @param playVoice 是否随后播放发音
     **/
    public final void showWord(int index, boolean playVoice) {
        // An index outside wordGroups leaves everything unchanged. Example: with scores [80, 95]
        // and index 2, score becomes 0, and the stars stay hidden unless recognizedTexts has a
        // non-blank entry at 2.
        WordGroupBean group = CollectionsKt.getOrNull(this.wordGroups, index);
        if (group != null) {
            this.currentIndex = index;
            Integer score = CollectionsKt.getOrNull(this.scores, index);
            this.score = score == null ? 0 : score.intValue();
            recording = false;
            targetWord = group.getTargetWord();
            // Hiding the dialog also stops playback and restores the idle word display, through
            // resetPlayback.
            hideUnfinishedDialog();
            setRecordingState(false);
            showIdleWord();
            binding.tvWord.setText(group.getTargetWord());
            String recognizeRes = CollectionsKt.getOrNull(this.recognizedTexts, this.currentIndex);
            // A missing entry is treated as "", which is blank, so the empty-star state is shown.
            showStarRating(!StringsKt.isBlank(recognizeRes == null ? "" : recognizeRes));
            if (playVoice) {
                playPronunciation();
            }
        }
    }

    /**
     * Takes the audio URL from the current group but the text from targetWord, so the word appears
     * only after showWord has set targetWord. A blank URL restores the idle display and shows a
     * toast instead of playing. Example: targetWord "cat" is shown as "cat..." in green while
     * playing, and the end callback puts back "cat" in the idle color.
     */
    public final void playPronunciation() {
        WordGroupBean group = CollectionsKt.getOrNull(this.wordGroups, this.currentIndex);
        if (group == null) {
            return;
        }
        String wordUrl = group.getPronunciationVideoUrl();
        if (StringsKt.isBlank(wordUrl)) {
            showIdleWord();
            ToastUtils.showToast("暂无发音音频");
            return;
        }
        binding.ivSpeaker.setImageResource(R.drawable.ic_word_challenge_speaker_playing);
        binding.tvWord.setText(StringsKt.isBlank(this.targetWord) ? "" : this.targetWord + "...");
        binding.tvWord.setTextColor(0xFF1FE63C);
        ExoPlayer audioPlayer = VoicePlayer.player;
        Context context = getContext();
        VoicePlayer.play(context, wordUrl, false, () -> {
            //播放结束，恢复原状
            showIdleWord();
            // The callback is a Kotlin function type, so it must return Unit.INSTANCE.
            return Unit.INSTANCE;
        });
    }

    /** 在录音中与空闲状态之间切换录音按钮的显示。 */
    public final void setRecordingState(boolean recordingState) {
        // Stores the flag and swaps visibility so that exactly one of the two record controls is
        // shown.
        this.recording = recordingState;
        if (recordingState) {
            ViewUtils.setGone(binding.ivRecordIdle);
            ViewUtils.setVisible(binding.clRecordActive);
        } else {
            ViewUtils.setGone(binding.clRecordActive);
            ViewUtils.setVisible(binding.ivRecordIdle);
        }
    }


    /** 恢复单词的空闲显示。 */
    public final void showIdleWord() {
        binding.ivSpeaker.setImageResource(R.drawable.ic_word_challenge_speaker_idle);
        binding.tvWord.setText(targetWord);
        binding.tvWord.setTextColor(0xFF123E6B);
    }

    /** 停止发音播放并恢复单词显示。 */
    public final void resetPlayback() {
        // onPlayEnd is cleared before stop so that an end callback left by an earlier play is
        // dropped; the idle display is then restored directly.
        ExoPlayer audioPlayer = VoicePlayer.player;
        VoicePlayer.onPlayEnd = null;
        VoicePlayer.stop();
        showIdleWord();
    }

    /**
     * 展示星级：90 分及以上 3 星，75 分及以上 2 星，其余 1 星。
     *
     * @param visible false 时显示默认提示和空星
     */
    public final void showStarRating(boolean visible) {
        // Example: a score of 80 gives 2 stars and the two-star tip, 90 gives 3 and 74 gives 1.
        // With visible true the first star is always filled, so even a score of 0 shows one star.
        int emptyStar = R.drawable.follow_read_star_empty;
        if (!visible) {
            binding.ivTipDog.setImageResource(R.drawable.follow_read_tip_default);
            binding.ivStar1.setImageResource(emptyStar);
            binding.ivStar2.setImageResource(emptyStar);
            binding.ivStar3.setImageResource(emptyStar);
        } else {
            int startCount = score >= 90 ? 3 : (score >= 75 ? 2 : 1);
            int tipDogRes;
            if (startCount == 2) {
                tipDogRes = R.drawable.follow_read_tip_two_star;
            } else if (startCount == 3) {
                tipDogRes = R.drawable.follow_read_tip_three_star;
            } else {
                tipDogRes = R.drawable.follow_read_tip_one_star;
            }
            binding.ivTipDog.setImageResource(tipDogRes);
            binding.ivStar1.setImageResource(R.drawable.follow_read_star);
            binding.ivStar2.setImageResource(startCount >= 2 ? R.drawable.follow_read_star : emptyStar);
            binding.ivStar3.setImageResource(startCount >= 3 ? R.drawable.follow_read_star : emptyStar);
        }
    }

    /** 复位当前全屏跟读状态，供下次启动使用。 */
    public final void reset() {
        // Order matters here: stopRecording runs while recording may still be true, because it
        // reports the duration and stops the engine only when that flag is set. The flag is
        // cleared further down.
        GuideOverlay.GuideController guideOverlay2 = GuideOverlay.current;
        if (guideOverlay2 != null) {
            guideOverlay2.dismiss();
        }
        GuideOverlay.current = null;
        this.finished = false;
        dismissLoadingDialog();
        stopRecording();
        resetPlayback();
        wordGroups = Collections.emptyList();
        currentIndex = INITIAL_FLAG;
        score = INITIAL_FLAG;
        targetWord = "";
        recording = false;
        binding.ivFollowReadCover.setImageDrawable(null);
        // Both per-word lists are emptied, so a new word list starts with no scores and no stars.
        recognizedTexts.clear();
        scores.clear();
        hideUnfinishedDialog();
        setRecordingState(false);
        ViewUtils.setGone(this);
    }

    /**
     * Reports only when recordStartTime is positive, and zeroes it first, so a second call in a
     * row reports nothing. The start is kept in seconds of elapsedRealtime: a start of 1200 and a
     * clock of 1,234,567 ms give 1234 − 1200 = 34 seconds. The start is cleared even when no
     * callback is set.
     */
    public final void reportRecordDuration() {
        long startTime = recordStartTime;
        Long stablePractiseStartTime = Long.valueOf(startTime);
        if (stablePractiseStartTime.longValue() > 0) {
        } else {
            stablePractiseStartTime = null;
        }
        if (stablePractiseStartTime != null) {
            long startTime2 = stablePractiseStartTime.longValue();
            recordStartTime = 0;
            FollowReadCallback callback = this.callback;
            if (callback != null) {
                callback.onRecordDurationRecorded((int) ((SystemClock.elapsedRealtime() / 1000) - startTime2));
            }
        }
    }

    /**
     * Uses the context only when it is itself a BaseActivity; any other context, including a
     * wrapper around one, leaves the dialog alone.
     */
    public final void dismissLoadingDialog() {
        Context context = getContext();
        BaseActivity activity = null;
        if (context instanceof BaseActivity) {
            activity = (BaseActivity) context;
        }
        if (activity != null) {
            activity.dismissDialog();
        }
    }

    /** 隐藏未完成的弹窗 */
    public final void hideUnfinishedDialog() {
        // Stops VoicePlayer playback as well as hiding the dialog.
        resetPlayback();
        ViewUtils.setGone(binding.clUnfinishedDialog);
    }
}

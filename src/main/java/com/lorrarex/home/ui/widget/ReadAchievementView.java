/*
 * A results panel that shows new words in a horizontal list, counts a number up through
 * fadeAnimator and runs a countdown that calls onContinueRead when it runs out. The countdown
 * lives in three fields: remainingMillis is the time still owed, endTimeMillis is the
 * elapsedRealtime deadline of a running timer, and countDownTimer is the timer itself. Window
 * focus changes pause and resume it, with pauseCountdown turning the deadline back into remaining
 * time, while cancelCountdown and detaching clear it completely. Once the continued flag is set, a
 * finishing timer no longer calls back.
 */
package com.lorrarex.home.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.DecelerateInterpolator;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrarex.common.utils.ViewUtils;
import com.lorrarex.home.databinding.ViewReadAchievementBinding;
import com.drake.brv.BindingAdapter;
import com.drake.brv.utils.RecyclerUtilsKt;

/**
 * 阅读成果页。
 * - 展示新词列表；
 * - 倒计时结束自动继续阅读；
 * - 提供重读、继续、退出和分享入口。
 */
public final class ReadAchievementView extends ConstraintLayout {

    /** 动画的起止值。 */
    public static final int INITIAL_FLAG = 0;
    /** 动画时长。 */
    private static final long FADE_DURATION = 900L;
    /** 倒计时间隔。 */
    private static final long ONE_SECOND_MILLIS = 1_000L;
    /** 用于把毫秒剩余时间向上取整成秒的补差。 */
    private static final long ONE_SECOND_BAR_MILLIS = 999L;

    public interface ReadAchievementCallback {
        /** 继续阅读，倒计时结束时也会触发。 */
        void onContinueRead();

        /** 退出。 */
        void onExit();

        /** 重读文章。 */
        void onReplayArticle();

        /** 分享。 */
        void onShare();
    }

    public final ViewReadAchievementBinding binding;
    /**
     * Starts with a range of 0 to 0, so it shows 0 until it is given other values; each frame
     * writes the current int into tvNewWords.
     */
    public final ValueAnimator fadeAnimator;
    /**
     * Adapter for the horizontal new-word list, set up by ReadAchievementWordSetup.INSTANCE.
     */
    public final BindingAdapter newWordsAdapter;

    /**
     * Time still owed to the countdown; at 0, startCountdown does nothing.
     */
    public long remainingMillis;
    /**
     * Deadline on the elapsedRealtime clock, which keeps counting during sleep and ignores
     * wall-clock changes.
     */
    public long endTimeMillis;
    public CountDownTimer countDownTimer;
    public ReadAchievementCallback callback;

    /**
     * Once true, a finishing timer no longer raises onContinueRead.
     */
    public boolean continued;
    /** 调试模式标记。 */
    public boolean debugMode;

    public ReadAchievementView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        binding = ViewReadAchievementBinding.inflate(LayoutInflater.from(context), this, true);
        fadeAnimator = ValueAnimator.ofInt(INITIAL_FLAG, INITIAL_FLAG);
        fadeAnimator.setDuration(FADE_DURATION);
        fadeAnimator.setInterpolator(new DecelerateInterpolator());
        fadeAnimator.addUpdateListener(animation -> {
            // Counts the new-word number up to its value.
            binding.tvNewWords.setText(String.valueOf(animation.getAnimatedValue()));
        });

        RecyclerView rvNewWords = binding.rvNewWords;
        RecyclerUtilsKt.linear(rvNewWords, RecyclerView.HORIZONTAL);
        // Puts a 6 dp gap between word items.
        RecyclerUtilsKt.dividerSpace(rvNewWords, ViewUtils.dpToPx(6));
        newWordsAdapter = RecyclerUtilsKt.setup(rvNewWords, ReadAchievementWordSetup.INSTANCE);

        // 初始隐藏
        ViewUtils.setGone(this);

        ViewUtils.bindPressEffect(binding.tvReplay, new ReplayArticleClickAction(this));
        ViewUtils.bindPressEffect(binding.tvContinue, new ContinueReadClickAction(this));
        ViewUtils.bindPressEffect(binding.ivExit, new ExitReadClickAction(this));
        ViewUtils.bindPressEffect(binding.ivShare, new ShareClickAction(this));
    }


    /**
     * 设置 debugmode
     * @link #debugMode
     */
    public final void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    /**
     * 获取 debugmode
     * @link #debugMode
     */
    public final boolean getDebugMode() {
        return debugMode;
    }

    public final void setCallback(ReadAchievementCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onDetachedFromWindow() {
        // Detaching cancels the countdown and clears the remaining time, so a removed view cannot
        // later raise onContinueRead.
        cancelCountdown();
        fadeAnimator.cancel();
        super.onDetachedFromWindow();
    }

    /**
     * 获得焦点时恢复倒计时，失去焦点时暂停。
     */
    @Override
    public final void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (hasWindowFocus) {
            startCountdown();
        } else {
            pauseCountdown();
        }
    }

    /**
     * 暂停倒计时并记下剩余时间（至少 1 毫秒）。
     */
    public final void pauseCountdown() {
        // With no running timer there is nothing to pause. The remaining time is kept at 1 ms or
        // more so that startCountdown, which needs a positive value, still resumes and finishes
        // instead of dropping the countdown. Example: a deadline of 50,000 read at 50,200 gives
        // −200, which is stored as 1.
        if (countDownTimer == null) {
            return;
        }
        long millisUntilFinished = endTimeMillis - SystemClock.elapsedRealtime();
        if (millisUntilFinished < 1L) {
            millisUntilFinished = 1L;
        }
        remainingMillis = millisUntilFinished;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = null;
    }

    /**
     * 可见且有焦点时按剩余时间启动倒计时。
     */
    public final void startCountdown() {
        // Skipped when a timer is already running, nothing is owed, the view or an ancestor is not
        // visible, or the window has no focus.
        if (countDownTimer != null || remainingMillis <= 0L || !isShown() || !hasWindowFocus()) {
            return;
        }
        endTimeMillis = SystemClock.elapsedRealtime() + remainingMillis;
        countDownTimer = new CountDownTimer(remainingMillis, ONE_SECOND_MILLIS) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up to whole seconds: 4,001 ms shows "5S" and 4,000 ms shows "4S".
                long seconds = (millisUntilFinished + ONE_SECOND_BAR_MILLIS) / ONE_SECOND_MILLIS;
                binding.tvCountdown.setText(seconds + "S");
            }

            @Override
            public void onFinish() {
                binding.tvCountdown.setText("0S");
                if (ReadAchievementView.this.continued) {
                    return;
                }
                ReadAchievementView.this.continued = true;
                // Clearing the remaining time stops a later focus gain from restarting the
                // countdown.
                cancelCountdown();
                ReadAchievementCallback callback = ReadAchievementView.this.callback;
                if (callback != null) {
                    callback.onContinueRead();
                }
            }
        }.start();
    }

    /**
     * 取消倒计时并清零剩余时间。
     */
    public final void cancelCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = null;
        remainingMillis = 0L;
    }
}

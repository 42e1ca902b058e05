/*
 * Turns a horizontal drag on the player into a seek offset, and two quick taps into a tap
 * callback, both reported through the listener. ACTION_DOWN records the start point. ACTION_MOVE
 * starts a seek once horizontal travel passes 24 px and exceeds vertical travel. ACTION_UP commits
 * the offset or checks the tap interval, and ACTION_CANCEL ends any seek with 0. The seeking flag,
 * the offset and the last tap time carry over between events, so events must arrive in gesture
 * order.
 */
package com.lorrarex.home.media.player.gesture;

import android.view.MotionEvent;

import androidx.annotation.NonNull;

import com.lorrarex.home.media.player.ui.PlayerGestureListener;

import kotlin.ranges.RangesKt;

/**
 * 横向拖动快进/快退及双击的手势处理器
 */
public final class SeekGestureHandler implements GestureHandler {

    public final SeekListener listener;
    public final long seekRangeMs; // 整屏滑动对应的区间范围：满宽度全程滑过对应 60 秒。

    public float startX;
    public float startY;
    
    public boolean seeking;
    public long seekOffsetMs;
    
    /**
     * A value of 0 means there was no earlier tap; the time since 0 is far above 300 ms, so the
     * first release after construction or reset never counts as a double tap.
     */
    public long lastTapTime;

    public SeekGestureHandler(PlayerGestureListener listener) {
        this.listener = listener;
        // 设定：满屏横向滑动对应快进/后退 1 分钟阈值
        this.seekRangeMs = 60_000L; 
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event, int hostWidth) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startX = event.getX();
                startY = event.getY();
                seeking = false;
                seekOffsetMs = 0L;
                return false; // Down 时不消费事件，由后续移动判定是否为横向拖动

            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - startX;
                float dy = event.getY() - startY;

                // 达到进入拖选临界偏移量时被判定为水平操作 (且比垂直滑动剧烈)
                if (!seeking && Math.abs(dx) > 24f && Math.abs(dx) > Math.abs(dy)) {
                    // Once set, seeking stays true until release or cancel, so later moves keep
                    // seeking even if they turn vertical.
                    seeking = true;
                    listener.onSeekStart();
                }

                if (seeking) {
                    // 按宿主宽度换算拖动比例，限制在 [-1, 1] 内
                    float percent = dx / (hostWidth < 1 ? 1 : hostWidth);
                    // Example: with hostWidth 1080, dx 540 gives 0.5 and 30 000 ms, and dx -1620
                    // clamps from -1.5 to -1, giving -60 000 ms. A width below 1 divides by 1, so
                    // any move of one pixel or more reaches the full range.
                    float clamps = RangesKt.coerceIn(percent, -1f, 1f);
                    seekOffsetMs = (long) (clamps * seekRangeMs);
                    listener.onSeekChanged(seekOffsetMs);
                    return true; // 拖动中，消费该事件
                }
                break;

            case MotionEvent.ACTION_UP:
                // 拖动中抬起：提交偏移量
                if (seeking) {
                    listener.onSeekEnd(seekOffsetMs);
                    // Clearing lastTapTime here stops a tap made before the drag from pairing with
                    // the next tap.
                    reset();
                    return true; 
                } else {
                    // 未拖动的点击，检测双击
                    boolean isDoubleTap = System.currentTimeMillis() - lastTapTime <= 300L;
                    if (isDoubleTap) {
                        listener.onSingleTap();
                        // Clearing lastTapTime means a third quick tap starts a new pair and does
                        // not fire again.
                        reset();
                        return true;
                    }
                    lastTapTime = System.currentTimeMillis();
                    return false; // 记录本次点击时间，不消费事件
                }

            case MotionEvent.ACTION_CANCEL:
                if (seeking) listener.onSeekEnd(0L);
                reset();
                break;
        }
        return false;
    }

    @Override
    public void reset() {
        seeking = false;
        seekOffsetMs = 0L;
        lastTapTime = 0L;
    }
}

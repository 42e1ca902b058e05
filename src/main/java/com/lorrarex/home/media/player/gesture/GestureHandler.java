package com.lorrarex.home.media.player.gesture;

import android.view.MotionEvent;

import androidx.annotation.NonNull;

/**
 * 播放器触摸手势处理器
 */
public interface GestureHandler {
    
    /**
     * 处理触摸事件。
     * @return 是否消费该事件
     */
    boolean onTouchEvent(@NonNull MotionEvent event, int hostWidth);
    
    // 重置手势状态
    void reset();
}

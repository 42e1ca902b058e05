/*
 * Callbacks that receive the seek offsets and the tap events produced by the seek gesture handler.
 */
package com.lorrarex.home.media.player.gesture;

/**
 * 拖动进度手势回调，另含双击回调
 */
public interface SeekListener {
    void onSeekStart();
    
    // 拖动中，传递当前的时间偏移量
    void onSeekChanged(long offsetMs);
    
    // 拖动结束，传递最终偏移量（取消时为 0）
    void onSeekEnd(long finalOffsetMs);
    
    // 两次抬起间隔不超过 300ms（双击）时回调
    void onSingleTap();
}

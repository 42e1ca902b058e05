package com.lorrarex.home.media.player.runtime;

/**
 * 播放结束后的续播方式。顺序与 PlaybackManager 结束处理和 modeLabel 的序号分支一致：
 * 0 单曲循环、1 顺序播放（最后一项后停止）、2 列表循环、3 随机。
 */
public enum PlayMode {
    SINGLE_LOOP,
    ORDER,
    LIST_LOOP,
    RANDOM
}

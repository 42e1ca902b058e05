package com.lorrarex.home.media.player.runtime;

import androidx.annotation.NonNull;

/**
 * 字幕显示模式。顺序与 ZKMediaSubtitleView 的序号分支一致：0 隐藏，1、2 只显示原文
 * （VOCABULARY 时非重点词模糊），3 原文加译文。
 */
public enum SubtitlesType {
    NONE("无字幕"),
    ENGLISH("英文字幕"),
    VOCABULARY("重点词汇"),
    BILINGUAL("中英字幕");

    @NonNull
    public final String title;

    SubtitlesType(@NonNull String title) {
        this.title = title;
    }
}

/*
 * Holds the player view binding and the picture-in-picture request callback, and shows or hides
 * the binding's PiP button based on the fullscreen state and the player config.
 */
package com.lorrarex.home.media.player.pip;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrarex.common.utils.ViewUtils;
import com.lorrarex.home.databinding.ViewMediaPlayerBinding;
import com.lorrarex.home.media.player.runtime.MediaPlayerConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 负责画中画入口控制及相关状态维护的控制器。
 */
public final class PipController {

    public final ViewMediaPlayerBinding binding;
    public final Function0<Unit> onPipRequested;

    public boolean isPipEnabled;

    public PipController(@NonNull ViewMediaPlayerBinding binding, @NonNull Function0<Unit> onPipRequested) {
        this.binding = binding;
        this.onPipRequested = onPipRequested;
    }

    /**
     * 全屏时或未显示全屏按钮时展示画中画按钮，且配置须允许画中画按钮
     */
    public void updatePipButtonVisibility(boolean isFullScreen, @Nullable MediaPlayerConfig config) {
        // Example: outside fullscreen with showFullScreenButton true, the button is hidden. With a
        // null config, configShow is true, so the button appears only in fullscreen.
        boolean shouldShow = isFullScreen || (config != null && !config.showFullScreenButton);
        boolean configShow = config == null || config.showPipButton;
        
        ImageView ivPip = binding.ivPip;
        ViewUtils.setVisibleOrGone(ivPip, shouldShow && configShow);
    }
}

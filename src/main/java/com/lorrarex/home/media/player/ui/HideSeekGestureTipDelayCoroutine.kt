package com.lorrarex.home.media.player.ui

import com.lorrarex.common.utils.setGone
import com.lorrarex.common.utils.setVisibleOrGone
import kotlinx.coroutines.delay

/**
 * 隐藏快进提示
 */
private suspend fun ZKMediaControlView.hideSeekGestureTipDelay() {
    // The tip stays visible for SEEK_THROTTLE before being hidden.
    delay(ZKMediaControlView.SEEK_THROTTLE)
    binding.tvSeekGesture.setGone()
    // 根据当前状态显示或隐藏底部进度条
    val shouldHide = controlsVisible
    // A null playerConfig counts as allowing the bar.
    val isShow = playerConfig?.showBottomProgressWhenControlHidden ?: true
    // The bar shows only with PiP off, controls hidden and showing allowed.
    pipController.binding.pbBottomProgress.setVisibleOrGone(!(pipController.isPipEnabled || shouldHide || !isShow))
}

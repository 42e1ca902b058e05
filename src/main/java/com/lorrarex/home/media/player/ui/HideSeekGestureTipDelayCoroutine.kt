package com.lorrarex.home.media.player.ui

import com.lorrarex.common.utils.setGone
import com.lorrarex.common.utils.setVisibleOrGone
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 隐藏快进提示
 */
private suspend fun MediaControlView.hideSeekGestureTipDelay() {
    // The tip stays visible for SHORT_DELAY before being hidden.
    delay(MediaControlView.SHORT_DELAY)
    binding.tvSeekGesture.setGone()
    // 根据当前状态显示或隐藏底部进度条
    val shouldHide = controlsVisible
    // A null playerConfig counts as allowing the bar.
    val isShow = config?.showBottomProgressWhenControlHidden ?: true
    // The bar shows only with PiP off, controls hidden and showing allowed.
    pipController.binding.pbBottomProgress.setVisibleOrGone(!(pipController.isPipEnabled || shouldHide || !isShow))
}

/** Starts the delayed hiding of the seek tip in the view's scope. */
fun MediaControlView.launchHideSeekGestureTip(): Job = viewScope.launch { hideSeekGestureTipDelay() }

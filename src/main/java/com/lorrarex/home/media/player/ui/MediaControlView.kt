/*
 * Abstract ConstraintLayout base that inflates the player layout, turns taps and drags into play,
 * pause, replay, seek and fullscreen commands sent through PlaybackManager, and draws progress
 * from currentState. For each gesture, dispatchTouchEvent decides whether touches go to the
 * visible control views or to the current GestureHandler. resetGestureState clears the drag, seek
 * and block flags that both paths set. Control visibility, picture-in-picture state and config
 * together decide which of the control panel, subtitle view and bottom progress bar show, and each
 * visibility change restarts the auto-hide timer. Coroutines run on viewScope, whose children are
 * cancelled on detach.
 */
package com.lorrarex.home.media.player.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import com.lorrarex.cartoon.R
import com.lorrarex.common.utils.bindPressEffect
import com.lorrarex.common.utils.setGone
import com.lorrarex.common.utils.setOnClick
import com.lorrarex.common.utils.setVisibleOrGone
import com.lorrarex.home.databinding.ViewMediaPlayerBinding
import com.lorrarex.home.media.player.core.PlaybackManager
import com.lorrarex.home.media.player.gesture.GestureHandler
import com.lorrarex.home.media.player.gesture.SeekGestureHandler
import com.lorrarex.home.media.player.pip.PipButtonClickAction
import com.lorrarex.home.media.player.pip.PipController
import com.lorrarex.home.media.player.runtime.MediaPlaybackState
import com.lorrarex.home.media.player.runtime.MediaPlayerConfig
import com.lorrarex.home.media.player.runtime.PlayMode
import com.lorrarex.home.media.player.utils.IoUtilKt.isReadyToPlay
import com.lorrarex.home.media.player.utils.PlayerUtilsKt.formatProgress
import androidx.media3.common.PlaybackParameters
import kotlin.math.abs
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 播放器控制布局的协调基类。
 *
 * UI 状态只消费 `MediaPlaybackState`，播放命令统一交给 `PlaybackManager` 到达当前活动 `Player`。
 */
abstract class MediaControlView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Inflated with attachToParent true, so the layout becomes this view's children during
     * construction; pipController and controlViews read it in their initializers, so it must stay
     * declared before them.
     */
    val binding: ViewMediaPlayerBinding = ViewMediaPlayerBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * SupervisorJob keeps one failed child, such as a hide timer, from cancelling the others, and
     * Main.immediate lets launches made on the main thread start without a redispatch.
     */
    @JvmField
    val viewScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    var currentState: MediaPlaybackState = MediaPlaybackState()
    var config: MediaPlayerConfig? = null

    var controlsVisible: Boolean = true
    @JvmField
    var isFullScreen: Boolean = false
    @JvmField
    var isDragging: Boolean = false
    /**
     * Set by resetGestureState and cleared only on the next ACTION_DOWN, so the remaining events
     * of an interrupted gesture are swallowed.
     */
    private var touchBlocked: Boolean = false
    /**
     * Decided on ACTION_DOWN; while true, the whole gesture goes to child views instead of the
     * gesture handler.
     */
    private var isTouchingControls: Boolean = false
    /**
     * Copy of the layout params held before entering fullscreen, restored and cleared on exit.
     */
    private var savedLayoutParams: LayoutParams? = null

    @JvmField
    val playbackSpeeds: List<Float> = listOf(0.5f, 1f, 1.5f, 2f)
    @JvmField
    val playModes: List<PlayMode> = listOf(PlayMode.ORDER, PlayMode.LIST_LOOP, PlayMode.SINGLE_LOOP, PlayMode.RANDOM)

    @JvmField
    var speedPopup: PopupWindow? = null
    @JvmField
    var playModePopup: PopupWindow? = null

    private var hideControlsJob: Job? = null
    @JvmField
    var seekHideJob: Job? = null

    val pipController: PipController = PipController(binding) {
        resetHideControlTimer()
        onPipModeChanged()
    }

    abstract val hasVisibleSubtitles: Boolean

    abstract fun onFullScreenChanged(isFullScreen: Boolean)

    abstract fun onPipModeChanged()

    private var gestureHandler: GestureHandler = SeekGestureHandler(PlayerGestureListener(this))
    @JvmField
    var isSeekingGesture: Boolean = false
    @JvmField
    var seekOffset: Long = 0L
    /**
     * -1 means no baseline, so the next updateProgress always repaints.
     */
    private var lastProgressMs: Long = -1L

    /**
     * Hit-test list for ACTION_DOWN; a control left out of it would have touches on it start a
     * seek gesture instead of reaching the control.
     */
    private val controlViews = listOf(
        binding.topControlSlot,
        binding.ivBottomPlay,
        binding.ivReplay,
        binding.ivPlay,
        binding.ivFullScreen,
        binding.ivPip,
        binding.tvSpeed,
        binding.tvPlayMode,
        binding.seekBar,
        binding.rvSubtitlesType,
        binding.ivHelp
    )

    init {
        binding.seekBar.setOnSeekBarChangeListener(ProgressSeekListener(this))

        // Both play buttons share onClick, which checks readiness before toggling.
        listOf(binding.ivBottomPlay, binding.ivPlay).forEach { v ->
            v.bindPressEffect(block = this::onClick)
        }

        // Replay also forces controls visible, which restarts the hide timer.
        binding.ivReplay.bindPressEffect {
            binding.ivReplay.setGone()
            PlaybackManager.replay()
            setControlVisible(true)
        }

        binding.ivFullScreen.bindPressEffect {
            setFullScreen(!isFullScreen)
        }

        pipController.binding.ivPip.setOnClick(block = PipButtonClickAction(pipController))

        binding.tvSpeed.bindPressEffect { SpeedMenuAction(this).invoke(it) }

        binding.tvPlayMode.bindPressEffect { PlayModeMenuAction(this).invoke(it) }
    }

    fun onClick(v: View) {
        if (!isReadyToPlay(currentState)) return

        handlePlayToggle()
    }

    /**
     * isPlaying is checked before isEnded; a paused but ready state calls play on
     * PlaybackManager.player, which may be null, and when no branch matches, nothing happens.
     */
    fun handlePlayToggle() {
        with(currentState) {
            when {
                isPlaying -> pausePlayback()
                isEnded -> replay()
                isReadyToPlay(currentState) -> PlaybackManager.player?.play()
            }
        }
    }

    fun pausePlayback() {
        if (!isReadyToPlay(currentState)) return
        PlaybackManager.pause()
    }

    fun replay() {
        binding.ivReplay.setGone()
        PlaybackManager.replay()
    }

    fun updateProgress(position: Long, duration: Long) {
        // Skipped while the seek bar is dragged or a gesture seek runs, so the previewed position
        // is not overwritten.
        if (isDragging || isSeekingGesture) return

        // 播放中进度回退或跳动小于 500ms 时不刷新，避免进度条抖动
        if (currentState.isPlaying && lastProgressMs >= 0 && position >= lastProgressMs && abs(position - lastProgressMs) < 500L) {
            return
        }

        // Example while playing with baseline 10000: 10300 is dropped, while 10600 or a backward
        // 9800 repaints and becomes the new baseline.
        lastProgressMs = position
        binding.tvTimeInfo.text = formatProgress(position, duration)
        // Seek bar runs on a 0..1000 scale: position 30000 of 120000 gives 250; zero or negative
        // duration gives 0 instead of dividing by zero.
        binding.seekBar.progress = if (duration > 0) {
            (position * 1000 / duration).toInt().coerceIn(0, 1000)
        } else {
            0
        }
        binding.pbBottomProgress.progress = binding.seekBar.progress
    }

    fun resetProgress() {
        lastProgressMs = -1L
        binding.seekBar.progress = 0
        binding.pbBottomProgress.progress = 0
        binding.tvTimeInfo.text = formatProgress(0, 0)
    }

    fun releaseTransientUi() {
        speedPopup?.dismiss()
        speedPopup = null

        playModePopup?.dismiss()
        playModePopup = null

        hideControlsJob?.cancel()
        hideControlsJob = null
        resetGestureState()
    }

    /**
     * The pending timer is always cancelled first, so repeated calls push the hide back instead of
     * stacking; a new timer starts only when controls show, no drag runs and PiP is off.
     */
    fun resetHideControlTimer() {
        hideControlsJob?.cancel()
        hideControlsJob = if (controlsVisible && !isDragging && !pipController.isPipEnabled) {
            viewScope.launch {
                delay(AUTO_HIDE_DELAY)
                setControlVisible(false)
            }
        } else {
            null
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // A fresh ACTION_DOWN lifts the block that resetGestureState sets.
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
            touchBlocked = false
        }
        if (touchBlocked) return true
        // In PiP, or while the error group shows, events go straight to children with no hit test
        // or gesture handling.
        if (pipController.isPipEnabled) return super.dispatchTouchEvent(ev)
        if (binding.groupError.visibility == View.VISIBLE) return super.dispatchTouchEvent(ev)

        if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
            // Screen-space test of rawX/rawY against each visible control's bounds; with controls
            // hidden it is false, so every touch goes to the gesture handler.
            isTouchingControls = controlsVisible && controlViews.any { view ->
                if (view.visibility != View.VISIBLE) return@any false
                val location = IntArray(2)
                view.getLocationOnScreen(location)
                val left = location[0].toFloat()
                val top = location[1].toFloat()
                val right = left + view.width
                val bottom = top + view.height
                ev.rawX >= left && ev.rawX <= right && ev.rawY >= top && ev.rawY <= bottom
            }
            if (isTouchingControls) {
                resetHideControlTimer()
            }
        }

        if (isTouchingControls) {
            return when (ev.actionMasked) {
                // isDragging is cleared before children see the cancel; the reset afterwards also
                // blocks the gesture's remaining events.
                MotionEvent.ACTION_CANCEL -> {
                    isDragging = false
                    val result = super.dispatchTouchEvent(ev)
                    resetGestureState()
                    resetHideControlTimer()
                    result
                }

                MotionEvent.ACTION_UP -> {
                    isTouchingControls = false
                    super.dispatchTouchEvent(ev)
                }

                else -> super.dispatchTouchEvent(ev)
            }
        }

        // Outside the controls, down and move always feed the gesture handler and are consumed, so
        // other children never receive them.
        return when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN,
            MotionEvent.ACTION_MOVE -> {
                gestureHandler.onTouchEvent(ev, width)
                true
            }

            MotionEvent.ACTION_UP -> {
                val consumed = gestureHandler.onTouchEvent(ev, width)
                // A lift the handler did not consume counts as a tap and toggles the controls.
                if (!consumed) {
                    setControlVisible(!controlsVisible)
                }
                isTouchingControls = false
                true
            }

            MotionEvent.ACTION_CANCEL -> {
                // The seek flag is cleared before the handler sees the cancel.
                isSeekingGesture = false
                gestureHandler.onTouchEvent(ev, width)
                resetGestureState()
                resetHideControlTimer()
                true
            }

            else -> super.dispatchTouchEvent(ev)
        }
    }

    override fun onDetachedFromWindow() {
        releaseTransientUi()
        // Only children are cancelled, so the scope's job stays active and can launch again if the
        // view is reattached.
        viewScope.coroutineContext.cancelChildren()
        super.onDetachedFromWindow()
    }

    /**
     * Also sets touchBlocked, so a call during a gesture drops its remaining events until the next
     * down.
     */
    fun resetGestureState() {
        seekHideJob?.cancel()
        seekHideJob = null
        binding.tvSeekGesture.setGone()
        isTouchingControls = false
        touchBlocked = true
        isDragging = false
        isSeekingGesture = false
        seekOffset = 0L
        gestureHandler.reset()
        // The cleared baseline and flags let the following updateProgress repaint currentState's
        // position past both early returns.
        lastProgressMs = -1L
        updateProgress(currentState.positionMs, currentState.durationMs)
        // The bottom bar shows only outside PiP with controls hidden, and config allows it,
        // defaulting to shown when config is null.
        binding.pbBottomProgress.setVisibleOrGone(!pipController.isPipEnabled && !controlsVisible && (config?.showBottomProgressWhenControlHidden ?: true))
    }

    /**
     * Visible controls hide subtitles and the bottom bar; hidden controls show subtitles only if
     * the subclass reports some. PiP hides all three.
     */
    fun setControlVisible(visible: Boolean) {
        controlsVisible = visible
        pipController.binding.controlPanel.setVisibleOrGone(!pipController.isPipEnabled && visible)
        pipController.binding.fullSubtitleView.root.setVisibleOrGone(!pipController.isPipEnabled && !controlsVisible && hasVisibleSubtitles)
        pipController.binding.pbBottomProgress.setVisibleOrGone(!pipController.isPipEnabled && !controlsVisible && (config?.showBottomProgressWhenControlHidden ?: true))

        // Hiding closes any open speed or play-mode menu.
        if (!visible) {
            speedPopup?.dismiss()
            playModePopup?.dismiss()
        }
        resetHideControlTimer()
    }

    fun setFullScreen(isFullScreen: Boolean) {
        // Same-value calls return early, so layout changes and the subclass callback run once per
        // real change.
        if (this.isFullScreen == isFullScreen) return
        this.isFullScreen = isFullScreen
        applyFullScreenLayout(isFullScreen)
        binding.ivFullScreen.setImageResource(
            if (this.isFullScreen) R.drawable.ic_media_fullscreen_exit else R.drawable.ic_media_fullscreen
        )
        pipController.updatePipButtonVisibility(isFullScreen, config)
        onFullScreenChanged(isFullScreen)
    }

    fun setGestureHandler(handler: GestureHandler) {
        resetGestureState()
        gestureHandler = handler
        handler.reset()
        resetHideControlTimer()
    }

    fun setPlaybackSpeed(speed: Float) {
        // Only listed speeds apply: 1.25f matches nothing and is ignored.
        playbackSpeeds.firstOrNull { it == speed }?.let {
            PlaybackManager.playbackSpeed = it
            PlaybackManager.player?.setPlaybackParameters(PlaybackParameters(PlaybackManager.playbackSpeed))
            // Mask 0x17FF keeps every field except playbackSpeed.
            PlaybackManager.updateState(PlaybackManager.INSTANCE, null, 0, null, null, false, false, false, 0L, 0L,
                false, 0L, PlaybackManager.playbackSpeed, null, 0x17FF)
        }
    }

    fun setPlayMode(mode: PlayMode) {
        // Any PlayMode is accepted; playModes does not restrict this call.
        PlaybackManager.playMode = mode
        // Mask 0x1FF7 keeps every field except playMode.
        PlaybackManager.updateState(PlaybackManager.INSTANCE, null, 0, null, mode, false, false, false, 0L, 0L,
            false, 0L, 0f, null, 0x1FF7)
    }

    fun applyFullScreenLayout(isFullScreen: Boolean) {
        // Without ConstraintLayout params from the parent, nothing changes.
        val params = layoutParams as? LayoutParams ?: return
        if (isFullScreen) {
            // Saved only once, so a second enter does not overwrite the original params.
            if (savedLayoutParams == null) {
                savedLayoutParams = LayoutParams(params)
            }
            // In ConstraintLayout, 0 width and height mean match-constraints, so the view fills
            // its constrained area.
            params.width = 0
            params.height = 0
            params.setMargins(0, 0, 0, 0)
            params.dimensionRatio = null
            params.verticalBias = 0.5f
            layoutParams = params
        } else {
            // A fresh copy is applied; if nothing was saved, the current params stay.
            savedLayoutParams?.let { layoutParams = LayoutParams(it) }
            savedLayoutParams = null
        }
        requestLayout()
    }

    /**
     * Speed and play-mode buttons are always hidden here; the fullscreen button defaults to shown
     * when config is null.
     */
    fun updateSecondaryControls() {
        binding.tvSpeed.setGone()
        binding.tvPlayMode.setGone()
        binding.ivFullScreen.setVisibleOrGone(config?.showFullScreenButton ?: true)
        pipController.updatePipButtonVisibility(isFullScreen, config)
    }

    fun applyPipMode(isPip: Boolean) {
        // Control and subtitle state are read up front; PiP does not change controlsVisible, so
        // leaving PiP brings back the panel state from before.
        val controlVisible = controlsVisible
        val hasSubtitle = hasVisibleSubtitles
        val bottomVisible = config?.showBottomProgressWhenControlHidden ?: true
        pipController.isPipEnabled = isPip
        binding.apply {
            controlPanel.setVisibleOrGone(!pipController.isPipEnabled && controlVisible)
            fullSubtitleView.root.setVisibleOrGone(!pipController.isPipEnabled && !controlVisible && hasSubtitle)
            pbBottomProgress.setVisibleOrGone(!pipController.isPipEnabled && !controlVisible && bottomVisible)
            if (isPip) {
                ivCover.setGone()
                groupError.setGone()
            }
        }
        // Entering PiP resets gestures, which also blocks the current touch, and closes menus.
        if (isPip) {
            resetGestureState()
            speedPopup?.dismiss()
            playModePopup?.dismiss()
        }
        resetHideControlTimer()
    }

    companion object {
        /**
         * Idle time before resetHideControlTimer hides the controls.
         */
        val AUTO_HIDE_DELAY = 5.seconds
        val SHORT_DELAY = 800.milliseconds
    }
}

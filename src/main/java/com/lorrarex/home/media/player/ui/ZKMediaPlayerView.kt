/*
 * Player view that binds PlaybackManager's player and playback state to its controls and to two
 * subtitle views. The init block wires each button to an action object built on this view and
 * fills the subtitle-type list from SubtitlesType. It also registers a progress listener on
 * PlaybackManager and starts collecting state in viewScope. onDetachedFromWindow unregisters that
 * listener. The subtitle setters always update both subtitle views together.
 */
package com.lorrarex.home.media.player.ui

import android.content.Context
import android.util.AttributeSet
import androidx.fragment.app.DialogFragment
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.lorrarex.cartoon.R
import com.lorrarex.common.utils.bindPressEffect
import com.lorrarex.common.utils.setVisibleOrGone
import com.lorrarex.home.bean.ArticleEnglishTextBean
import com.lorrarex.home.media.player.core.PlaybackManager
import com.lorrarex.home.media.player.runtime.MediaPlaybackState
import com.lorrarex.home.media.player.runtime.PlayerEventListener
import com.lorrarex.home.media.player.runtime.SubtitlesType
import com.lorrarex.home.media.player.utils.IoUtilKt
import kotlinx.coroutines.launch

/**
 * 带字幕、全屏、画中画和手势的播放器视图。
 *
 * 播放状态来自 `PlaybackManager.state`，界面事件（返回、收藏、重试、全屏、画中画）交给 [callbacks]。
 */
class ZKMediaPlayerView(context: Context, attrs: AttributeSet?) : MediaControlView(context, attrs) {

    /** 宿主页面注册的界面事件回调。 */
    @JvmField
    val callbacks = LinkedHashSet<PlayerEventListener>()

    /** 当前打开的句子翻译弹窗，防止重复打开。 */
    @JvmField
    var settingsDialog: DialogFragment? = null

    /** 控制栏字幕和控制栏隐藏时的全屏字幕，进度推进时一起刷新。 */
    @JvmField
    val subtitleViews: List<ZKMediaSubtitleView> = listOf(binding.subtitleView, binding.fullSubtitleView.subtitleContent)

    /** 字幕类型列表的点击交给宿主决定（例如需要会员或重新加载）。 */
    var playerOperation: PlayerOperation? = null

    /**
     * This adapter holds this view. Removing it on detach keeps PlaybackManager's listener list
     * from keeping the view reachable.
     */
    private val progressAdapter = PlayerCallbackAdapter(this)

    interface PlayerOperation {
        fun onReAttachSubtitlesType(type: SubtitlesType)
    }

    val currentSubtitlesType: SubtitlesType
        get() = binding.subtitleView.currentSubtitlesType

    /** 当前播放位置对应（或最近）的一句字幕。 */
    val currentSubtitle: ArticleEnglishTextBean?
        get() = binding.subtitleView.findNearestSubtitle(PlaybackManager.getCurrentPosition())

    /**
     * Both conditions are needed: a chosen type of NONE, or no loaded subtitles, means there is
     * nothing to show.
     */
    override val hasVisibleSubtitles: Boolean
        get() = currentSubtitlesType != SubtitlesType.NONE && binding.subtitleView.subtitles.isNotEmpty()

    init {
        // Each click builds a new action object on this view, so no action keeps state from one
        // click to the next.
        binding.ivBack.bindPressEffect { FullScreenExitAction(this).invoke(it) }
        binding.ivFavorite.bindPressEffect { FavoriteClickAction(this).invoke(it) }
        binding.tvRetry.bindPressEffect { ConfigApplyAction(this).invoke(it) }
        binding.ivSettings.bindPressEffect { SubtitlesTypeToggleAction(this).invoke(it) }
        binding.ivHelp.bindPressEffect { TranslationDialogAction(this).invoke(it) }

        // Inside setup the receiver is the adapter, so the view is passed explicitly as
        // this@ZKMediaPlayerView.
        binding.rvSubtitlesType.linear().setup { SubtitleTypeAdapterSetup(this@ZKMediaPlayerView).invoke(this, it) }
        // The list shows every SubtitlesType, in declaration order.
        binding.rvSubtitlesType.models = SubtitlesType.values().toList()

        binding.subtitleView.onBilingualTipVisibilityChanged = { BilingualTipBinding(this).invoke(it) }
        binding.subtitleView.onTypeChanged = { ControlPaddingAction(this).invoke(it) }

        // Paired with the removal in onDetachedFromWindow.
        PlaybackManager.listeners.add(progressAdapter)
        // State collection runs in viewScope, separately from the progress listener registered
        // above.
        viewScope.launch { PlaybackStateCollector(this@ZKMediaPlayerView).collect() }
    }

    /** 设置字幕内容，两个字幕视图共用一份。 */
    fun setSubtitles(subtitles: List<ArticleEnglishTextBean>) {
        // Both views get the same list, and each then redraws from the current playback position.
        subtitleViews.forEach {
            it.subtitles = subtitles
            it.updateSubtitleText(PlaybackManager.getCurrentPosition(), true)
        }
    }

    /** 切换字幕类型；用户点选时收起类型列表。 */
    fun applySubtitleType(type: SubtitlesType, fromUser: Boolean) {
        subtitleViews.forEach {
            it.changeSubtitlesType(type)
            it.updateSubtitleText(PlaybackManager.getCurrentPosition(), true)
        }
        // Only a pick made by the user collapses the type list; a change made by code leaves the
        // list as it is.
        if (fromUser) {
            bindSubtitlesTypeVisible(false)
        }
        // Rebinds the whole list, so every item is drawn again against the new type.
        binding.rvSubtitlesType.adapter?.notifyDataSetChanged()
        // Reapplies the current control visibility after the type change.
        setControlVisible(controlsVisible)
    }

    fun bindSubtitlesTypeVisible(visible: Boolean) {
        binding.rvSubtitlesType.setVisibleOrGone(visible)
    }

    /** 双语字幕未开通时显示提示。 */
    fun updateBilingualTipVisibility(visible: Boolean) {
        binding.groupTip.setVisibleOrGone(visible)
    }

    fun setFavoriteSelected(selected: Boolean) {
        binding.ivFavorite.isSelected = selected
        // An unselected favorite is drawn at 60% opacity.
        binding.ivFavorite.alpha = if (selected) 1f else 0.6f
    }

    /** 每次播放状态变化时刷新界面。 */
    fun bindPlayerState(state: MediaPlaybackState) {
        // This comparison must come before currentState is replaced on the next line, or an item
        // change would never be detected.
        val itemChanged = state.currentItem != currentState.currentItem
        currentState = state
        // 播放器每换一项都会新建实例，画面要跟着绑定到新的实例上
        if (binding.playerView.player !== PlaybackManager.player) {
            binding.playerView.player = PlaybackManager.player
        }
        if (itemChanged) {
            // Runs only when the item changes, and before updateProgress below draws the new
            // state's values.
            resetProgress()
        }
        // The title falls back from the item's title to the config's title, then to empty text.
        binding.tvTitle.text = state.currentItem?.title ?: config?.title ?: ""
        val playIcon = if (state.isPlaying) R.drawable.ic_media_pause else R.drawable.ic_media_play
        binding.ivPlay.setImageResource(playIcon)
        binding.ivBottomPlay.setImageResource(playIcon)
        binding.pbLoading.setVisibleOrGone(state.isLoading)
        // A null errorMsg and an empty one both hide the error group.
        binding.groupError.setVisibleOrGone(!state.errorMsg.isNullOrEmpty())
        binding.ivReplay.setVisibleOrGone(state.isEnded)
        // The play icon shows only when playback is paused, not ended, and ready according to
        // isReadyToPlay. An ended item shows replay instead.
        binding.ivPlay.setVisibleOrGone(!state.isEnded && !state.isPlaying && IoUtilKt.isReadyToPlay(state))
        binding.seekBar.isEnabled = state.canSeek
        updateProgress(state.positionMs, state.durationMs)
    }

    override fun onFullScreenChanged(isFullScreen: Boolean) {
        // toList copies the set, so a callback can remove itself while callbacks are being
        // notified.
        callbacks.toList().forEach { it.onFullScreenChanged(isFullScreen) }
    }

    override fun onPipModeChanged() {
        callbacks.toList().forEach { it.onPictureInPictureRequested(this) }
    }

    override fun onDetachedFromWindow() {
        // Removed before super, so PlaybackManager stops calling into this view once it is
        // detached.
        PlaybackManager.listeners.remove(progressAdapter)
        super.onDetachedFromWindow()
    }
}

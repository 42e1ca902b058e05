package com.lorrarex.home.ui.dialog

import android.app.Activity
import android.view.View
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import com.lorrarex.cartoon.R
import com.lorrarex.common.utils.bindPressEffect
import com.lorrarex.home.databinding.DialogHomeVideoGuideBinding

/**
 * Home screen's introduction video (the user's learning principles): plays [videoUrl] once it
 * opens; closing it stops the video and runs [dismissAction].
 */
class VideoGuideDialog(
    private val mActivity: Activity,
    private val videoUrl: String,
    private val dismissAction: () -> Unit,
) : BaseCenterDialog(mActivity) {

    private lateinit var binding: DialogHomeVideoGuideBinding

    private var player: ExoPlayer? = null

    override fun getLayoutId(): Int = R.layout.dialog_home_video_guide

    override fun setupViews() {
        binding = DialogHomeVideoGuideBinding.bind(findViewById<View>(R.id.videoView)!!.parent as View)
        binding.btnCancel.bindPressEffect { dismiss() }
        // The player goes with the dialog, so leaving by any way also runs the action once.
        setOnDismissListener {
            player?.release()
            player = null
            dismissAction()
        }
        val exoPlayer = ExoPlayer.Builder(mActivity).build()
        player = exoPlayer
        binding.videoView.player = exoPlayer
        exoPlayer.setMediaItem(MediaItem.fromUri(videoUrl))
        exoPlayer.playWhenReady = true
        exoPlayer.prepare()
    }
}

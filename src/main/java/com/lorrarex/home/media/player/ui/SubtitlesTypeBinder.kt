/*
 * Binds one subtitles-type list row: it shows the type's title, highlights the row when it equals
 * the subtitle view's current type, and on press asks the player's operation handler to reattach
 * that type.
 */
package com.lorrarex.home.media.player.ui

import android.graphics.Color
import android.view.View
import com.lorrarex.cartoon.R
import com.lorrarex.common.utils.bindPressEffect
import com.drake.brv.BindingAdapter
import com.lorrarex.home.databinding.ItemSubtitlesTypeBinding
import com.lorrarex.home.media.player.runtime.SubtitlesType

class SubtitlesTypeBinder(
    val playerView: ZKMediaPlayerView
) : (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val sType = holder.getModel<SubtitlesType>()
        // Reuse the holder's cached view binding, or bind the item view reflectively and cache it
        val cached = holder.viewBinding
        val binding: ItemSubtitlesTypeBinding
        if (cached == null) {
            binding = ItemSubtitlesTypeBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, holder.itemView) as ItemSubtitlesTypeBinding
            holder.viewBinding = binding
        } else {
            binding = cached as ItemSubtitlesTypeBinding
        }
        // This equality check decides the highlight, so only rows matching currentSubtitlesType
        // get the selected background and white text.
        val isSelected = playerView.binding.subtitleView.currentSubtitlesType == sType
        binding.tvTitle.text = sType.title
        // Resource 0 clears the background, so a recycled row that was selected before loses its
        // highlight.
        binding.clMain.setBackgroundResource(if (isSelected) R.drawable.bg_media_subtitles_selected else 0)
        binding.tvTitle.setTextColor(if (isSelected) Color.WHITE else Color.BLACK)
        // A null playerOperation makes the press do nothing.
        binding.root.bindPressEffect {
            playerView.playerOperation?.onReAttachSubtitlesType(sType)
        }
    }
}

/*
 * Binds one WordAchievementBean row. A cognition level of 5 selects the master background, tag and
 * text colour, and any other level selects the known set. The speaker shows its playing icon when
 * the dialog's pendingRequestId matches the word's id. A speaker tap passes the model to
 * dialog.playWordAudio. The binder holds no state of its own, so the icon changes only when the
 * row is bound again.
 */
package com.lorrarex.home.ui.dialog

import androidx.core.content.ContextCompat
import com.drake.brv.BindingAdapter
import com.lorrarex.cartoon.R
import com.lorrarex.common.utils.setOnClickThrottled
import com.lorrarex.home.bean.WordAchievementBean
import com.lorrarex.home.databinding.ItemWordAchievementBinding

class WordAchievementBinder(
    private val dialog: WordAchievementDialog
) : (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(viewHolder: BindingAdapter.BindingViewHolder) {
        val model = viewHolder.getModel<WordAchievementBean>()
        val binding = viewHolder.getBinding<ItemWordAchievementBinding>()
        // Only exactly 5 counts as mastered; for example, both 4 and 6 get the known styling.
        val isMastered = model.cognition == 5
        // Read at bind time, so the dialog must rebind the affected rows whenever pendingRequestId
        // changes for the icon to update.
        val isPlaying = dialog.pendingRequestId == model.wordId
        binding.root.setBackgroundResource(
            if (isMastered) {
                R.drawable.bg_word_achievement_master_item
            } else {
                R.drawable.bg_word_achievement_known_item
            }
        )
        binding.tvWord.text = model.word
        binding.tvMeaning.text = model.paraphrase
        binding.tvCognition.text = model.displayCognition()
        binding.tvCognition.setTextColor(
            ContextCompat.getColor(
                dialog.context,
                if (isMastered) {
                    R.color.word_achievement_master
                } else {
                    R.color.word_achievement_known
                }
            )
        )
        binding.tvCognition.setBackgroundResource(
            if (isMastered) {
                R.drawable.bg_word_achievement_master_tag
            } else {
                R.drawable.bg_word_achievement_known_tag
            }
        )
        binding.ivSpeaker.setImageResource(
            if (isPlaying) {
                R.drawable.ic_word_achievement_speaker_playing
            } else {
                R.drawable.ic_word_achievement_speaker
            }
        )
        // The listener is replaced on every bind, so a recycled row always plays its current
        // model, not the one it showed before.
        binding.ivSpeaker.setOnClickThrottled {
            dialog.playWordAudio(model)
        }
    }
}

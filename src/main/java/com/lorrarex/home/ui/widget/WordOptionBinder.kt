/*
 * Binds one answer option in the word-challenge list, reading shared state from WordChallengeView:
 * highlight, current group, answered flag and selected option. Rebinding after that state changes
 * is how the option's look updates. A targetWordType of 3 shows the text layout with the
 * paraphrase, and any other type shows the image layout. Speaker presses go to
 * PlayParaphraseVideoAction and option presses go to SelectWordOptionAction. A first-time guide is
 * scheduled through a one-shot pre-draw listener.
 */
package com.lorrarex.home.ui.widget

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import com.lorrarex.cartoon.R
import com.lorrarex.common.imageloader.ImageViewLoader
import com.lorrarex.common.utils.SharedPrefsUtils
import com.lorrarex.common.utils.ViewUtils
import com.lorrarex.common.utils.bindPressEffect
import com.lorrarex.common.utils.setVisibleOrGone
import com.lorrarex.home.bean.WordOptionBean
import com.lorrarex.home.databinding.ItemReviewWordOptionBinding
import kotlin.collections.listOf as listOfArray
import com.lorrarex.home.utils.userScopedKey
import com.drake.brv.BindingAdapter.BindingViewHolder as ItemBindingHolder
import androidx.core.view.OneShotPreDrawListener

class WordOptionBinder(
    private val challengeView: WordChallengeView,
    private val context: Context
) : (ItemBindingHolder) -> Unit {
    override fun invoke(holder: ItemBindingHolder) {
        val item = holder.getModel<WordOptionBean>()
        // The binding is created reflectively only on first bind and then cached on the holder for
        // reuse.
        val viewBinding: ItemReviewWordOptionBinding = holder.viewBinding as ItemReviewWordOptionBinding? ?: let {
            val theViewBinding = ItemReviewWordOptionBinding::class.java.getMethod(
                "bind",
                View::class.java
            ).invoke(null, holder.itemView) as ItemReviewWordOptionBinding

            holder.viewBinding = theViewBinding

            theViewBinding
        }
        // Highlighted when this option's wordId equals the view's highlightedWordId; this drives
        // the text colors and the speaker icon.
        val highlighted = challengeView.highlightedWordId == item.wordId
        // A null currentGroup counts as type 0 and falls to the image layout.
        if ((challengeView.currentGroup?.targetWordType ?: 0) == 3) {
            ViewUtils.setVisible(viewBinding.clTextType as View)
            ViewUtils.setGone(viewBinding.clImageType as View)
            viewBinding.tvWord.text = item.paraphrase
            viewBinding.tvWord.setTextColor(
                if (highlighted) Color.parseColor("#00E50F") else Color.parseColor(
                    "#02192B"
                )
            )
            ViewUtils.setGone(viewBinding.tvParaphrase as View)
        } else {
            ViewUtils.setGone(viewBinding.clTextType as View)
            ViewUtils.setVisible(viewBinding.clImageType as View)
            // Clearing tvWord keeps a holder recycled from text mode from showing the old
            // paraphrase.
            viewBinding.tvWord.text = ""
            ImageViewLoader.loadImage(viewBinding.ivOption, item.imageUrl)
            val paraphrase = item.paraphrase
            val video = item.paraphraseVideoUrl
            // The paraphrase label appears only when both the paraphrase text and the video URL
            // are non-blank.
            ViewUtils.setVisibleOrGone(
                viewBinding.tvParaphrase as View, !paraphrase.isNullOrBlank()
                        && !video.isNullOrBlank()
            )
            viewBinding.tvParaphrase.text = "" + item.paraphrase
            viewBinding.tvParaphrase.setTextColor(
                if (highlighted) Color.parseColor("#56FF61") else Color.parseColor(
                    "#02192B"
                )
            )
        }

        // Both speaker views, one per layout, get the same setup even though one of their
        // containers is gone.
        for (sv: ImageView in listOfArray(viewBinding.ivPlay, viewBinding.ivTextPlay)) {
            ViewUtils.setVisibleOrGone(sv, !item.paraphraseVideoUrl.isNullOrBlank())
            sv.isEnabled = !challengeView.answered
            sv.setImageResource(
                if (highlighted) R.drawable.ic_word_challenge_speaker_playing_new else R.drawable.ic_word_challenge_speaker_idle_new
            )
            // A new action is built on every bind, capturing the current item so a recycled holder
            // never plays the previous option.
            ViewUtils.bindPressEffect(
                sv, PlayParaphraseVideoAction(challengeView, item, context)::invoke
            )
        }

        // Once answered, both the option and its speakers stop taking presses.
        viewBinding.root.isEnabled = !challengeView.answered
        // The correct option wins first, then the selected option; if the user picked B while A
        // was correct, A gets the correct background, B the wrong one and the rest normal.
        viewBinding.clMain.setBackgroundResource(
            if (challengeView.answered && item.correct) R.drawable.bg_word_challenge_option_correct
            else if (challengeView.answered && item.wordId == challengeView.selectedOptionWordId)
                R.drawable.bg_word_challenge_option_wrong
            else R.drawable.bg_word_challenge_option_normal
        )

        // 未显示过引导时，引导用户点击选项喇叭
        if (challengeView.sessionType == 1
            && challengeView.currentIndex == 0
            && holder.getPosition() == 1
            && !challengeView.pendingReveal
            && !SharedPrefsUtils.getBoolean(
                userScopedKey("articleWordOptionGuideShown"),
                false
            )
        ) {
            // Deferred to the root's first pre-draw so the guide is shown after layout; the
            // listener removes itself after running once.
            OneShotPreDrawListener.add(viewBinding.root, ShowOptionGuideRunnable(viewBinding.root, challengeView, viewBinding))
        }

        // Pressing anywhere on the option selects it through SelectWordOptionAction.
        ViewUtils.bindPressEffect(
            viewBinding.root, SelectWordOptionAction(challengeView, item)::invoke
        )
    }
}

/*
 * Renders the home screen's today-achievement cards from a TodayAchievementBean. renderAchievement
 * first picks one of two card layouts by headStyle, then fills each card's count and cumulative
 * text fields. The layout step swaps card backgrounds and ConstraintLayout aspect ratios and shows
 * or hides the master card. A null bean or null fields render as zeros, and cumulative values go
 * through SpanUtils.makeCumulativeSpan with the caller's typeface. The same instance can be
 * rendered again with the other style, because both branches set the master card's visibility and
 * the backgrounds and ratios of the other three cards.
 */
package com.lorrarex.home.ui.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.lorrarex.cartoon.R
import com.lorrarex.common.utils.ViewUtils
import com.lorrarex.home.bean.TodayAchievementBean
import com.lorrarex.home.databinding.ViewHomeAchievementBinding
import com.lorrarex.home.utils.SpanUtils
import com.lorrarex.home.utils.isTabletLayout

class HomeAchievementView @JvmOverloads constructor(context: Context, set: AttributeSet?) :
    ConstraintLayout(context, set, 0) {

    /**
     * Inflated with attachToParent true, so the card layout becomes this view's child during
     * construction and binding is usable before any render call.
     */
    val binding: ViewHomeAchievementBinding =
        ViewHomeAchievementBinding.inflate(LayoutInflater.from(context), this, true)

    // bind the view to the data
    fun renderAchievement(bean: TodayAchievementBean?, headStyle: Int, cumulativeTypeface: Typeface?) {
        var headStyle = headStyle
        // Any headStyle other than 1 or 2, DEFAULT_STYLE 0 included, is treated as 1, so only two
        // layouts exist.
        if (headStyle != 1 && headStyle != 2) {
            headStyle = 1
        }
        if (headStyle == 2) {
            binding.cardAnimation
                .setBackgroundResource(R.drawable.bg_home_achievement_animation_ext)
            binding.cardWord.setBackgroundResource(R.drawable.bg_home_achievement_word_ext)
            binding.cardListen
                .setBackgroundResource(R.drawable.bg_home_achievement_listen_ext)
            ViewUtils.setGone(binding.cardMaster)

            // The ratio is changed on each card's existing LayoutParams object; the cast holds
            // only while the cards sit directly inside a ConstraintLayout.
            var params =
                binding.cardListen.getLayoutParams() as LayoutParams
            // In this style all three visible cards share one ratio, picked by isTabletLayout.
            params.dimensionRatio = if (isTabletLayout()) "230:268" else "104:132"
            params =
                binding.cardWord.getLayoutParams() as LayoutParams
            params.dimensionRatio = if (isTabletLayout()) "230:268" else "104:132"
            params =
                binding.cardAnimation
                    .getLayoutParams() as LayoutParams
            params.dimensionRatio = if (isTabletLayout()) "230:268" else "104:132"
        } else {
            binding.cardAnimation
                .setBackgroundResource(R.drawable.bg_home_achievement_animation)
            binding.cardWord.setBackgroundResource(R.drawable.bg_home_achievement_word)
            binding.cardListen
                .setBackgroundResource(R.drawable.bg_home_achievement_listen)
            binding.cardMaster
                .setBackgroundResource(R.drawable.bg_home_achievement_master)

            // The master card has to be made visible again here, because an earlier call with
            // style 2 may have hidden it.
            ViewUtils.setVisible(binding.cardMaster)
            var params =
                binding.cardMaster.getLayoutParams() as LayoutParams
            // In this style all four cards share one ratio, picked by isTabletLayout.
            params.dimensionRatio = if (isTabletLayout()) "76:132" else "72:119"
            params = binding.cardListen.getLayoutParams() as LayoutParams
            params.dimensionRatio = if (isTabletLayout()) "76:132" else "72:119"
            params = binding.cardWord.getLayoutParams() as LayoutParams
            params.dimensionRatio = if (isTabletLayout()) "76:132" else "72:119"
            params =
                binding.cardAnimation
                    .getLayoutParams() as LayoutParams
            params.dimensionRatio = if (isTabletLayout()) "76:132" else "72:119"
        }
        // A missing bean or missing field falls back to 0, so a null bean renders zeros on every
        // card.
        val totalTime = bean?.totalReadTime ?: 0L
        // Word totals are widened to Long to match the time values.
        val totalWordNum = (bean?.historyReadWordNum ?: 0).toLong()
        val totalWordNum2 = (bean?.historyMasteredWord ?: 0).toLong()
        // After the rounding below, a todayReadTime of 61 shows 2, 60 shows 1, and -5 shows 0.
        val animationCount = bean?.todayReadTime ?: 0L

        // 负数时长按 0 处理，再按分钟向上取整
        val animationCountString =
            (if (animationCount < 0) 0L else animationCount + 60 - 1).div(60).toString()

        // 负数时长按 0 处理，再按分钟向上取整
        val animationHistoryString =
            SpanUtils.makeCumulativeSpan(
                ((if (totalTime < 0) 0L else totalTime) + 60 - 1) / 60,
                "分钟", cumulativeTypeface
            )
        val wordCount = (if (bean?.todayReadWordNum == null) 0 else bean.todayReadWordNum).toString()
        val wordHistoryString = SpanUtils.makeCumulativeSpan(totalWordNum, "个", cumulativeTypeface)
        // The accuracy value is shown as the bare number, with no unit or percent sign added here.
        val listenCount =
            (if (bean?.listenChoosePictureAccuracy == null) 0 else bean.listenChoosePictureAccuracy).toString()
        val masterCount = (if (bean?.todayMasteredWord == null) 0 else bean.todayMasteredWord).toString()
        val masterHistoryString = SpanUtils.makeCumulativeSpan(totalWordNum2, "个", cumulativeTypeface)
        // Texts are assigned only after all values are computed, and the master texts are set even
        // when style 2 hides that card.
        binding.tvAnimationCount.text = animationCountString
        binding.tvAnimationHistory.text = animationHistoryString
        binding.tvWordCount.text = wordCount
        binding.tvWordHistory.text = wordHistoryString
        binding.tvListenCount.text = listenCount
        binding.tvMasterCount.text = masterCount
        binding.tvMasterHistory.text = masterHistoryString
    }

    companion object {
        const val DEFAULT_STYLE: Int = 0
    }

    /**
     * Returns the animation card view held by the binding itself, not a copy.
     */
    fun getCardAnimation(): View {
        return binding.cardAnimation
    }
}

package com.lorrarex.home.ui.dialog

import android.app.Activity
import android.view.View
import com.lorrarex.cartoon.R
import com.lorrarex.common.utils.setOnClickThrottled
import com.lorrarex.home.bean.TodayAchievementBean
import com.lorrarex.home.databinding.DialogGrowthReadTimeBinding

/**
 * 成长记录页“累计完整观看时间”的说明弹窗：分项列出观看动画、单词挑战、跟读练习的累计分钟数
 * 与完整观看的总分钟数。
 */
class GrowthReadTimeDialog(
    activity: Activity,
    private var achievement: TodayAchievementBean?
) : BaseCenterDialog(activity) {
    private var binding: DialogGrowthReadTimeBinding? = null

    override fun getLayoutId(): Int = R.layout.dialog_growth_read_time

    override fun setupViews() {
        val dialogBinding = DialogGrowthReadTimeBinding.bind(findViewById<View>(R.id.readTimeRoot)!!)
        binding = dialogBinding
        dialogBinding.ivClose.setOnClickThrottled { dismiss() }
        bindAchievement()
    }

    /** Shows fresh home-page data; before the dialog is first shown it is kept for then. */
    fun updateAchievement(achievement: TodayAchievementBean?) {
        this.achievement = achievement
        bindAchievement()
    }

    private fun bindAchievement() {
        val dialogBinding = binding ?: return
        val data = achievement
        // Each part is the step of the running sum rounded up, so the parts add up to the total.
        val animation = seconds(data?.totalAnimationTime)
        val listening = animation + seconds(data?.totalListenChoosePictureTime)
        val followRead = listening + seconds(data?.totalWordFollowReadTime)
        dialogBinding.tvAnimationTime.text = "观看动画：${minutes(animation)} 分钟"
        dialogBinding.tvListeningTime.text = "单词挑战：${minutes(listening) - minutes(animation)} 分钟"
        dialogBinding.tvFollowReadTime.text = "跟读练习：${minutes(followRead) - minutes(listening)} 分钟"
        dialogBinding.tvCompleteTime.text = "完整观看：${minutes(seconds(data?.totalReadTime))} 分钟"
    }

    private fun seconds(value: Long?): Long = (value ?: 0L).coerceAtLeast(0L)

    /** Seconds to whole minutes rounded up, as on the growth page: 61 s gives 2. */
    private fun minutes(seconds: Long): Long = (seconds + 59L) / 60L
}

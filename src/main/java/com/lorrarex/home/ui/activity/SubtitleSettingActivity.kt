/*
 * Shows the saved subtitle font size and word colour and lets the user change them. Each click
 * writes the value to SharedPrefsUtils and then sets the matching view-model state to a Success
 * result. The observers set up in onCreateObserver then redraw the checked size option or the
 * colour label, with no reload. Colours are picked from a drop-down popup whose entries each carry
 * one hex colour; the popup last shown is kept so that onDestroy can dismiss it.
 */
package com.lorrarex.home.ui.activity

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.lorrarex.cartoon.R
import com.lorrarex.common.base.activity.BaseActivity
import com.lorrarex.common.ext.observeState
import com.lorrarex.common.utils.SharedPrefsUtils
import com.lorrarex.common.utils.setOnClickThrottled
import com.lorrarex.core.http.httpbase.HttpResult
import com.lorrarex.home.databinding.ActivitySubtitleSettingBinding
import com.lorrarex.home.databinding.ViewSubtitleColorPopupBinding
import com.lorrarex.home.ui.viewmodel.SubtitleSettingViewModel

/**
 * 字幕设置：字幕字号与单词颜色，保存后播放器的字幕读取同样的偏好
 */
class SubtitleSettingActivity : BaseActivity<ActivitySubtitleSettingBinding, SubtitleSettingViewModel>() {

    private var colorPopup: PopupWindow? = null

    override fun getLayoutId(): Int = R.layout.activity_subtitle_setting

    override fun onCreateObserver() {
        observeState(viewModel.fontSizeState) {
            onSuccess { size ->
                binding.tvFontSmall.isChecked = size == "small"
                binding.tvFontMedium.isChecked = size == "medium"
                binding.tvFontLarge.isChecked = size == "large"
            }
        }
        observeState(viewModel.wordColorState) {
            onSuccess { color ->
                binding.tvWordColor.text = colorName(color)
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse,
                // so this state must hold a #RRGGBB value like those offered in the popup.
                binding.tvWordColor.setTextColor(Color.parseColor(color))
            }
        }
    }

    override fun initViewObservable() {
        applySystemBarsPadding(binding.root)
        binding.titleBar.tvTitle.text = "字幕设置"
        binding.titleBar.ivBack.setOnClickThrottled { finish() }
        binding.tvFontSmall.setOnClickListener { saveFontSize("small") }
        binding.tvFontMedium.setOnClickListener { saveFontSize("medium") }
        binding.tvFontLarge.setOnClickListener { saveFontSize("large") }
        binding.clWordColor.setOnClickThrottled { showColorPopup() }
    }

    private fun saveFontSize(size: String) {
        SharedPrefsUtils.putString2("subtitleFontSize", size)
        // Setting the state after the write checks the clicked option at once: "large" checks
        // tvFontLarge and clears the other two.
        viewModel.fontSizeState.value = HttpResult.Success(size)
    }

    private fun saveWordColor(color: String) {
        SharedPrefsUtils.putString2("subtitleWordColor", color)
        viewModel.wordColorState.value = HttpResult.Success(color)
    }

    /**
     * 单词颜色选择弹窗，选中后保存并关闭
     */
    private fun showColorPopup() {
        val popupBinding = ViewSubtitleColorPopupBinding.inflate(LayoutInflater.from(this))
        // Focusable, so the popup takes key input such as back while it is open.
        val popup = PopupWindow(
            popupBinding.root,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        )
        listOf(
            popupBinding.tvColorRed to "#F90303",
            popupBinding.tvColorOrange to "#F39A1F",
            popupBinding.tvColorYellow to "#ECF24A",
            popupBinding.tvColorGreen to "#04FA90",
            popupBinding.tvColorBlue to "#03C1FE",
            popupBinding.tvColorPurple to "#890FFB"
        ).forEach { (view: TextView, color) ->
            view.setTextColor(Color.parseColor(color))
            view.setOnClickListener {
                saveWordColor(color)
                popup.dismiss()
            }
        }
        colorPopup = popup
        popup.showAsDropDown(binding.tvWordColor)
    }

    /**
     * Any colour not listed, including the popup's red #F90303, is named 红色.
     */
    private fun colorName(color: String): String = when (color) {
        "#F39A1F" -> "橙色"
        "#ECF24A" -> "黄色"
        "#03C1FE" -> "蓝色"
        "#890FFB" -> "紫色"
        "#04FA90" -> "绿色"
        else -> "红色"
    }

    override fun onDestroy() {
        // Dismissed before super.onDestroy so that the popup does not outlive the activity's
        // window.
        colorPopup?.dismiss()
        super.onDestroy()
    }
}

/*
 * Binds the layout through the parent of its background image and wires two press-effect buttons.
 * Each button calls dismiss and then exactly one of the callbacks given to the constructor, so the
 * caller decides what opening membership or skipping does.
 */
package com.lorrarex.home.ui.dialog

import android.app.Activity
import android.view.View
import com.lorrarex.cartoon.R
import com.lorrarex.common.utils.bindPressEffect
import com.lorrarex.home.databinding.DialogNoVipBinding

/**
 * 非会员提示弹窗：开通会员或跳过。两个按钮都会先关闭弹窗再回调。
 */
class NoVipDialog(
    activity: Activity,
    private val onClose: () -> Unit,
    private val onOpenVip: () -> Unit
) : BaseCenterDialog(activity) {

    override fun getLayoutId() = R.layout.dialog_no_vip

    override fun setupViews() {
        // The layout root is the parent of its background image.
        val binding = DialogNoVipBinding.bind(findViewById<View>(R.id.ivDialogBg)?.parent as View)
        //开通会员
        binding.btnOpenVip.bindPressEffect {
            dismiss()
            onOpenVip()
        }
        //跳过
        binding.tvSkip.bindPressEffect {
            dismiss()
            onClose()
        }
    }
}

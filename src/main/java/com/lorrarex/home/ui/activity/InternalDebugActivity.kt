/*
 * Debug screen that reads a numeric animation ID from a text field and opens the article detail
 * screen for it in internal debug mode. initViewObservable sets the title and wires throttled
 * clicks for back and the jump button; bad input only shows a toast.
 */
package com.lorrarex.home.ui.activity

import android.content.Context
import android.content.Intent

import com.lorrarex.common.utils.ToastUtils
import com.lorrarex.cartoon.R
import com.lorrarex.common.base.activity.BaseActivity
import com.lorrarex.common.utils.ViewUtils
import com.lorrarex.home.databinding.ActivityInternalDebugBinding
import com.lorrarex.home.ui.viewmodel.HomeViewModel

/**
 * 内部调试页面，输入动画ID后跳转到动画详情页。
 */
class InternalDebugActivity : BaseActivity<ActivityInternalDebugBinding, HomeViewModel>() {

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, InternalDebugActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_internal_debug

    override fun initViewObservable() {
        binding.titleBar.root.background = null
        binding.titleBar.tvTitle.text = "内部调试"

        ViewUtils.setOnClickThrottled(binding.titleBar.ivBack) { finish() }
        ViewUtils.setOnClickThrottled(binding.btnJump) { openAnimation() }
    }

    private fun openAnimation() {
        // Null text, non-numeric input or a number too large for Long all yield null; spaces are
        // trimmed first, so " 42 " parses to 42.
        val animationId = binding.etAnimationId.text?.toString()?.trim()?.toLongOrNull()
        // Zero and negative IDs are rejected along with null.
        if (animationId != null && animationId > 0) {
            ArticleDetailActivity.start(
                this,
                articleId = animationId,
                isInternalDebug = true
            )
        } else {
            ToastUtils.showToast("请输入正确的动画ID")
        }
    }

    override fun hideKeyboardOnTouchOutside(): Boolean = true
}

/*
 * Shows a redemption-code entry screen and submits the code through RedemptionCodeViewModel. The
 * field is prefilled from the start intent extra or, when that extra is blank, from
 * RedeemCodeHelper's clipboard code on resume and on regaining window focus. The confirm button is
 * enabled only while the field is non-blank and no request is in flight. Clicking it sets
 * isRedeeming before calling exchangeRedeemCode. The observer on exchangeRedeemCodeState then
 * saves the code on success, or clears the flag and re-enables the button on error.
 */
package com.lorrarex.home.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import com.lorrarex.cartoon.R
import com.lorrarex.common.base.activity.BaseActivity
import com.lorrarex.common.ext.observeState
import com.lorrarex.common.utils.onClickThrottled
import com.lorrarex.home.databinding.ActivityRedemptionCodeBinding
import com.lorrarex.home.ui.viewmodel.RedemptionCodeViewModel
import com.lorrarex.home.utils.RedeemCodeHelper
import com.lorrarex.common.utils.ToastUtils

/**
 * 兑换码页面
 */
class RedemptionCodeActivity : BaseActivity<ActivityRedemptionCodeBinding, RedemptionCodeViewModel>() {

    /**
     * Blocks a second submit while a request is pending; it is set on click and cleared only by
     * the error callback, so after a success the button stays disabled.
     */
    private var isRedeeming = false
    /**
     * Holds the exact trimmed code that was sent, so the success callback saves it even if the
     * field was edited meanwhile.
     */
    private var submittedRedemptionCode = ""
    /**
     * When this is non-blank, the clipboard prefill in onResume and onWindowFocusChanged is
     * skipped.
     */
    private var initialRedemptionCode: String = ""

    override fun getLayoutId(): Int = R.layout.activity_redemption_code

    override fun initData() {
        initialRedemptionCode = intent.getStringExtra(EXTRA_REDEMPTION_CODE).orEmpty()
    }

    override fun initViewObservable() {
        applySystemBarsPadding(binding.baseTitleBar.root)

        binding.baseTitleBar.ivBack.onClickThrottled {
            finish()
        }

        binding.baseTitleBar.clMain.setBackgroundColor(Color.TRANSPARENT)

        binding.etRedemptionCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // setText also fires this callback, so programmatic prefills update the button
                // state too.
                updateConfirmButton(s?.isNotBlank() == true && !isRedeeming)
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // Runs after the watcher is attached so the prefilled text enables the button.
        if (initialRedemptionCode.isNotBlank()) {
            binding.etRedemptionCode.setText(initialRedemptionCode)
        }

        binding.btnConfirm.onClickThrottled {
            // A field of only spaces trims to "" and is ignored by the blank check below.
            val code = binding.etRedemptionCode.text.toString().trim()
            if (code.isBlank() || isRedeeming) return@onClickThrottled

            isRedeeming = true
            submittedRedemptionCode = code
            // Disabled before the call so no second tap can reach exchangeRedeemCode.
            updateConfirmButton(false)
            viewModel.exchangeRedeemCode(code)
        }
    }

    private fun fillRedemptionCodeFromClipboardIfFocused() {
        fillRedemptionCodeFromClipboard()
    }

    override fun onCreateObserver() {
        observeState(this, viewModel.exchangeRedeemCodeState) {
            onSuccess = {
                RedeemCodeHelper.saveRedeemedCode(submittedRedemptionCode)
                ToastUtils.showToast("兑换成功")
            }
            // Re-enables based on the field's current text, not the failed code.
            onError = {
                isRedeeming = false
                submittedRedemptionCode = ""
                updateConfirmButton(binding.etRedemptionCode.text?.isNotBlank() == true)
                ToastUtils.showToast("兑换失败，请检查是否输入正确")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Android restricts clipboard reads to the focused foreground app, so the focus callback
        // below gives a second attempt once focus arrives.
        if (initialRedemptionCode.isBlank()) {
            fillRedemptionCodeFromClipboardIfFocused()
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus && initialRedemptionCode.isBlank()) {
            fillRedemptionCodeFromClipboardIfFocused()
        }
    }

    /**
     * A null result leaves whatever the user already typed untouched.
     */
    private fun fillRedemptionCodeFromClipboard() {
        RedeemCodeHelper.getClipboardCode(this)?.let {
            binding.etRedemptionCode.setText(it)
        }
    }

    /**
     * Enabled state and background drawable change together so the look always matches
     * clickability.
     */
    private fun updateConfirmButton(enabled: Boolean) {
        binding.btnConfirm.isEnabled = enabled
        binding.btnConfirm.setBackgroundResource(
            if (enabled) R.drawable.bg_redemption_confirm_enabled
            else R.drawable.bg_redemption_confirm_disabled
        )
    }

    companion object {
        private const val EXTRA_REDEMPTION_CODE = "redemptionCode"

        /**
         * The default empty code means the screen falls back to the clipboard prefill.
         */
        fun start(context: Context, redemptionCode: String = "") {
            context.startActivity(
                Intent(context, RedemptionCodeActivity::class.java).apply {
                    putExtra(EXTRA_REDEMPTION_CODE, redemptionCode)
                }
            )
        }
    }
}

package com.lorrarex.home.ui.activity

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import com.lorrarex.cartoon.R
import com.lorrarex.common.base.activity.BaseActivity
import com.lorrarex.common.utils.bindPressEffect
import com.lorrarex.common.utils.setOnClickThrottled
import com.lorrarex.home.databinding.ActivityWordTestCompleteBinding
import com.lorrarex.home.ui.viewmodel.EmptyViewModel

/**
 * Result page shown once the word test is completed. Back leaves the page; "watch animation"
 * returns to a refreshed home, where the animations are.
 */
class WordTestCompleteActivity : BaseActivity<ActivityWordTestCompleteBinding, EmptyViewModel>() {
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, WordTestCompleteActivity::class.java))
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_word_test_complete

    override fun initData() {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }

    override fun initViewObservable() {
        binding.btnBack.setOnClickThrottled { finish() }
        binding.ivWatchAnimation.bindPressEffect {
            // Clearing the task means back from home cannot return to this page.
            startActivity(Intent(this, HomeActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                putExtra("refreshHome", true)
            })
            finish()
        }
    }
}

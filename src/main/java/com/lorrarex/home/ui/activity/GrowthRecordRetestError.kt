package com.lorrarex.home.ui.activity

import com.bumptech.glide.g_2
import com.lorrarex.cartoon.R
import com.lorrarex.core.http.httpbase.exception.HttpException

class GrowthRecordRetestError(private val activity: GrowthRecordActivity) : (HttpException) -> Unit {
    override fun invoke(error: HttpException) {
        val msg = error.message
        // This fallback text comes from a string resource, unlike the literals used elsewhere.
        g_2.x(if (msg.isBlank()) activity.getString(R.string.word_retest_failed) else msg)
    }
}

package com.lorrarex.home.ui.activity

import com.bumptech.glide.g_2
import com.lorrarex.core.http.httpbase.exception.HttpException

object GrowthRecordRecordError : (HttpException) -> Unit {
    override fun invoke(error: HttpException) {
        val msg = error.message
        // Whitespace-only messages count as blank and get the fallback text.
        g_2.x(if (msg.isBlank()) "获取成长记录失败" else msg)
    }
}

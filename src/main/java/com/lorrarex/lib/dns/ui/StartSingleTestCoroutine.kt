package com.lorrarex.lib.dns.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class StartSingleTestCoroutine(
    private val activity: SQDnsTestActivity,
    private val item: DnsTestItem
) {
    suspend fun start() {
        withContext(Dispatchers.IO) {
            activity.performTest(item)
        }
        // Reached only after performTest returns, and runs back on the caller's dispatcher rather
        // than IO.
        activity.tvStatus.text = "单条测试完成"
    }
}

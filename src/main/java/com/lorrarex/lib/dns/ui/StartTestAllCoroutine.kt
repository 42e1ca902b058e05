/*
 * Tests a list of items concurrently on the IO dispatcher, then, back on the caller's context,
 * clears the activity's running flag, re-enables the test-all button and sets the completion
 * status.
 */
package com.lorrarex.lib.dns.ui

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

internal class StartTestAllCoroutine(
    private val activity: SQDnsTestActivity,
    private val items: List<DnsTestItem>
) {
    suspend fun start() {
        // Test every item concurrently and wait for all of them before updating the UI
        withContext(Dispatchers.IO) {
            // Each async child receives its own continuation from performTest, so every item
            // suspends and resumes independently.
            val jobs = items.map { item -> async { suspendCoroutineUninterceptedOrReturn { SQDnsTestActivity.performTest(activity, item, it) } } }
            jobs.awaitAll()
        }
        // Reached only when every child succeeds; if one throws, awaitAll rethrows and these
        // resets are skipped.
        activity.running = false
        activity.testAllButton.isEnabled = true
        activity.statusView.text = "全部测试完成"
    }
}

/*
 * Runs the test for one item on the IO dispatcher and writes a completion message to the
 * activity's status view after that test finishes.
 */
package com.lorrarex.lib.dns.ui

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class StartSingleTestCoroutine(
    private val activity: SQDnsTestActivity,
    private val item: DnsTestItem
) {
    suspend fun start() {
        withContext(Dispatchers.IO) {
            // Passes the raw continuation to performTest; the coroutine suspends only if
            // performTest returns the suspension marker.
            suspendCoroutineUninterceptedOrReturn { SQDnsTestActivity.performTest(activity, item, it) }
        }
        activity.statusView.text = "单条测试完成"
    }
}

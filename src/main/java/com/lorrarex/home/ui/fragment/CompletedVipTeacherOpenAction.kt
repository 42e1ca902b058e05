/*
 * Empties the dialog queue and then opens the customer service screen from the given activity, so
 * no queued dialog follows it.
 */
package com.lorrarex.home.ui.fragment

import android.app.Activity
import com.lorrarex.home.ui.activity.CustomerServiceActivity
import unnamed.DialogManager

internal class CompletedVipTeacherOpenAction(
    private val activity: Activity,
) : () -> Unit {
    override fun invoke() {
        DialogManager.clear()
        CustomerServiceActivity.start(activity)
    }
}

/*
 * Sets the user-scoped vipTeacherDialogShown flag, empties the dialog queue and then opens the
 * customer service screen from the given activity.
 */
package com.lorrarex.home.ui.fragment

import android.app.Activity
import com.lorrarex.common.utils.SharedPrefsUtils
import com.lorrarex.home.ui.activity.CustomerServiceActivity
import com.lorrarex.home.utils.userScopedKey
import unnamed.DialogManager

internal class DeviceMembershipClaimOpenAction(
    private val activity: Activity,
) : () -> Unit {
    override fun invoke() {
        SharedPrefsUtils.putBoolean2(userScopedKey("vipTeacherDialogShown"), true)
        DialogManager.clear()
        CustomerServiceActivity.start(activity)
    }
}

/*
 * On dismissal, records under a user-scoped key that the continuous guide was shown, then advances
 * the dialog queue.
 */
package com.lorrarex.home.ui.fragment

import com.lorrarex.common.utils.SharedPrefsUtils
import com.lorrarex.home.utils.userScopedKey
import unnamed.DialogManager

internal object HomeContinuousGuideDismissAction : () -> Unit {
    override fun invoke() {
        SharedPrefsUtils.putBoolean2(userScopedKey("homeContinuousGuideShown"), true)
        DialogManager.next()
    }
}

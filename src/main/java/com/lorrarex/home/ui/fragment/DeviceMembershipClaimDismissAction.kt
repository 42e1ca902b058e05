/*
 * Advances the dialog queue once the membership claim dialog is dismissed.
 */
package com.lorrarex.home.ui.fragment

import unnamed.DialogManager

internal object DeviceMembershipClaimDismissAction : () -> Unit {
    override fun invoke() {
        DialogManager.next()
    }
}

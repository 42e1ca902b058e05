/*
 * Advances the dialog queue to its next entry when invoked.
 */
package com.lorrarex.home.ui.fragment

import unnamed.DialogManager

internal object CompletedVipTeacherDismissAction : () -> Unit {
    override fun invoke() {
        DialogManager.next()
    }
}

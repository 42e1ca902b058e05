/*
 * Advances the dialog queue when the video guide dialog is dismissed.
 */
package com.lorrarex.home.ui.fragment

import unnamed.DialogManager

internal object HomeVideoGuideDismissAction : () -> Unit {
    override fun invoke() {
        DialogManager.next()
    }
}

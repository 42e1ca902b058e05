/*
 * Does nothing when called, for a trial-limit dialog button that needs no action.
 */
package com.lorrarex.home.ui.activity

internal object TrialLimitDialogNoop : () -> Unit {
    override fun invoke() = Unit
}

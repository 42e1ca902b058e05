package com.lorrarex.home.ui.dialog

/**
 * Callbacks of the share dialog's callers.
 */
object ShareClick {
    /** Nothing to do when the share dialog closes. */
    object NoOpAction : () -> Unit {
        override fun invoke() = Unit
    }
}

/*
 * Handles the close button of the trial-limit dialog. On an ArticleDetailActivity it finishes that
 * screen; on any other host activity it runs the given onDismiss callback.
 */
package com.lorrarex.home.ui.activity

import android.app.Activity

internal class TrialLimitDialogDismiss(
    private val activity: Activity,
    private val onDismiss: () -> Unit
) : () -> Unit {
    override fun invoke() {
        if (activity is ArticleDetailActivity) {
            activity.finish()
        } else {
            onDismiss()
        }
    }
}

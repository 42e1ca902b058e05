/*
 * Handles the upgrade button of the trial-limit dialog by opening VipActivity. It then finishes an
 * ArticleDetailActivity host, or runs onDismiss for any other host.
 */
package com.lorrarex.home.ui.activity

import android.app.Activity

internal class TrialLimitDialogUpgrade(
    private val activity: Activity,
    private val onDismiss: () -> Unit
) : () -> Unit {
    override fun invoke() {
        VipActivity.start(activity)
        if (activity is ArticleDetailActivity) {
            activity.finish()
        } else {
            onDismiss()
        }
    }
}

/*
 * Queue step that shows the membership claim dialog only for a granted claim on a visible home
 * screen; in every other case it hands control to the next queued dialog.
 */
package com.lorrarex.home.ui.fragment

import com.lorrarex.home.bean.DeviceMembershipClaimBean
import com.lorrarex.home.ui.dialog.MembershipClaimDialog
import unnamed.DialogBuilder
import unnamed.DialogManager

internal class DeviceMembershipClaimDialogAction(
    private val claim: DeviceMembershipClaimBean?,
    private val fragment: HomeFragment,
) : (DialogBuilder, DialogManager) -> Unit {
    override fun invoke(builder: DialogBuilder, manager: DialogManager) {
        // A null claim, an ungranted claim, or any status other than GRANTED skips to the next
        // dialog.
        if (claim?.granted != true || claim.status != "GRANTED") {
            DialogManager.next()
            return
        }
        if (!fragment.isVisible || !fragment.binding.root.isShown) {
            DialogManager.next()
            return
        }
        // Without an activity, the whole queue is cleared rather than advanced.
        val activity = fragment.mActivity ?: run { DialogManager.clear(); return }
        val dialog = MembershipClaimDialog(
            activity,
            DeviceMembershipClaimOpenAction(activity),
            DeviceMembershipClaimDismissAction,
        )
        DialogManager.show("device_membership_claim", dialog)
    }
}

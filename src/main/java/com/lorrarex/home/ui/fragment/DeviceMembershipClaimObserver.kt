/*
 * Receives the device membership claim result and records a granted claim in shared preferences.
 * It always hands the result to the fragment so dialog loading resumes.
 */
package com.lorrarex.home.ui.fragment

import com.lorrarex.common.utils.SharedPrefsUtils
import com.lorrarex.home.bean.DeviceMembershipClaimBean

internal class DeviceMembershipClaimObserver(
    private val fragment: HomeFragment,
) : (DeviceMembershipClaimBean) -> Unit {
    override fun invoke(result: DeviceMembershipClaimBean) {
        if (result.granted) {
            SharedPrefsUtils.putBoolean2("deviceSevenDayMembershipClaimed", true)
        }
        fragment.continueLoadingDialogs(result)
    }
}

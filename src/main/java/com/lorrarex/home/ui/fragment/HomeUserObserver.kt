/*
 * Caches each received user in shared preferences, binds it to the fragment, then calls the
 * fragment's post-claim dialog loading with that user.
 */
package com.lorrarex.home.ui.fragment

import com.lorrarex.common.bean.User
import com.lorrarex.common.utils.SharedPrefsUtils

internal class HomeUserObserver(
    private val fragment: HomeFragment,
) : (User) -> Unit {
    override fun invoke(user: User) {
        SharedPrefsUtils.putUser(user)
        fragment.bindHomeUser(user)
        fragment.loadDialogsAfterDeviceMembershipClaim(user)
    }
}

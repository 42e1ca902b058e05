/*
 * Suspending call that claims the device's seven-day membership and takes no arguments.
 */
package com.lorrarex.home.ui.viewmodel

import com.lorrarex.home.api.HomeApiProvider

suspend fun SevenDayMembershipRequest() = HomeApiProvider.getHomeApi().claimDeviceSevenDayMembership()

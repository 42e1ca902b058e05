/*
 * Suspending call that fetches the app version, forwarding the given string parameters unchanged.
 */
package com.lorrarex.home.ui.viewmodel

import com.lorrarex.home.api.HomeApiProvider

suspend fun AppVersionRequest(
    params: HashMap<String, String>
) = HomeApiProvider.getHomeApi().getAppVersion(params)

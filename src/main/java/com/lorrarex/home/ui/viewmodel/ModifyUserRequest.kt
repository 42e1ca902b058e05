package com.lorrarex.home.ui.viewmodel

import com.lorrarex.home.api.HomeApiProvider

/**
 * Map values are non-null; the map goes to modifyUser as given.
 */
suspend fun ModifyUserRequest(
    params: HashMap<String, Any>
) = HomeApiProvider.getHomeApi().modifyUser(params)

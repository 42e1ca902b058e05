/*
 * Loads the user detail and stores it in shared preferences when the request succeeds.
 */
package com.lorrarex.home.ui.viewmodel

import com.lorrarex.common.bean.User
import com.lorrarex.common.http.ZKResponse
import com.lorrarex.common.utils.SharedPrefsUtils
import com.lorrarex.home.api.HomeApiProvider

class FetchHomeUserDetail {
    suspend operator fun invoke(): ZKResponse<*> {

        // apply hands back the same response, so a failed response is returned with the stored
        // user left untouched.
        return HomeApiProvider.getHomeApi().getDetail().apply {
            if (this.isSuccess) {
                SharedPrefsUtils.putUser(responseData as User?)
            }
        }
    }
}

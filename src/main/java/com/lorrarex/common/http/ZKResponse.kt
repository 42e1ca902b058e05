/*
 * Maps a JSON envelope of code, msg or message, and data onto HttpResult, with a null msg read as
 * an empty string.
 */
package com.lorrarex.common.http

import com.google.gson.annotations.SerializedName
import com.lorrarex.core.http.HttpResult

data class ZKResponse<T>(
    @SerializedName("code")
    val code: Int,
    @SerializedName("msg", alternate = ["message"])
    val msg: String?,
    @SerializedName("data")
    val data: T?,
) : HttpResult<T>() {

    override val responseCode get() = code

    override val responseData: T? get() = data

    override val responseMsg get() = msg ?: ""

    override val isSuccess: Boolean
        get() {

        // Only codes 0, 3001 and 200 count as success; every other code fails.
        return code == 0 || code == 3001 || code == 200
    }


}

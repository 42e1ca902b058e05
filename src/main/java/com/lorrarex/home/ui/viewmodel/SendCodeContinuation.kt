/*
 * Requests an SMS code and pulls the verification id out of the raw JSON reply. It returns that id
 * in an SmsCodeBean together with the reply's code and message.
 */
package com.lorrarex.home.ui.viewmodel

import com.lorrarex.home.api.HomeApiProvider
import com.lorrarex.home.bean.SmsCodeBean
import org.json.JSONObject
import java.util.HashMap
import kotlin.coroutines.Continuation
import com.lorrarex.home.ui.viewmodel.HomeViewModel.Companion.readResponseBody

class SendCodeContinuation(
    private val viewModel: HomeViewModel,
    private val params: HashMap<String, String>,
    completion: Continuation<*>?
) : suspend () -> SmsCodeResponse {
    override suspend fun invoke(): SmsCodeResponse {
        val response = HomeApiProvider.getHomeApi().sendCode(params)
        val json = JSONObject(readResponseBody(response))
        val code = json.optInt("code")
        val msg = json.optString("msg").let { if (it.isBlank()) json.optString("message") else it }
        // The vcid sits two levels deep, under "data" and then "data" again; a missing level or
        // unparsable text yields an empty string instead of an error.
        val vcid = runCatching {
            val dataJson = JSONObject(json.optString("data"))
            dataJson.optJSONObject("data")?.optString("vcid") ?: ""
        }.getOrDefault("")
        return SmsCodeResponse(
            code,
            SmsCodeBean(vcid = vcid),
            msg
        )
    }
}

/*
 * Performs a phone login and turns the raw reply body into a LoginResponse. The body is parsed as
 * JSON and code and message are read with fallbacks. The "data" field is then split into a sid and
 * a write-off status, and both are packed into a LoginResultBean next to a SimpleResponse.
 */
package com.lorrarex.home.ui.viewmodel

import com.lorrarex.home.api.HomeApiProvider
import com.lorrarex.home.bean.LoginResultBean
import org.json.JSONObject
import java.util.HashMap
import kotlin.coroutines.Continuation
import com.lorrarex.home.ui.viewmodel.HomeViewModel.Companion.readResponseBody

class PhoneLoginContinuation(
    private val viewModel: HomeViewModel,
    private val params: HashMap<String, String>,
    completion: Continuation<*>?
) : suspend () -> LoginResponse {
    override suspend fun invoke(): LoginResponse {
        val response = HomeApiProvider.getHomeApi().phoneLogin(params)
        // JSONObject throws on a body that is not valid JSON, so a malformed reply fails the call;
        // a missing code reads as 0.
        val json = JSONObject(readResponseBody(response))
        val code = json.optInt("code")
        // Uses "message" when "msg" is missing or blank.
        val msg = json.optString("msg").let { if (it.isBlank()) json.optString("message") else it }
        // Missing or JSON-null data becomes null, and an object value becomes its JSON text.
        val wrapperData = if (json.isNull("data")) null else json.optString("data")
        val simpleResponse = SimpleResponse(code, wrapperData, msg)
        // "data" is either a JSON object carrying sid and write-off status, or a plain sid string
        val loginData = (wrapperData?.trim() ?: "").let { raw ->
            if (raw.startsWith("{")) {
                // Text that starts with a brace but fails to parse gives a default LoginData
                // instead of throwing.
                val data = runCatching { JSONObject(raw) }.getOrNull()
                if (data == null) {
                    com.lorrarex.home.ui.viewmodel.HomeViewModel.LoginData()
                } else {
                    com.lorrarex.home.ui.viewmodel.HomeViewModel.LoginData(
                        sid = data.optString("sid").takeUnless { it.isBlank() },
                        doudianWriteOffStatus = data.optString("doudianWriteOffStatus").takeUnless { it.isBlank() }
                    )
                }
            } else {
                // For example, data "abc" gives sid "abc", and blank data gives a null sid.
                com.lorrarex.home.ui.viewmodel.HomeViewModel.LoginData(raw.takeUnless { it.isBlank() })
            }
        }
        return LoginResponse(
            LoginResultBean(
                code = simpleResponse.code,
                msg = simpleResponse.msg,
                data = simpleResponse.data,
                sid = loginData.sid,
                doudianWriteOffStatus = loginData.doudianWriteOffStatus
            ),
            simpleResponse
        )
    }
}

/*
 * Fetches the order list and turns its loosely shaped body into an order page result. A bare array
 * body returns a success response at once. An object body supplies code, message and data. The
 * data is parsed by its shape, and any other shape becomes an empty OrderPageBean.
 */
package com.lorrarex.home.ui.viewmodel

import com.lorrarex.core.http.HttpResult
import com.lorrarex.home.api.HomeApiProvider
import com.lorrarex.home.bean.OrderPageBean
import org.json.JSONArray
import org.json.JSONObject

class FetchOrderList(private val viewModel: HomeViewModel) {
    suspend operator fun invoke(): HttpResult<OrderPageBean> {
        // The body is either a bare array or an object whose "data" is an object, an array or a JSON string
        val responseBody = HomeViewModel.readResponseBody(HomeApiProvider.getHomeApi().getOrderList()).trim()
        if (responseBody.startsWith("[")) {
            return OrderPageSuccessResponse(HomeViewModel.buildOrderPage(JSONArray(responseBody)))
        }

        val jsonObject = JSONObject(responseBody)
        // Code falls back to "status", then to 0 if neither key holds a number. Message falls back
        // from a blank "msg" to "message".
        val code = jsonObject.optInt("code", jsonObject.optInt("status"))
        val message = jsonObject.optString("msg").ifBlank { jsonObject.optString("message") }
        val data = when (val value = jsonObject.opt("data")) {
            is JSONObject -> HomeViewModel.parseOrderPage(value)
            is JSONArray -> HomeViewModel.buildOrderPage(value)
            is String -> {
                // For example, data given as the string " [{...}] " is trimmed and parsed as an
                // array.
                val trimmed = value.trim()
                when {
                    trimmed.startsWith("{") -> HomeViewModel.parseOrderPage(JSONObject(trimmed))
                    trimmed.startsWith("[") -> HomeViewModel.buildOrderPage(JSONArray(trimmed))
                    else -> OrderPageBean()
                }
            }
            else -> OrderPageBean()
        }
        return OrderPageResponse(code, data, message)
    }
}

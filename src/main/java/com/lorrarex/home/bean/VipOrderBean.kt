/*
 * Holds an order reply that mixes payment-call fields with order-record fields. Each
 * SerializedName lets Gson fill a payment field from either of two JSON keys, and isValidForWxPay
 * checks those fields before a payment is started.
 */
package com.lorrarex.home.bean

import com.google.gson.annotations.SerializedName

data class VipOrderBean(
    @SerializedName(value = "package", alternate = ["packageValue"])
    val packageValue: String = "",
    @SerializedName(value = "appid", alternate = ["appId"])
    val appId: String = "",
    @SerializedName(value = "partnerid", alternate = ["partnerId"])
    val partnerId: String = "",
    @SerializedName(value = "prepayid", alternate = ["prepayId"])
    val prepayId: String = "",
    @SerializedName(value = "noncestr", alternate = ["nonceStr"])
    val nonceStr: String = "",
    @SerializedName(value = "timestamp", alternate = ["timeStamp"])
    val timeStamp: String = "",
    @SerializedName(value = "paySign", alternate = ["sign"])
    val paySign: String = "",
    val signType: String = "",
    val out_trade_no: String = "",
    val userOrderNo: String = "",
    val goodsTitle: String = "",
    val buyTime: String = "",
    val startTime: String = "",
    val expireTime: String = "",
    val payCurrency: String = "",
    val orderAmount: Double = 0.0
) {
    /**
     * Only the seven annotated payment fields are checked, so signType and the order-record fields
     * may stay blank; a value holding only spaces counts as missing.
     */
    fun isValidForWxPay(): Boolean {
        return appId.isNotBlank() &&
            partnerId.isNotBlank() &&
            prepayId.isNotBlank() &&
            nonceStr.isNotBlank() &&
            timeStamp.isNotBlank() &&
            packageValue.isNotBlank() &&
            paySign.isNotBlank()
    }
}

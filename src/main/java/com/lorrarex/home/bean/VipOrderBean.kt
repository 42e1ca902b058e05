package com.lorrarex.home.bean

import n9.b_2

data class VipOrderBean(
    @b_2(value = "package", alternate = ["packageValue"])
    val packageValue: String = "",
    @b_2(value = "appid", alternate = ["appId"])
    val appId: String = "",
    @b_2(value = "partnerid", alternate = ["partnerId"])
    val partnerId: String = "",
    @b_2(value = "prepayid", alternate = ["prepayId"])
    val prepayId: String = "",
    @b_2(value = "noncestr", alternate = ["nonceStr"])
    val nonceStr: String = "",
    @b_2(value = "timestamp", alternate = ["timeStamp"])
    val timeStamp: String = "",
    @b_2(value = "paySign", alternate = ["sign"])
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
     * All seven fields must be non-blank. Each defaults to an empty string, so a missing value
     * fails, and so does a whitespace-only one. signType and the order details are not checked.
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

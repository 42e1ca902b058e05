package com.lorrarex.home.bean

/**
 * 微信支付结果事件
 * @property code 微信返回的 errCode（0 成功，-1 错误，-2 取消）
 * @property msg 微信返回的 errStr
 */
data class WxPayResultEvent(val code: Int, val msg: String?)

/*
 * Models one order that Gson builds from JSON, accepting several alternate key names for most
 * fields, and turns its raw string fields into display text. Each display method works from the
 * stored strings on every call, and nothing is cached. useState parses the start and expiry times
 * against a clock value, then falls back to explicit expiry flags and status names;
 * displayOrderState and displayPaidStatus default to its result. Times may be epoch seconds, epoch
 * milliseconds or several date formats, and a date-only expiry counts until the end of that day.
 */
package com.lorrarex.home.bean

import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so Kotlin emits a no-argument constructor, and fields missing from
 * the JSON keep these defaults when Gson builds the object.
 */
data class OrderBean(
    @SerializedName(value = "id", alternate = ["orderId"])
    val id: Long = 0,
    @SerializedName(value = "orderNo", alternate = ["orderSn", "userOrderNo", "outTradeNo", "out_trade_no", "tradeNo"])
    val orderNo: String = "",
    @SerializedName(value = "goodsTitle", alternate = ["goodsName", "appName", "title", "name"])
    val goodsTitle: String = "",
    @SerializedName(value = "buyTime", alternate = ["payTime", "createTime", "orderTime"])
    val buyTime: String = "",
    @SerializedName(value = "startTime", alternate = ["validStartTime", "effectiveTime", "beginTime"])
    val startTime: String = "",
    @SerializedName(value = "expireTime", alternate = ["endTime", "validEndTime", "validityEndTime"])
    val expireTime: String = "",
    @SerializedName(
        value = "orderAmount",
        alternate = ["amount", "payAmount", "payPrice", "price", "totalAmount", "actualAmount"]
    )
    val orderAmount: String = "",
    @SerializedName(value = "payCurrency", alternate = ["currency"])
    val payCurrency: String = "",
    @SerializedName(value = "status", alternate = ["orderStatus", "state"])
    val status: String = "",
    @SerializedName("payStatus")
    val payStatus: String = "",
    @SerializedName("isExpire")
    val isExpire: String = "",
    @SerializedName("valid")
    val valid: String = "1",
    @SerializedName("expired")
    val expired: String = "",
    @SerializedName("isExpired")
    val isExpired: String = "",
    @SerializedName(value = "statusName", alternate = ["statusText", "orderStatusText", "stateName"])
    val statusName: String = "",
    @SerializedName(value = "payStatusName", alternate = ["payStatusText"])
    val payStatusName: String = ""
) {

    // Where the order stands relative to the clock: not yet started, inside its period, or past
    // its end or flagged as expired.
    enum class UseState {
        WAIT_USE,
        USING,
        EXPIRED
    }

    fun displayTitle(): String {
        // Falls back to a fixed default title when the server sends a blank one.
        return goodsTitle.ifBlank { "卡通英语会员" }
    }

    // Shows only the date part of each bound; a missing bound picks a one-sided form, for example
    // only an end present gives the "至" form, and neither present gives "--".
    fun displayValidPeriod(): String {
        val start = dateOnly(startTime)
        val end = dateOnly(expireTime)
        return when {
            start.isNotBlank() && end.isNotBlank() -> "有效期： $start ~ $end"
            start.isNotBlank() -> "有效期： $start"
            end.isNotBlank() -> "有效期： 至 $end"
            else -> "有效期：--"
        }
    }

    fun displayAmount(): String {
        // Strips one leading yuan sign and a trailing zero fraction, so "¥12.00" becomes "12",
        // while "12.50" stays as it is because neither suffix matches; a blank amount shows as
        // "0".
        return normalizePrice(orderAmount).ifBlank { "0" }
    }

    fun displayCurrency(): String {
        // Blank, CNY and either yuan sign all show as 元; any other currency code is shown as
        // given.
        val currency = payCurrency.trim()
        return when {
            currency.isBlank() -> "元"
            currency.equals("CNY", ignoreCase = true) -> "元"
            currency == "￥" || currency == "¥" -> "元"
            else -> currency
        }
    }

    fun displayBuyTime(): String {
        // Turns "T" separators into spaces and cuts text of 16 or more characters to the length of
        // "yyyy-MM-dd HH:mm".
        return dateMinute(buyTime)
    }

    fun displayOrderNo(): String {
        // Uses orderNo, else the id when it is positive, else "--"; the default id of 0 is never
        // shown.
        return orderNo.ifBlank {
            val fallbackId = id.takeIf { it > 0 }?.toString().orEmpty()
            fallbackId
        }.ifBlank { "--" }
    }

    // A precomputed state can be passed so the times are not parsed again.
    fun displayOrderState(state: UseState = useState()): String {
        return when (state) {
            UseState.WAIT_USE -> "待使用"
            UseState.USING -> "进行中"
            UseState.EXPIRED -> "已过期"
        }
    }

    fun displayPaidStatus(state: UseState = useState()): String {
        return if (state == UseState.EXPIRED) {
            "订单已过期"
        } else {
            "购买成功"
        }
    }

    // Checks run in order, so a start time still in the future wins over any expiry flag: a future
    // start with isExpire "1" gives WAIT_USE. A time that cannot be parsed yields null and is
    // skipped, leaving the flags to decide.
    fun useState(nowMillis: Long = System.currentTimeMillis()): UseState {
        val startMillis = parseOrderTime(startTime, false)
        if (startMillis != null && nowMillis < startMillis) return UseState.WAIT_USE

        val endMillis = parseOrderTime(expireTime, true)
        if (endMillis != null && nowMillis > endMillis) return UseState.EXPIRED

        if (hasExpiredFlag()) return UseState.EXPIRED
        return UseState.USING
    }

    fun isWaitingUseOrder(): Boolean = useState() == UseState.WAIT_USE

    fun isExpiredOrder(): Boolean = useState() == UseState.EXPIRED

    private fun normalizePrice(value: String): String {
        return value.trim()
            .removePrefix("¥")
            .removePrefix("￥")
            .removeSuffix(".00")
            .removeSuffix(".0")
    }

    // Keeps the text before the first space or "T", capped at 10 characters, so a date-time string
    // yields its date portion.
    private fun dateOnly(value: String): String {
        val raw = value.trim()
        if (raw.isBlank()) return ""
        return raw.substringBefore(" ").substringBefore("T").take(DATE_ONLY_LENGTH)
    }

    private fun dateMinute(value: String): String {
        val raw = value.trim().replace("T", " ")
        return if (raw.length >= 16) raw.take(16) else raw
    }

    // A purely numeric value such as 1000 is below the limit and becomes 1000000 ms; text that no
    // pattern fully matches gives null.
    private fun parseOrderTime(value: String, isEndTime: Boolean): Long? {
        val raw = value.trim()
        if (raw.isBlank()) return null

        // Numeric values below the limit are seconds, otherwise milliseconds
        raw.toLongOrNull()?.let { number ->
            return if (number < SECOND_TIMESTAMP_LIMIT) number * 1000L else number
        }

        // Turns "T" into a space and slashes into dashes, and drops a "+" offset and a trailing
        // "Z", so the rest is parsed in the device's default time zone.
        val normalized = raw.replace("T", " ")
            .replace("/", "-")
            .substringBefore("+")
            .removeSuffix("Z")
            .trim()
        // A 10-character value can only be a bare date, so only the date patterns are tried.
        val patterns = if (normalized.length == DATE_ONLY_LENGTH) {
            listOf("yyyy-MM-dd", "yyyy.MM.dd")
        } else {
            listOf(
                "yyyy-MM-dd HH:mm:ss.SSS",
                "yyyy-MM-dd HH:mm:ss",
                "yyyy-MM-dd HH:mm",
                "yyyy-MM-dd",
                "yyyy.MM.dd HH:mm:ss.SSS",
                "yyyy.MM.dd HH:mm:ss",
                "yyyy.MM.dd HH:mm",
                "yyyy.MM.dd"
            )
        }

        // The first pattern that matches the entire string wins.
        patterns.forEach { pattern ->
            parseTimeByPattern(normalized, pattern)?.let { time ->
                val shouldUseDayEnd = isEndTime && (pattern == "yyyy-MM-dd" || pattern == "yyyy.MM.dd")
                var result = time
                // A bare-date expiry stays valid through that whole day, so it moves to
                // 23:59:59.999 local time, while bare start dates stay at midnight.
                if (shouldUseDayEnd) {
                    val calendar = Calendar.getInstance()
                    calendar.timeInMillis = time
                    calendar.set(Calendar.HOUR_OF_DAY, 23)
                    calendar.set(Calendar.MINUTE, 59)
                    calendar.set(Calendar.SECOND, 59)
                    calendar.set(Calendar.MILLISECOND, 999)
                    result = calendar.timeInMillis
                }
                return result
            }
        }
        return null
    }

    private fun parseTimeByPattern(raw: String, pattern: String): Long? {
        // Builds a new non-lenient formatter on each call, because SimpleDateFormat is not
        // thread-safe and strict parsing rejects out-of-range fields such as month 13.
        val formatter = SimpleDateFormat(pattern, Locale.getDefault())
        formatter.isLenient = false
        val position = ParsePosition(0)
        val parsedDate = formatter.parse(raw, position) ?: return null
        // Reject partial matches
        if (position.index != raw.length) return null
        return parsedDate.time
    }

    private fun hasExpiredFlag(): Boolean {
        // Status text falls back to the pay status text. Because valid defaults to "1", only an
        // explicit "0" or "false" marks the order as expired.
        val name = statusName.ifBlank { payStatusName }
        return asFlag(isExpire) ||
            asFlag(expired) ||
            asFlag(isExpired) ||
            isFalseFlag(valid) ||
            name.contains("过期") ||
            name.contains("失效")
    }

    // Only "1" or "true" in any case counts; blank and anything else is false.
    private fun asFlag(value: String): Boolean {
        val flag = value.trim()
        return flag == "1" || flag.equals("true", ignoreCase = true)
    }

    private fun isFalseFlag(value: String): Boolean {
        val flag = value.trim()
        return flag == "0" || flag.equals("false", ignoreCase = true)
    }

    companion object {
        private const val DATE_ONLY_LENGTH = 10
        /**
         * Epoch values below 10^10 are read as seconds, larger ones as milliseconds.
         */
        private const val SECOND_TIMESTAMP_LIMIT = 10_000_000_000L
    }
}

/*
 * Holds one page of orders as Gson parses it, accepting several alternate JSON key names for each
 * paging field.
 */
package com.lorrarex.home.bean

import com.google.gson.annotations.SerializedName

/**
 * Every field has a default, so a missing key leaves page 1, size 20 and an empty list.
 */
data class OrderPageBean(
    @SerializedName(value = "total", alternate = ["totalCount", "count"])
    val total: Int = 0,
    @SerializedName(value = "pageNo", alternate = ["page", "current"])
    val pageNo: Int = 1,
    @SerializedName(value = "pageSize", alternate = ["size", "limit"])
    val pageSize: Int = 20,
    @SerializedName(value = "list", alternate = ["records", "rows", "items"])
    val list: List<OrderBean> = emptyList()
)

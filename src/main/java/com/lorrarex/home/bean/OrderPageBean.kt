package com.lorrarex.home.bean

import n9.b_2

/**
 * Defaults describe an empty first page of twenty: total 0, pageNo 1, list empty.
 */
data class OrderPageBean(
    @b_2(value = "total", alternate = ["totalCount", "count"])
    val total: Int = 0,
    @b_2(value = "pageNo", alternate = ["page", "current"])
    val pageNo: Int = 1,
    @b_2(value = "pageSize", alternate = ["size", "limit"])
    val pageSize: Int = 20,
    @b_2(value = "list", alternate = ["records", "rows", "items"])
    val list: List<OrderBean> = emptyList()
)

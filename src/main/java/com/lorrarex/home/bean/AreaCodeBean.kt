package com.lorrarex.home.bean

/**
 * 地区区号数据类
 * @property countryCode 国家区号
 * @property name 国家中文名
 * @property nameEn 国家英文名
 * @property iso 国家ISO代码
 */
data class AreaCodeBean(
    val countryCode: String? = "",
    val name: String? = "",
    val nameEn: String? = "",
    val iso: String? = ""
)

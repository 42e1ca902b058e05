/*
 * Carries a single share image string, which is null when none was supplied.
 */
package com.lorrarex.home.bean

data class GrowthShareQrBean(
    val shareImg: String? = null
)

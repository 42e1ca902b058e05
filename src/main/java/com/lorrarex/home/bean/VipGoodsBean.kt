/*
 * Carries one membership item for display and payment; every field has a default, so a partially
 * filled object still builds.
 */
package com.lorrarex.home.bean

data class VipGoodsBean(
    val id: Long = 0L,
    val title: String = "",
    val details: String = "",
    val originalPrice: Int = 0,
    val currentPrice: Int = 0,
    val thumbnailImg: String = "",
    val headImg: String = "",
    val bodyImg: String? = null,
    val goodsKey: String = ""
) {
    fun displayName(): String = title

    /**
     * A price of 0 or less gives an empty string, so 30 shows as "30" and 0 shows nothing;
     * displayPrice follows the same rule.
     */
    fun displayOriginalPrice(): String = if (originalPrice > 0) originalPrice.toString() else ""

    fun displayPrice(): String = if (currentPrice > 0) currentPrice.toString() else ""

    fun payGoodsId(): Long = id
}

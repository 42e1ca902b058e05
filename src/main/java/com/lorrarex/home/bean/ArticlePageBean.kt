/*
 * Holds one page of article entries, defaulting to page 1 of size 20 with no items.
 */
package com.lorrarex.home.bean

data class ArticlePageBean(
    val total: Int = 0,
    val pageNo: Int = 1,
    val pageSize: Int = 20,
    val list: List<ArticleListItemBean> = emptyList()
)

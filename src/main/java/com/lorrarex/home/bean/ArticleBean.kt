package com.lorrarex.home.bean

/**
 * 文章数据类
 * @property id 文章ID
 * @property title 标题
 * @property content 内容
 * @property author 作者
 * @property createTime 创建时间
 */
data class ArticleBean(
    val id: Long = 0L,
    val title: String = "",
    val content: String = "",
    val author: String = "",
    val createTime: String = ""
)

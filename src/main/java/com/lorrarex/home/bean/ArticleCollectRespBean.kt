package com.lorrarex.home.bean

/**
 * 文章收藏响应数据类
 * @property articleId 文章ID
 * @property isCollected 收藏状态
 */
data class ArticleCollectRespBean(
    val articleId: Long = 0L,
    val isCollected: Int = 0
)

/*
 * Wraps a single ArticleListItemBean in its own type, with equality following the wrapped article.
 */
package com.lorrarex.home.bean

data class RecommendFirstAnimationBean(val article: ArticleListItemBean)

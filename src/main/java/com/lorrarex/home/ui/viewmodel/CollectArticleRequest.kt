/*
 * Suspending call that collects an article, passing the map with nullable values straight through.
 */
package com.lorrarex.home.ui.viewmodel

import com.lorrarex.home.api.HomeApiProvider

suspend fun CollectArticleRequest(params: HashMap<String, Any?>) = HomeApiProvider.getHomeApi().collectArticle(params)

/*
 * Callable suspend object bound to one word id; each invocation fetches that word's detail from
 * the home API.
 */
package com.lorrarex.home.ui.viewmodel

import com.lorrarex.common.http.ZKResponse
import com.lorrarex.home.api.HomeApiProvider
import com.lorrarex.home.bean.WordDetailBean
import kotlin.coroutines.Continuation

class WordDetailRequest(private val wordId: Long, completion: Continuation<*>?) : suspend () -> ZKResponse<WordDetailBean> {
    override suspend fun invoke() = HomeApiProvider.getHomeApi().getWordDetail(wordId)
}

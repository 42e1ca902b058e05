/*
 * Callable suspend object; each invocation fetches the word groups not yet fully verified and
 * takes no parameters.
 */
package com.lorrarex.home.ui.viewmodel

import com.lorrarex.common.http.ZKResponse
import com.lorrarex.home.api.HomeApiProvider
import com.lorrarex.home.bean.WordGroupBean

/** 未验证完的单词组 */
class WordUnverifiedGroupsRequest : suspend () -> ZKResponse<List<WordGroupBean>> {
    override suspend fun invoke() =
        HomeApiProvider.getHomeApi().getWordUnverifiedGroups()
}

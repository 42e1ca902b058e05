/*
 * Callable suspend object that fetches a page of word review groups after clamping the page
 * number. On success it preloads the option images, then returns the response unchanged.
 */
package com.lorrarex.home.ui.viewmodel

import android.content.Context
import com.lorrarex.common.http.ZKResponse
import com.lorrarex.common.imageloader.preloadImages
import com.lorrarex.home.api.HomeApiProvider
import com.lorrarex.home.bean.WordGroupBean
import com.lorrarex.home.bean.wordOptionPreloadUrls

/**
 * 单词复习组。成功时预加载返回数据中的单词选项图片。
 */
class WordReviewGroupsRequest(private val page: Int, private val context: Context) : suspend () -> ZKResponse<List<WordGroupBean>> {
    override suspend fun invoke(): ZKResponse<List<WordGroupBean>> {
        // The page is clamped into 1..10, so 0 becomes 1, 15 becomes 10 and 4 stays 4.
        val result =  HomeApiProvider.getHomeApi().getWordReviewGroups(page.coerceIn(1, 10))
        if(result.isSuccess){
            // Null data becomes an empty list, so preloading receives an empty URL list.
            val urls = result.responseData.orEmpty().wordOptionPreloadUrls()
            preloadImages(context, urls)
        }
        // A failed response is returned as it is, with no preloading.
        return result
    }
}

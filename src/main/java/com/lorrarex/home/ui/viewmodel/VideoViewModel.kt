/*
 * Holds state for the video screen: state flows for the video list and the library types, plus the
 * jobs, paging fields and filter fields that list loading keeps between calls. loadLibraryTypes
 * hands the API call and libraryTypesState to request. It stores the returned job, so a second
 * load is skipped while the first is still running. Both flows start as null.
 */
package com.lorrarex.home.ui.viewmodel

import com.lorrarex.common.base.viewmodel.EmptyViewModel2
import com.lorrarex.common.base.viewmodel.ZKBaseViewModel
import network.request
import com.lorrarex.common.http.aes.ToStringConverter
import com.lorrarex.core.http.httpbase.HttpResult
import com.lorrarex.home.api.HomeApiProvider
import com.lorrarex.home.bean.ArticlePageBean
import com.lorrarex.home.bean.VideoLibraryTypesBean
import kotlinx.coroutines.Job

class VideoViewModel : ZKBaseViewModel<EmptyViewModel2>() {
    @JvmField
    val videoListState = ToStringConverter.newStateFlow<HttpResult<ArticlePageBean>?>(null)

    var loadJob: Job? = null

    val libraryTypesState = ToStringConverter.newStateFlow<HttpResult<VideoLibraryTypesBean>?>(null)

    fun loadLibraryTypes() {
        // Only a running job blocks a new load; a null, finished or cancelled job lets it start.
        val hasActiveJob = loadJob != null && loadJob?.isActive == true
        if(hasActiveJob) return
        loadJob = request({
            HomeApiProvider.getHomeApi().getVideoLibraryTypes()
        },libraryTypesState)
    }

    var libraryId:String ="0"

    var detailJob: Job? = null
    var requestJob: Job? = null
    @JvmField
    var updateTime = 0L
    var lastId = 0L

    /**
     * Serial of the newest list request; only its states reach videoListState.
     */
    var videoListRequestSerial = 0L
    var videoListCollectJob: Job? = null
    var videoListRequestJob: Job? = null
}

package com.lorrarex.home.ui.viewmodel

import com.lorrarex.common.base.viewmodel.EmptyViewModel2
import com.lorrarex.common.base.viewmodel.ZKBaseViewModel
import com.lorrarex.common.http.aes.ToStringConverter
import com.lorrarex.core.http.request
import com.lorrarex.home.api.HomeApiProvider
import kotlinx.coroutines.Job

class VideoViewModel : ZKBaseViewModel<EmptyViewModel2>() {
    /**
     * Starts as null, before any video list has been set.
     */
    val videoListState = ToStringConverter.newStateFlow<List<HomeVideoListData>?>(null)

    var loadJob: Job? = null

    val libraryTypesState = ToStringConverter.newStateFlow<Result<List<VideoLabelEntity>>?>(null)

    fun loadLibraryTypes() {
        // A finished or cancelled job allows a new load; while one is active, repeat calls return
        // early.
        val hasActiveJob = loadJob != null && loadJob?.isActive == true
        if(hasActiveJob) return
        loadJob = request({
            HomeApiProvider.getHomeApi().getVideoLibraryTypes()
        },libraryTypesState)
    }

    var libraryId:String ="0"

    var detailJob: Job? = null
    var requestJob: Job? = null
    var updateTime = 0L
    var lastId = 0L
}

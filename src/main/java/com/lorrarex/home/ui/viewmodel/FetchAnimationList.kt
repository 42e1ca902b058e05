package com.lorrarex.home.ui.viewmodel

import com.lorrarex.home.api.HomeApiProvider

class FetchAnimationList(
    private val libraryId: Long,
    private val category: String,
    private val pageIndex: Int,
    private val pageSize: Int
) {
    /**
     * Paging is fixed per instance; create another instance to load the next page.
     */
    suspend operator fun invoke() = HomeApiProvider.getHomeApi()
        .getLibraryAnimationList(libraryId, category, pageIndex, pageSize)
}

/**
 * One page of the animation list, as the video screen asks for it.
 */
suspend fun fetchAnimationList(
    libraryId: Long,
    category: String,
    pageIndex: Int,
    pageSize: Int
) = FetchAnimationList(libraryId, category, pageIndex, pageSize)()

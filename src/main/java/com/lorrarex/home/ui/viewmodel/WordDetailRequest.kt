package com.lorrarex.home.ui.viewmodel

import com.lorrarex.home.api.HomeApiProvider

/**
 * wordId is passed on with no range check.
 */
suspend fun WordDetailRequest(wordId: Long) = HomeApiProvider.getHomeApi().getWordDetail(wordId)

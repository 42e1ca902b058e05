package com.lorrarex.home.ui.viewmodel

import com.lorrarex.home.api.HomeApiProvider

/** 未验证完的单词组 */
suspend fun WordUnverifiedGroupsRequest() =
    HomeApiProvider.getHomeApi().getWordUnverifiedGroups()

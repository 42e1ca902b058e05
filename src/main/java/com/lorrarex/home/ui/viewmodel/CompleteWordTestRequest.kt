package com.lorrarex.home.ui.viewmodel

import com.lorrarex.home.api.HomeApiProvider

/** 完成单词 test */
suspend fun CompleteWordTestRequest() =
    CompleteWordTestResult(HomeApiProvider.getHomeApi().completeWordTest())

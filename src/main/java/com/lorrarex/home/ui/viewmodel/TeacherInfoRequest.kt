package com.lorrarex.home.ui.viewmodel

import com.lorrarex.home.api.HomeApiProvider

/**
 * Thin wrapper that returns the getTeacherInfo response unchanged, with no extra handling.
 */
suspend fun TeacherInfoRequest() = HomeApiProvider.getHomeApi().getTeacherInfo()

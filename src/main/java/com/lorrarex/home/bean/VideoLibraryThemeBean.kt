package com.lorrarex.home.bean

//视频库主题
data class VideoLibraryThemeBean(
    val id: Long = 0,
    val theme: String = "综合"
)

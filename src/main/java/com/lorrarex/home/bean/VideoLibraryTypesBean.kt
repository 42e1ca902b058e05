/*
 * Carries theme and vocabulary-level lists and prepares the themes for display.
 */
package com.lorrarex.home.bean

//视频库主题与词汇级别
data class VideoLibraryTypesBean(
    val themes: List<VideoLibraryThemeBean> = listOf(),
    val vocabularyLevels: List<String> = listOf(),
) {
    fun displayThemes(): List<VideoLibraryThemeBean> {
        // Drops negative ids and keeps the first theme for each id.
        return themes.filter { it.id >= 0 }.distinctBy { it.id }.let { theme ->
            if (theme.isNotEmpty() && theme.none { it.id == 0L }) {
                // A non-empty list lacking id 0 gets the default id-0 theme appended; an empty
                // list stays empty.
                theme + listOf(VideoLibraryThemeBean())
            } else {
                theme
            }
        }
    }
}

package com.lorrarex.home.bean

/**
 * 文章详情数据类
 * @property articleId 文章ID
 * @property title 文章标题
 * @property animationVideoUrl 动画视频URL
 * @property animationImgUrl 动画图片URL
 * @property englishText 英文文本内容列表
 * @property targetWords 目标词汇列表
 * @property targetWordCount 目标词汇数量
 * @property animationWordCount 动画词汇数量
 * @property newWordCount 新词数量
 * @property readStatus 阅读状态
 * @property isCollected 是否收藏
 * @property wordGroups 全部词汇组列表
 * @property reviewWordGroups 复习词汇组列表
 * @property questions 问题列表
 * @property hasCompleteFrames 是否有完整的帧
 */
data class ArticleDetailBean(
    val articleId: Long = 0L,
    val title: String = "",
    val animationVideoUrl: String = "",
    val animationImgUrl: String = "",
    val englishText: List<ArticleEnglishTextBean>? = null,
    val targetWords: List<String> = emptyList(),
    val targetWordCount: Int = 0,
    val animationWordCount: Int = 0,
    val newWordCount: Int = 0,
    val readStatus: ArticleReadStatusBean? = null,
    val isCollected: Int = 0,
    val wordGroups: List<WordGroupBean> = emptyList(),
    val reviewWordGroups: List<WordGroupBean> = emptyList(),
    val questions: List<ArticleQuestionBean>? = null,
    val hasCompleteFrames: Int = 0
)

/**
 * Start and count select groups, not options; a negative start counts as 0. Groups 1 and 2 of 4
 * yield their non-blank option URLs in order.
 */
internal fun List<WordGroupBean>.wordOptionPreloadUrls(startIndex: Int = 0, count: Int = Int.MAX_VALUE): List<String> {
    // 边界处理
    val start = startIndex.coerceAtLeast(0)
    // Zero count or a start past the end yields an empty list.
    if (count <= 0 || start >= size) return emptyList()

    // 类型安全+空白过滤（单次遍历）
    return asSequence()
        .drop(start)
        .take(count)
        .flatMap { it.options.asSequence() } // 展开所有 options
        .mapNotNull { option -> // 安全转换 + 过滤
            option.imageUrl.takeIf { it.isNotBlank() } // 空白过滤
        }
        .toList() // 最终转换
}

package com.lorrarex.home.bean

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

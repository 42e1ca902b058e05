/*
 * Preloads images into Coil's memory and disk caches in three ways: one URL with a result, one URL
 * without waiting, or a list with an optional concurrency limit. Each entry point first checks the
 * imagePreloadEnabled switch and then builds its request through buildRequest. preloadImages runs
 * preloadImage for each URL inside one coroutine scope.
 */
package com.lorrarex.common.imageloader

import android.content.Context
import coil.memory.MemoryCache
import coil.request.CachePolicy
import coil.request.ImageRequest
import coil.request.SuccessResult
import coil.size.Size
import com.lorrarex.common.utils.SharedPrefsUtils
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit

/**
 * 构建预加载请求：关闭硬件位图，启用内存与磁盘缓存，并以 URL 作为缓存 key。
 */
internal fun buildRequest(
    context: Context,
    url: String?,
    size: Size?,
    block: ImageRequest.Builder.() -> Unit,
): ImageRequest {
    // Both cache keys are the raw URL string, and a null URL leaves the memory key null; hardware
    // bitmaps are disabled for the loaded image.
    return ImageRequest.Builder(context)
        .data(url)
        .allowHardware(false)
        .memoryCachePolicy(CachePolicy.ENABLED)
        .diskCachePolicy(CachePolicy.ENABLED)
        .memoryCacheKey(url?.let { MemoryCache.Key(it) })
        .diskCacheKey(url)
        .apply {
            if (size != null) {
                this.size(size)
            }
            // block runs after size, so the caller can override any setting made above.
            block()
        }
        .build()
}

/**
 * 图片预加载方法
 *
 * **功能特性**：
 * - 预加载图片到内存缓存和磁盘缓存
 * - 根据 imagePreloadEnabled 开关判断状态，关闭时直接返回 false
 * - URL 为空时返回 false
 *
 * @param context Context
 * @param url 图片 URL
 * @param size 目标尺寸（可选）
 * @return 预加载是否成功
 */
suspend fun preloadImage(
    context: Context,
    url: String?,
    size: Size? = null,
): Boolean {
    // When the switch reads false, no request is made and the call reports failure.
    if(!SharedPrefsUtils.getBoolean2("imagePreloadEnabled", true)){
        return false
    }
    if (url.isNullOrBlank()) {
        return false
    }
    val applicationContext = context.applicationContext
    val request = buildRequest(
        context = applicationContext,
        url = url,
        size = size,
        block = { },
    )
    val loader = ImageLoaderProvider.getImageLoader(applicationContext)
    // execute suspends until the load ends; only a SuccessResult yields true, an error result
    // yields false, and thrown exceptions reach the caller.
    return loader.execute(request) is SuccessResult
}

/**
 * 预加载图片（触发后不等待结果）
 *
 * 适用于后台预加载场景，不需要关心异步结果。
 *
 * @param context Context
 * @param url 图片 URL
 * @param size 目标尺寸（可选）
 */
fun enqueuePreloadImage(
    context: Context,
    url: String?,
    size: Size? = null,
) {

    if(!SharedPrefsUtils.getBoolean2("imagePreloadEnabled", true)){
        return;
    }


    val targetUrl = url ?: return
    if (targetUrl.isBlank()) return

    val applicationContext = context.applicationContext
    // The empty success and error callbacks form a target that discards the image, so the request
    // only fills the caches.
    val request = buildRequest(
        context = applicationContext,
        url = targetUrl,
        size = size,
        block = {
            target(
                onSuccess = { _ -> },
                onError = { _ -> },
            )
        },
    )
    // enqueue returns at once, and the returned handle is dropped, so this request cannot be
    // cancelled from here.
    ImageLoaderProvider.getImageLoader(applicationContext).enqueue(request)
}

/**
 * 批量图片预加载方法
 *
 * @param context Context
 * @param urls 图片 URL 列表
 * @param maxConcurrency 最大并发数，为空时不限流
 * @return 每个 URL 对应的预加载结果
 */
suspend fun preloadImages(
    context: Context,
    urls: List<String>,
    maxConcurrency: Int? = null,
): List<Boolean> {
    // A zero or negative limit throws before the switch is read, so the check applies even when
    // preloading is off.
    require(maxConcurrency == null || maxConcurrency > 0) { "maxConcurrency must be positive" }
    // 取快照，避免调用期间外部 List 被修改导致并发问题。
    val targets = urls.toList()
    if(!SharedPrefsUtils.getBoolean2("imagePreloadEnabled", true)){
        // One false per URL keeps the result the same size as the input; for example, three URLs
        // give [false, false, false].
        return targets.map { false }
    }
    // 可选的并发限流：为空表示不限流，直接全量并发。
    val semaphore = maxConcurrency?.let(::Semaphore)
    // awaitAll keeps input order, so result i belongs to targets[i]; with maxConcurrency 2 and
    // five URLs, at most two preloadImage calls run at once and the rest wait for a permit.
    return coroutineScope {
        targets.map { url ->
            async {
                try {
                    if (semaphore == null) {
                        preloadImage(
                            context = context,
                            url = url,
                        )
                    } else {
                        semaphore.withPermit {
                            preloadImage(
                                context = context,
                                url = url,
                            )
                        }
                    }
                } catch (cancellationException: CancellationException) {
                    // 协程取消必须向上传播，避免吞掉取消信号后导致 scope 无法正常退出。
                    throw cancellationException
                } catch (_: Throwable) {
                    // 预加载语义：异常按失败结果处理，不影响其他 URL 的预加载流程。
                    false
                }
            }
        }.awaitAll()
    }
}

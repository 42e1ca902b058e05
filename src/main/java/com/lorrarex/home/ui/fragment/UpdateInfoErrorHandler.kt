/*
 * After a failed update check, writes an empty updateInfo string, the same value UpdateInfoHandler
 * stores when no newer version exists.
 */
package com.lorrarex.home.ui.fragment

import com.lorrarex.common.utils.SharedPrefsUtils
import com.lorrarex.core.http.httpbase.exception.HttpException

/**
 * 版本检查失败时清空缓存的更新信息。
 */
internal object UpdateInfoErrorHandler : Function1<HttpException, Unit> {
    override fun invoke(error: HttpException) {
        SharedPrefsUtils.putString2("updateInfo", "")
    }
}

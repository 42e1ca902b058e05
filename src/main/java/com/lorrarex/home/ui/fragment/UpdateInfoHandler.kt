/*
 * Handles a successful update check by comparing the installed version code with the one in
 * UpdateInfo. The info is stored as JSON only when the server version is newer. It returns without
 * writing anything if the fragment has no activity.
 */
package com.lorrarex.home.ui.fragment

import android.os.Build
import com.lorrarex.common.utils.JsonUtils
import com.lorrarex.common.utils.SharedPrefsUtils
import com.lorrarex.home.bean.UpdateInfo
import com.lorrarex.home.utils.AppUpdateHelper

/**
 * 更新检查成功后：有新版本时缓存更新信息，否则清空；alertUpdate 为 1 时弹出更新提示。
 */
internal class UpdateInfoHandler(private val fragment: HomeFragment) :
    Function1<UpdateInfo, Unit> {
    override fun invoke(it: UpdateInfo) {
        val activity = fragment.activity ?: return
        val packageInfo = activity.packageManager.getPackageInfo(activity.packageName, 0)
        // longVersionCode exists from API 28; older releases read the int versionCode. Example:
        // installed 41 and server 42 stores JSON, while 42 and 42 stores an empty string.
        val currentVersionCode = if (Build.VERSION.SDK_INT >= 28) {
            packageInfo.longVersionCode
        } else {
            packageInfo.versionCode.toLong()
        }
        val updateInfoJson = if (currentVersionCode < it.versionCode) {
            JsonUtils.gson.toJson(it)
        } else {
            ""
        }
        SharedPrefsUtils.putString2("updateInfo", updateInfoJson)
        // alertUpdate alone decides the dialog, independent of the version comparison above.
        if (it.alertUpdate == 1) {
            AppUpdateHelper.showUpdateDialog(activity, it)
        }
    }
}

package com.lorrarex.home.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.azhon.appupdate.service.DownloadService;
import com.azhon.appupdate.view.UpdateDialogActivity;
import com.lorrarex.home.bean.UpdateInfo;
import com.lorrarex.home.media.player.utils.PlayerUtilsKt;
import com.umeng.umzid.R;

public final class AppUpdateHelper {

    /**
     * Configures the update builder from server data, then opens the update dialog, starts a
     * download, or reports the latest version. Throws NameNotFoundException only if the app's own
     * package info cannot be read.
     */
    public static void checkAndUpdate(FragmentActivity mActivity, UpdateInfo updateInfo)
            throws PackageManager.NameNotFoundException {
        wb.j_2.f(mActivity, "mActivity");
        wb.j_2.f(updateInfo, "updateInfo");
        m5.a_2.b_2 builder = new m5.a_2.b_2(mActivity);
        String updateAppUrl = updateInfo.getUpdateAppUrl();
        wb.j_2.f(updateAppUrl, "apkUrl");
        builder.c = updateAppUrl;
        StringBuilder sb = new StringBuilder();
        sb.append(mActivity.getResources().getString(R.string.app_name));
        sb.append('v');
        sb.append(updateInfo.getAppVersion());
        sb.append(".apk");
        // For example, version "1.2.0" gives "<app_name>v1.2.0.apk". The name must end in ".apk"
        // or the check below rejects it.
        String apkName = sb.toString();
        wb.j_2.f(apkName, "apkName");
        builder.d = apkName;
        builder.i = com.lorrarex.cartoon.R.mipmap.app_logo;
        builder.h = true;
        builder.e = updateInfo.getVersionCode();
        String appVersion = updateInfo.getAppVersion();
        wb.j_2.f(appVersion, "apkVersionName");
        builder.f = appVersion;
        String updateInfo2 = updateInfo.getUpdateInfo();
        wb.j_2.f(updateInfo2, "apkDescription");
        builder.j = updateInfo2;
        androidx.activity.p_2.a = true;
        builder.n = true;
        builder.s = -1;
        builder.m = true;
        builder.o = true;
        Object contextLock = b0.a_2.a;
        builder.t = b0.a_2.d_2.a(mActivity, com.lorrarex.cartoon.R.color.app_update_progress);
        boolean forceUpdate;
        // The update is forced when the server sends forceUpdate 1, or when the installed version
        // code is below minAppVersion. For example, installed 40 with minimum 42 is forced.
        if (updateInfo.getForceUpdate() != 1) {
            PackageInfo packageInfo = mActivity.getPackageManager().getPackageInfo(mActivity.getPackageName(), 0);
            // getLongVersionCode exists only from API 28, so older devices read the int
            // versionCode.
            if ((Build.VERSION.SDK_INT >= 28 ? packageInfo.getLongVersionCode() : packageInfo.versionCode)
                    >= updateInfo.getMinAppVersion()) {
                forceUpdate = false;
            } else {
                forceUpdate = true;
            }
        } else {
            forceUpdate = true;
        }
        builder.p = forceUpdate;
        // Release the previous download manager instance before creating a new one
        m5.a_2 previous = m5.a_2.w;
        if (previous != null) {
            a1.a_2 previousListener = previous.l;
            if (previousListener != null) {
                previousListener.j();
            }
            previous.m.clear();
            // Nulling the static here means a fresh instance is always built from this builder, so
            // settings from an earlier call are never reused.
            m5.a_2.w = null;
        }
        if (m5.a_2.w == null) {
            m5.a_2.w = new m5.a_2(builder);
        }
        m5.a_2 buildAppUpdate = m5.a_2.w;
        wb.j_2.c(buildAppUpdate);
        Context context = buildAppUpdate.a;
        boolean valid;
        // Checks run in the order URL, name, ".apk" suffix, icon. The first failure is logged only
        // while androidx.activity.p_2.a is true, as set above, and nothing is shown.
        if (buildAppUpdate.e.length() == 0) {
            if (androidx.activity.p_2.a) {
                Log.e(wb.j_2.k("DownloadManager", "AppUpdate."), "apkUrl can not be empty!");
            }
            valid = false;
        } else {
            String str = buildAppUpdate.f;
            if (str.length() == 0) {
                if (androidx.activity.p_2.a) {
                    Log.e(wb.j_2.k("DownloadManager", "AppUpdate."), "apkName can not be empty!");
                }
                valid = false;
            } else if (!dc.j_2.u(str, ".apk", false)) {
                if (androidx.activity.p_2.a) {
                    Log.e(wb.j_2.k("DownloadManager", "AppUpdate."), "apkName must endsWith .apk!");
                }
                valid = false;
            } else if (buildAppUpdate.i != -1) {
                PlayerUtilsKt.fileProviderAuthority = wb.j_2.k(".fileProvider", context.getPackageName());
                valid = true;
            } else {
                if (androidx.activity.p_2.a) {
                    Log.e(wb.j_2.k("DownloadManager", "AppUpdate."), "smallIcon can not be empty!");
                }
                valid = false;
            }
        }
        if (valid) {
            // Without a version code the download starts right away instead of showing the dialog
            boolean downloadDirectly = true;
            int apkVersionCode = buildAppUpdate.b;
            if (apkVersionCode != Integer.MIN_VALUE) {
                if (buildAppUpdate.j.length() != 0) {
                    downloadDirectly = false;
                }
                if (downloadDirectly && androidx.activity.p_2.a) {
                    Log.e(wb.j_2.k("DownloadManager", "AppUpdate."), "apkDescription can not be empty!");
                }
                downloadDirectly = false;
            }
            if (downloadDirectly) {
                context.startService(new Intent(context, DownloadService.class));
            } else {
                wb.j_2.f(context, "context");
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                // The dialog opens only when the offered version code is strictly greater than the
                // installed one. An equal or lower code goes to the latest-version message.
                if (apkVersionCode > (Build.VERSION.SDK_INT >= 28 ? packageInfo.getLongVersionCode() : packageInfo.versionCode)) {
                    // 268435456 is FLAG_ACTIVITY_NEW_TASK, which is needed when starting an
                    // activity from a non-activity context.
                    context.startActivity(new Intent(context, UpdateDialogActivity.class).setFlags(268435456));
                } else {
                    if (buildAppUpdate.c) {
                        Toast.makeText(context, com.lorrarex.cartoon.R.string.app_update_latest_version, 0).show();
                    }
                    String string2 = context.getResources().getString(com.lorrarex.cartoon.R.string.app_update_latest_version);
                    wb.j_2.e(string2, "application.resources.ge…pp_update_latest_version)");
                    if (androidx.activity.p_2.a) {
                        Log.d(wb.j_2.k("DownloadManager", "AppUpdate."), string2);
                    }
                }
            }
        }
    }
}

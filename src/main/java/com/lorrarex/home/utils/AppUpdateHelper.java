/*
 * Builds and launches an app-update download for an UpdateInfo using the appupdate library's
 * DownloadManager. promptUpdate and showUpdateDialog both lead into checkAndUpdate. That method
 * fills a DownloadManager.Builder from UpdateInfo, decides whether the upgrade is forced and
 * releases any earlier manager. It then validates the built manager before either starting
 * DownloadService directly or opening UpdateDialogActivity. When the offered version code is not
 * above the installed one, only a latest-version toast and a log entry result.
 */
package com.lorrarex.home.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.azhon.appupdate.manager.DownloadManager;
import com.azhon.appupdate.service.DownloadService;
import com.azhon.appupdate.view.UpdateDialogActivity;
import com.lorrarex.cartoon.R;
import com.lorrarex.home.bean.UpdateInfo;

import kotlin.jvm.internal.Intrinsics;

public final class AppUpdateHelper {

    /**
     * Settings' manual check found a newer version: show the update prompt.
     */
    public static void promptUpdate(FragmentActivity activity, UpdateInfo updateInfo) {
        showUpdateDialog(activity, updateInfo);
    }

    /**
     * The home screen's check asks for the update prompt (alertUpdate 1).
     */
    public static void showUpdateDialog(FragmentActivity activity, UpdateInfo updateInfo) {
        try {
            // The checked NameNotFoundException can only come from the getPackageInfo lookups of
            // the app's own package in checkAndUpdate; it is wrapped unchecked so callers need no
            // try block.
            checkAndUpdate(activity, updateInfo);
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package is always installed.
            throw new IllegalStateException(e);
        }
    }

    public static void checkAndUpdate(FragmentActivity mActivity, UpdateInfo updateInfo)
            throws PackageManager.NameNotFoundException {
        Intrinsics.checkNotNullParameter(mActivity, "mActivity");
        Intrinsics.checkNotNullParameter(updateInfo, "updateInfo");
        DownloadManager.Builder builder = new DownloadManager.Builder(mActivity);
        String updateAppUrl = updateInfo.getUpdateAppUrl();
        builder.apkUrl(updateAppUrl);
        // The file name is app name, then 'v', then version; for example, an app name Reader and
        // version 1.2.0 give Readerv1.2.0.apk, which keeps the .apk ending the check below
        // requires.
        StringBuilder sb = new StringBuilder();
        sb.append(mActivity.getResources().getString(R.string.app_name));
        sb.append('v');
        sb.append(updateInfo.getAppVersion());
        sb.append(".apk");
        String apkName = sb.toString();
        builder.apkName(apkName);
        builder.smallIcon(R.mipmap.app_logo);
        builder.showNewerToast(true);
        builder.apkVersionCode(updateInfo.getVersionCode());
        String appVersion = updateInfo.getAppVersion();
        builder.apkVersionName(appVersion);
        String updateInfo2 = updateInfo.getUpdateInfo();
        builder.apkDescription(updateInfo2);
        builder.enableLog(true);
        builder.jumpInstallPage(true);
        builder.dialogButtonTextColor(Color.WHITE);
        builder.showNotification(true);
        builder.showBgdToast(true);
        builder.dialogProgressBarColor(ContextCompat.getColor(mActivity, R.color.app_update_progress));
        boolean forceUpdate;
        // The upgrade is forced when the server sets forceUpdate to 1, or when the installed
        // version code is below minAppVersion; for example, installed 40 with minAppVersion 42
        // forces, while installed 42 does not.
        if (updateInfo.getForceUpdate() != 1) {
            PackageInfo packageInfo = mActivity.getPackageManager().getPackageInfo(mActivity.getPackageName(), 0);
            // getLongVersionCode exists from API 28; older devices read the int versionCode field.
            if ((Build.VERSION.SDK_INT >= 28 ? packageInfo.getLongVersionCode() : packageInfo.versionCode)
                    >= updateInfo.getMinAppVersion()) {
                forceUpdate = false;
            } else {
                forceUpdate = true;
            }
        } else {
            forceUpdate = true;
        }
        builder.forcedUpgrade(forceUpdate);
        // Release the previous download manager instance before creating a new one
        DownloadManager previous = DownloadManager.getInstance();
        if (previous != null) {
            previous.release();
        }
        DownloadManager buildAppUpdate = builder.build();
        // The service, activity and toast below use the built manager's application field rather
        // than mActivity.
        Context context = buildAppUpdate.application;
        boolean valid;
        // Checks run in order: apkUrl, apkName, the .apk ending, then smallIcon. The first failure
        // logs when logging is on, and then nothing is launched.
        if (buildAppUpdate.apkUrl.length() == 0) {
            if (DownloadManager.logEnabled) {
                Log.e("AppUpdate.DownloadManager", "apkUrl can not be empty!");
            }
            valid = false;
        } else {
            String str = buildAppUpdate.apkName;
            if (str.length() == 0) {
                if (DownloadManager.logEnabled) {
                    Log.e("AppUpdate.DownloadManager", "apkName can not be empty!");
                }
                valid = false;
            } else if (!str.endsWith(".apk")) {
                if (DownloadManager.logEnabled) {
                    Log.e("AppUpdate.DownloadManager", "apkName must endsWith .apk!");
                }
                valid = false;
            } else if (buildAppUpdate.smallIcon != -1) {
                valid = true;
            } else {
                if (DownloadManager.logEnabled) {
                    Log.e("AppUpdate.DownloadManager", "smallIcon can not be empty!");
                }
                valid = false;
            }
        }
        if (valid) {
            // Without a version code the download starts right away instead of showing the dialog
            boolean downloadDirectly = true;
            int apkVersionCode = buildAppUpdate.apkVersionCode;
            // Integer.MIN_VALUE means no version code was set. When one is set, an empty
            // description only logs an error; downloadDirectly ends false either way, so the
            // dialog path is taken.
            if (apkVersionCode != Integer.MIN_VALUE) {
                if (buildAppUpdate.apkDescription.length() != 0) {
                    downloadDirectly = false;
                }
                if (downloadDirectly && DownloadManager.logEnabled) {
                    Log.e("AppUpdate.DownloadManager", "apkDescription can not be empty!");
                }
                downloadDirectly = false;
            }
            if (downloadDirectly) {
                context.startService(new Intent(context, DownloadService.class));
            } else {
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                // The dialog opens only when the offered code is strictly greater, for example 43
                // over an installed 42; an equal or lower code counts as already current.
                if (apkVersionCode > (Build.VERSION.SDK_INT >= 28 ? packageInfo.getLongVersionCode() : packageInfo.versionCode)) {
                    // A new task is needed when starting an activity from a non-activity context.
                    context.startActivity(new Intent(context, UpdateDialogActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                } else {
                    if (buildAppUpdate.showNewerToast) {
                        // Duration 0 is Toast.LENGTH_SHORT.
                        Toast.makeText(context, com.lorrarex.cartoon.R.string.app_update_latest_version, 0).show();
                    }
                    String string2 = context.getResources().getString(com.lorrarex.cartoon.R.string.app_update_latest_version);
                    if (DownloadManager.logEnabled) {
                        Log.d("AppUpdate.DownloadManager", string2);
                    }
                }
            }
        }
    }
}

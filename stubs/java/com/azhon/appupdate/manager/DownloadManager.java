// Stand-in for azhon AppUpdate (io.github.azhon:appupdate), which is not served here: holds one update offer
// (built by DownloadManager.Builder) and on download() either offers it in UpdateDialogActivity, downloads it at once
// (no version code given) through DownloadService, or says the installed version is the latest.
package com.azhon.appupdate.manager;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import com.azhon.appupdate.service.DownloadService;
import com.azhon.appupdate.view.UpdateDialogActivity;

/**
 * Builder.build() puts the offer in one static slot that download(), DownloadService and
 * UpdateDialogActivity all read through getInstance(), so build() must run before download(), and
 * a later build() replaces the offer they see; release() empties the slot only while it still
 * holds this offer.
 */
public final class DownloadManager {
    private static final String TAG = "AppUpdate.DownloadManager";
    private static DownloadManager instance;
    public static boolean logEnabled = true;

    public final Application application;
    public final String downloadPath;
    public String apkUrl = "";
    public String apkName = "";
    public int apkVersionCode = Integer.MIN_VALUE;
    public String apkVersionName = "";
    public String apkDescription = "";
    public int smallIcon = -1;
    public boolean showNewerToast;
    public boolean showBgdToast = true;
    public boolean forcedUpgrade;
    public int dialogButtonTextColor = -1;
    public int dialogProgressBarColor = -1;

    private DownloadManager(Application application) {
        this.application = application;
        downloadPath = application.getExternalCacheDir() != null
                ? application.getExternalCacheDir().getPath() : application.getCacheDir().getPath();
    }

    /** The offer built last, or null. */
    public static DownloadManager getInstance() {
        return instance;
    }

    /** Forgets this offer. */
    public void release() {
        if (instance == this) instance = null;
    }

    public void download() {
        if (!checkParams()) return;
        if (apkVersionCode == Integer.MIN_VALUE) {
            application.startService(new Intent(application, DownloadService.class));
            return;
        }
        if (apkDescription.isEmpty()) log("apkDescription can not be empty!");
        if (apkVersionCode > installedVersionCode()) {
            application.startActivity(new Intent(application, UpdateDialogActivity.class)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else {
            int id = application.getResources().getIdentifier("app_update_latest_version", "string", application.getPackageName());
            String latest = id != 0 ? application.getString(id) : "当前已是最新版本";
            if (showNewerToast) Toast.makeText(application, latest, Toast.LENGTH_SHORT).show();
            if (logEnabled) Log.d(TAG, latest);
        }
    }

    private long installedVersionCode() {
        try {
            PackageInfo info = application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
            return Build.VERSION.SDK_INT >= 28 ? info.getLongVersionCode() : info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }

    private boolean checkParams() {
        String error = apkUrl.isEmpty() ? "apkUrl can not be empty!"
                : apkName.isEmpty() ? "apkName can not be empty!"
                : !apkName.endsWith(".apk") ? "apkName must endsWith .apk!"
                : smallIcon == -1 ? "smallIcon can not be empty!" : null;
        if (error != null) log(error);
        return error == null;
    }

    private static void log(String message) {
        if (logEnabled) Log.e(TAG, message);
    }

    public static final class Builder {
        private final DownloadManager m;

        public Builder(Activity activity) {
            m = new DownloadManager(activity.getApplication());
        }

        public Builder apkUrl(String apkUrl) { m.apkUrl = apkUrl; return this; }
        public Builder apkName(String apkName) { m.apkName = apkName; return this; }
        public Builder apkVersionCode(int apkVersionCode) { m.apkVersionCode = apkVersionCode; return this; }
        public Builder apkVersionName(String apkVersionName) { m.apkVersionName = apkVersionName; return this; }
        public Builder apkDescription(String apkDescription) { m.apkDescription = apkDescription; return this; }
        public Builder smallIcon(int smallIcon) { m.smallIcon = smallIcon; return this; }
        public Builder showNewerToast(boolean show) { m.showNewerToast = show; return this; }

        /** Accepted; this stand-in shows no download notification. */
        public Builder showNotification(boolean show) { return this; }
        /** Accepted; this stand-in opens no install page (it downloads only from this machine). */
        public Builder jumpInstallPage(boolean jump) { return this; }
        public Builder showBgdToast(boolean show) { m.showBgdToast = show; return this; }
        public Builder forcedUpgrade(boolean forced) { m.forcedUpgrade = forced; return this; }
        public Builder dialogButtonTextColor(int color) { m.dialogButtonTextColor = color; return this; }
        public Builder dialogProgressBarColor(int color) { m.dialogProgressBarColor = color; return this; }
        public Builder enableLog(boolean enable) { logEnabled = enable; return this; }

        /** Replaces any earlier offer. */
        public DownloadManager build() {
            if (instance != null) instance.release();
            instance = m;
            return m;
        }
    }
}

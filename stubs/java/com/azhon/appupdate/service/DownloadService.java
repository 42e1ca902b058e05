// Stand-in for azhon AppUpdate (io.github.azhon:appupdate), which is not served here: downloads the offered APK
// into the download path, but only from this machine (file:, localhost, 127.0.0.1, 10.0.2.2); any other address
// is refused. Tells the user how it ended.
package com.azhon.appupdate.service;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.widget.Toast;

import com.azhon.appupdate.manager.DownloadManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.Arrays;

/**
 * Each start copies the stream of apkUrl into apkName under downloadPath on a new thread, deletes
 * the partial file on any exception, and posts the result toast to the main thread before
 * stopSelf(startId), with no progress shown.
 */
public class DownloadService extends Service {
    private final Handler main = new Handler(Looper.getMainLooper());

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        DownloadManager manager = DownloadManager.getInstance();
        if (manager == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        Uri uri = Uri.parse(manager.apkUrl);
        boolean local = "file".equals(uri.getScheme())
                || Arrays.asList("localhost", "127.0.0.1", "10.0.2.2").contains(uri.getHost());
        if (!local) {
            finish(startId, manager.showBgdToast ? "更新包下载已停用：" + uri.getHost() : null);
            return START_NOT_STICKY;
        }
        if (manager.showBgdToast) Toast.makeText(this, "正在后台下载新版本…", Toast.LENGTH_SHORT).show();
        new Thread(() -> {
            File apk = new File(manager.downloadPath, manager.apkName);
            String message;
            try (InputStream in = new URL(manager.apkUrl).openStream(); OutputStream out = new FileOutputStream(apk)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
                message = "下载完成：" + apk.getPath();
            } catch (Exception e) {
                apk.delete();
                message = "下载失败：" + e.getMessage();
            }
            String text = message;
            main.post(() -> finish(startId, text));
        }).start();
        return START_NOT_STICKY;
    }

    private void finish(int startId, String message) {
        if (message != null) Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        stopSelf(startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

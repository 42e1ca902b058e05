// Stand-in for azhon AppUpdate (io.github.azhon:appupdate), which is not served here: the screen that offers the
// update (version name and description); "升级" starts DownloadService, "取消" closes it unless the update is forced.
package com.azhon.appupdate.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.Button;

import com.azhon.appupdate.manager.DownloadManager;
import com.azhon.appupdate.service.DownloadService;

public class UpdateDialogActivity extends Activity {
    private AlertDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DownloadManager manager = DownloadManager.getInstance();
        if (manager == null) {
            finish();
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle("发现新版v" + manager.apkVersionName)
                .setMessage(manager.apkDescription)
                .setCancelable(!manager.forcedUpgrade)
                .setOnCancelListener(d -> finish())
                .setPositiveButton("升级", null);
        if (!manager.forcedUpgrade) builder.setNegativeButton("取消", (d, which) -> finish());
        dialog = builder.show();
        Button update = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        if (manager.dialogProgressBarColor != -1) update.setBackgroundColor(manager.dialogProgressBarColor);
        update.setTextColor(manager.dialogProgressBarColor == -1 ? Color.BLACK : manager.dialogButtonTextColor);
        update.setOnClickListener(v -> {
            startService(new Intent(this, DownloadService.class));
            // A forced update keeps the offer on screen.
            if (!manager.forcedUpgrade) finish();
        });
    }

    @Override
    protected void onDestroy() {
        if (dialog != null) dialog.dismiss();
        super.onDestroy();
    }
}

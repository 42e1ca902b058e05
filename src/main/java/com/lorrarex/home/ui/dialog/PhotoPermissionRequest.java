package com.lorrarex.home.ui.dialog;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import com.lorrarex.common.utils.ToastUtils;

import java.util.Map;

/**
 * Runs an action of PhotoSelectDialog once its permissions are granted: at once when they already
 * are, otherwise after the system prompt; a refusal shows deniedMessage.
 */
final class PhotoPermissionRequest {
    private PhotoPermissionRequest() {
    }

    static void run(Context context, String[] permissions, String deniedMessage, Runnable onGranted) {
        boolean granted = true;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        if (granted || !(context instanceof ComponentActivity)) {
            onGranted.run();
            return;
        }
        // Registered only for this prompt (the registry allows it after onCreate) and dropped
        // when the answer arrives.
        ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = ((ComponentActivity) context).getActivityResultRegistry().register(
                "photo_select_permission", new ActivityResultContracts.RequestMultiplePermissions(),
                (Map<String, Boolean> result) -> {
                    launcher[0].unregister();
                    if (!result.isEmpty() && !result.containsValue(false)) {
                        onGranted.run();
                    } else {
                        ToastUtils.showToast(deniedMessage);
                    }
                });
        launcher[0].launch(permissions);
    }
}

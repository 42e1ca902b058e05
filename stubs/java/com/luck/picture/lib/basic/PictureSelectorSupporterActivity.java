// Stand-in for PictureSelector v3 (io.github.lucksiege:pictureselector), which is not served here: the screen
// that runs one pick. It asks the system for an image (ACTION_GET_CONTENT, or ACTION_IMAGE_CAPTURE for the camera),
// copies the answer into the app's cache, lets the compress engine shrink it and hands back a LocalMedia.
package com.luck.picture.lib.basic;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.luck.picture.lib.config.SelectorConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class PictureSelectorSupporterActivity extends Activity {
    private static final int REQUEST_PICK = 909;
    private Uri cameraOutput;

    static void start(Activity activity, SelectorConfig config, OnResultCallbackListener<LocalMedia> call) {
        if (activity == null) throw new NullPointerException("Activity cannot be null");
        config.onResultCallListener = call;
        SelectorConfig.current = config;
        activity.startActivity(new Intent(activity, PictureSelectorSupporterActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SelectorConfig config = SelectorConfig.current;
        if (config == null) {
            finish();
            return;
        }
        if (savedInstanceState != null) {
            cameraOutput = savedInstanceState.getParcelable("cameraOutput");
            return;
        }
        Intent intent;
        if (config.openCamera) {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            try {
                cameraOutput = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } catch (RuntimeException e) {
                cameraOutput = null;
            }
            // Without an output uri the camera answers a small bitmap in the "data" extra.
            if (cameraOutput != null) intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraOutput);
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        }
        try {
            startActivityForResult(intent, REQUEST_PICK);
        } catch (RuntimeException e) {
            answer(null);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("cameraOutput", cameraOutput);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) return;
        File copy = null;
        Uri source = null;
        if (resultCode == RESULT_OK) {
            try {
                File dir = new File(getCacheDir(), "picture_selector");
                dir.mkdirs();
                copy = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
                Bitmap thumbnail = data == null || data.getExtras() == null ? null : (Bitmap) data.getExtras().get("data");
                source = data != null && data.getData() != null ? data.getData() : cameraOutput;
                if (source == null && thumbnail != null) {
                    try (OutputStream out = new FileOutputStream(copy)) {
                        thumbnail.compress(Bitmap.CompressFormat.JPEG, 95, out);
                    }
                    source = Uri.fromFile(copy);
                } else {
                    try (InputStream in = getContentResolver().openInputStream(source);
                         OutputStream out = new FileOutputStream(copy)) {
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
                    }
                }
            } catch (Exception e) {
                copy = null;
            }
        } else if (cameraOutput != null) {
            getContentResolver().delete(cameraOutput, null, null);
        }
        answer(copy == null ? null : new LocalMedia(source.toString(), copy.getAbsolutePath()));
    }

    /** Compresses (when an engine is set) and hands the media to the listener; null means cancelled. */
    private void answer(LocalMedia media) {
        SelectorConfig config = SelectorConfig.current;
        SelectorConfig.current = null;
        OnResultCallbackListener<LocalMedia> call = config == null ? null : config.onResultCallListener;
        if (call == null || media == null) {
            if (call != null) call.onCancel();
            finish();
            return;
        }
        // This stub always hands back exactly one item and never reads selectionMode or
        // maxSelectNum, while the real library's multiple mode lets the user pick up to
        // maxSelectNum items.
        ArrayList<LocalMedia> result = new ArrayList<>();
        result.add(media);
        if (config.compressFileEngine == null) {
            call.onResult(result);
            finish();
            return;
        }
        ArrayList<Uri> sources = new ArrayList<>();
        sources.add(Uri.fromFile(new File(media.getRealPath())));
        config.compressFileEngine.onStartCompress(this, sources, (srcPath, resultPath) -> {
            media.setCompressPath(resultPath);
            call.onResult(result);
            finish();
        });
    }
}

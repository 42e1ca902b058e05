/*
 * Click handler for picking a picture from the album; its argument is ignored. It checks or
 * requests the one read permission that matches this Android version through
 * PhotoPermissionRequest, and dialog.openPictureSelector runs once that permission is granted.
 */
package com.lorrarex.home.ui.dialog;

import android.Manifest;
import android.content.Context;
import android.os.Build;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Album button of PhotoSelectDialog: asks for read access to the pictures (READ_MEDIA_IMAGES from
 * Android 13, READ_EXTERNAL_STORAGE before), then opens the picture selector.
 */
public final class StoragePermissionClickListener extends Lambda implements Function1 {
    public final Context context;
    public final PhotoSelectDialog dialog;

    public StoragePermissionClickListener(Context context, PhotoSelectDialog dialog) {
        super(1);
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object obj) {
        String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
        // When the context is not a ComponentActivity, PhotoPermissionRequest skips the prompt and
        // opens the selector at once.
        PhotoPermissionRequest.run(context, new String[]{permission}, "需要相册权限才能选择相片",
                () -> dialog.openPictureSelector(context));
        return Unit.INSTANCE;
    }
}

/*
 * Click handler for taking a photo, written as a Kotlin one-argument function whose argument is
 * ignored. It checks or requests the camera permission through PhotoPermissionRequest and runs
 * PhotoSelectDialog.launchCamera with the same context and dialog once the permission is granted;
 * a refusal shows a toast.
 */
package com.lorrarex.home.ui.dialog;

import android.Manifest;
import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Camera button of PhotoSelectDialog: asks for the camera permission, then takes a photo.
 */
public final class CameraPermissionClickListener extends Lambda implements Function1 {
    public final Context context;
    public final PhotoSelectDialog dialog;

    public CameraPermissionClickListener(Context context, PhotoSelectDialog dialog) {
        super(1);
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object obj) {
        PhotoPermissionRequest.run(context, new String[]{Manifest.permission.CAMERA}, "需要相机权限才能拍照",
                () -> PhotoSelectDialog.launchCamera(context, dialog));
        return Unit.INSTANCE;
    }
}

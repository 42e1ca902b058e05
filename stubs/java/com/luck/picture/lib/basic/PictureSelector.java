// Stand-in for PictureSelector v3 (io.github.lucksiege:pictureselector), which is not served here: entry point of a pick from the gallery or the camera.
package com.luck.picture.lib.basic;

import android.app.Activity;

import java.lang.ref.SoftReference;

public final class PictureSelector {
    private final SoftReference<Activity> activity;

    private PictureSelector(Activity activity) {
        this.activity = new SoftReference<>(activity);
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    Activity getActivity() {
        return activity.get();
    }

    public PictureSelectionModel openGallery(int selectMimeType) {
        return new PictureSelectionModel(this, selectMimeType);
    }

    public PictureSelectionCameraModel openCamera(int selectMimeType) {
        return new PictureSelectionCameraModel(this, selectMimeType);
    }
}

package com.lorrarex.home.ui.dialog;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;

/**
 * Camera result of PhotoSelectDialog: the photo's path (the compressed file when there is one)
 * goes to onPhotoSelected. A cancelled shot reports nothing.
 */
public final class PickResultCallback implements OnResultCallbackListener<LocalMedia> {
    public final PhotoSelectDialog dialog;

    public PickResultCallback(PhotoSelectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onResult(ArrayList<LocalMedia> result) {
        if (result == null || result.isEmpty()) {
            return;
        }
        LocalMedia media = result.get(0);
        String compressPath = media.getCompressPath();
        this.dialog.onPhotoSelected.invoke(compressPath == null || compressPath.isEmpty() ? media.getRealPath() : compressPath);
    }

    @Override
    public void onCancel() {
    }
}

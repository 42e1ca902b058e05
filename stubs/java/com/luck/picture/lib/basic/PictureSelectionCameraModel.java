// Stand-in for PictureSelector v3 (io.github.lucksiege:pictureselector), which is not served here: settings of a camera shot; forResult starts it.
package com.luck.picture.lib.basic;

import com.luck.picture.lib.config.SelectorConfig;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

public final class PictureSelectionCameraModel {
    private final PictureSelector selector;
    private final SelectorConfig config = new SelectorConfig();

    PictureSelectionCameraModel(PictureSelector selector, int chooseMode) {
        this.selector = selector;
        // chooseMode is never read in this stub, which always takes a photo; the real library can
        // also record video.
        config.chooseMode = chooseMode;
        config.openCamera = true;
    }

    public PictureSelectionCameraModel setCompressEngine(CompressFileEngine engine) {
        config.compressFileEngine = engine;
        return this;
    }

    public void forResult(OnResultCallbackListener<LocalMedia> call) {
        PictureSelectorSupporterActivity.start(selector.getActivity(), config, call);
    }
}

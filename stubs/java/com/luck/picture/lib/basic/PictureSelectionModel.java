// Stand-in for PictureSelector v3 (io.github.lucksiege:pictureselector), which is not served here: settings of a gallery pick; forResult starts it.
package com.luck.picture.lib.basic;

import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.config.SelectorConfig;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

public final class PictureSelectionModel {
    private final PictureSelector selector;
    private final SelectorConfig config = new SelectorConfig();

    PictureSelectionModel(PictureSelector selector, int chooseMode) {
        this.selector = selector;
        config.chooseMode = chooseMode;
    }

    public PictureSelectionModel setSelectionMode(int selectionMode) {
        config.selectionMode = selectionMode;
        if (selectionMode == SelectModeConfig.SINGLE) config.maxSelectNum = 1;
        return this;
    }

    public PictureSelectionModel setMaxSelectNum(int maxSelectNum) {
        config.maxSelectNum = config.selectionMode == SelectModeConfig.SINGLE ? 1 : maxSelectNum;
        return this;
    }

    public PictureSelectionModel isDirectReturnSingle(boolean directReturnSingle) {
        config.isDirectReturnSingle = directReturnSingle;
        return this;
    }

    public PictureSelectionModel isDisplayCamera(boolean displayCamera) {
        config.isDisplayCamera = displayCamera;
        return this;
    }

    public PictureSelectionModel setCompressEngine(CompressFileEngine engine) {
        config.compressFileEngine = engine;
        return this;
    }

    public PictureSelectionModel setImageEngine(ImageEngine engine) {
        config.imageEngine = engine;
        return this;
    }

    /**
     * Here forResult opens the system picker and answers at most one image, ignoring maxSelectNum,
     * isDisplayCamera and the image engine; PictureSelector instead shows its own album, where up
     * to maxSelectNum items can be picked.
     */
    public void forResult(OnResultCallbackListener<LocalMedia> call) {
        PictureSelectorSupporterActivity.start(selector.getActivity(), config, call);
    }
}

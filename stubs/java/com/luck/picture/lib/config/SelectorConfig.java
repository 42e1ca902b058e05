// Stand-in for PictureSelector v3 (io.github.lucksiege:pictureselector), which is not served here: the settings of the running pick (one at a time, read by PictureSelectorSupporterActivity).
package com.luck.picture.lib.config;

import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureSelectorStyle;

public final class SelectorConfig {
    /** The pick in progress; set by forResult, cleared when the picker answers. */
    public static SelectorConfig current;

    public int chooseMode = SelectMimeType.TYPE_IMAGE;
    public boolean openCamera;
    public int selectionMode = SelectModeConfig.MULTIPLE;
    public int maxSelectNum = 9;
    public boolean isDirectReturnSingle;
    public boolean isDisplayCamera = true;
    public CompressFileEngine compressFileEngine;
    /** Set with compressFileEngine: the picked files go through it. */
    public boolean isCompressEngine;
    /** The answer goes to onResultCallListener (not to onActivityResult). */
    public boolean isResultListenerBack;
    public PictureSelectorStyle selectorStyle = new PictureSelectorStyle();
    public ImageEngine imageEngine;
    public OnResultCallbackListener<LocalMedia> onResultCallListener;
}

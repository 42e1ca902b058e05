// Stand-in for PictureSelector v3 (io.github.lucksiege:pictureselector), which is not served here: answers one compressed file (source key, result path or null).
package com.luck.picture.lib.interfaces;

public interface OnKeyValueResultCallbackListener {
    void onCallback(String srcPath, String resultPath);
}

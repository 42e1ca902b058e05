// Stand-in for PictureSelector v3 (io.github.lucksiege:pictureselector), which is not served here: receives the picked media.
package com.luck.picture.lib.interfaces;

import java.util.ArrayList;

public interface OnResultCallbackListener<T> {
    void onResult(ArrayList<T> result);
    void onCancel();
}

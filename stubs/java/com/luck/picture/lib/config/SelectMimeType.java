// Stand-in for PictureSelector v3 (io.github.lucksiege:pictureselector), which is not served here: which media the picker offers.
package com.luck.picture.lib.config;

public final class SelectMimeType {
    public static final int TYPE_IMAGE = 1;

    public static int ofImage() {
        return TYPE_IMAGE;
    }
}

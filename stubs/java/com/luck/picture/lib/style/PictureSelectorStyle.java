// Stand-in for PictureSelector v3 (io.github.lucksiege:pictureselector), which is not served here: the picker's look (only its window animations are asked for).
package com.luck.picture.lib.style;

public class PictureSelectorStyle {
    private final PictureWindowAnimationStyle windowAnimationStyle = new PictureWindowAnimationStyle();

    public PictureWindowAnimationStyle getWindowAnimationStyle() {
        return windowAnimationStyle;
    }
}

// Stand-in for PictureSelector v3 (io.github.lucksiege:pictureselector), which is not served here: the animations the picker screen opens and closes with.
package com.luck.picture.lib.style;

public class PictureWindowAnimationStyle {
    /** 0 means the platform default. */
    public int activityEnterAnimation;
    public int activityExitAnimation;
}

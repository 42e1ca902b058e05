// Stand-in for PictureSelector v3 (io.github.lucksiege:pictureselector), which is not served here: single or multiple choice.
package com.luck.picture.lib.config;

public final class SelectModeConfig {
    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;
}

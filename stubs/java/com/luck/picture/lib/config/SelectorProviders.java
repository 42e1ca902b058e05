// Stand-in for PictureSelector v3 (io.github.lucksiege:pictureselector), which is not served here: keeps the settings of the pick about to start.
package com.luck.picture.lib.config;

public final class SelectorProviders {
    private static final SelectorProviders INSTANCE = new SelectorProviders();

    public static SelectorProviders getInstance() {
        return INSTANCE;
    }

    /** The config becomes the running pick's, read by PictureSelectorSupporterActivity. */
    public void addSelectorConfigQueue(SelectorConfig config) {
        SelectorConfig.current = config;
    }
}

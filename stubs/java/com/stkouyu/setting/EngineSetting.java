// Stand-in for the com.stkouyu speech-evaluation SDK (SkEgn), which is not served here: engine-wide settings.
package com.stkouyu.setting;

import android.content.Context;

import com.stkouyu.listener.OnInitEngineListener;

public class EngineSetting {
    private static EngineSetting instance;
    private boolean vadEnabled;
    private OnInitEngineListener onInitEngineListener;

    public static synchronized EngineSetting getInstance(Context context) {
        if (instance == null) instance = new EngineSetting();
        return instance;
    }

    /** With VAD a recording ends by itself after 1.2 s of silence that follows speech. */
    public void setVADEnabled(boolean enabled) { vadEnabled = enabled; }
    public boolean isVADEnabled() { return vadEnabled; }
    public void setOnInitEngineListener(OnInitEngineListener listener) { onInitEngineListener = listener; }
    public OnInitEngineListener getOnInitEngineListener() { return onInitEngineListener; }
}

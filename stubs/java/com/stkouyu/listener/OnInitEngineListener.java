// Stand-in for the com.stkouyu speech-evaluation SDK (SkEgn), which is not served here: hears how the engine start ends.
package com.stkouyu.listener;

public interface OnInitEngineListener {
    void onStartInitEngine();
    void onInitEngineSuccess();
    void onInitEngineFailed(String msg);
}

// Stand-in for the com.stkouyu speech-evaluation SDK (SkEgn), which is not served here: hears one recording (all calls on the main thread) and its score JSON.
package com.stkouyu.listener;

public abstract class OnRecorderListener {
    public void onStart() {
    }

    public void onStartRecordFail(String errorMsg) {
    }

    /** Once per read buffer; volume is 0..100 (RMS as a share of full scale). */
    public void onRecording(int frame, int volume) {
    }

    /** time: milliseconds recorded so far; value: share of the allowed duration used (0..1). */
    public void onTick(long time, double value) {
    }

    /** The recording was given up (microphone released) and will not be scored. */
    public void onPause() {
    }

    public void onRecordEnd() {
    }

    public void onScore(String result) {
    }
}

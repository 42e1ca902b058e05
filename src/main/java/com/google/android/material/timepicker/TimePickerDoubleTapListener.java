/*
 * Double-tap listener for a time picker view that reads a static value from TimePickerView and
 * returns false, so the double tap is reported as unhandled.
 */
package com.google.android.material.timepicker;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class TimePickerDoubleTapListener extends GestureDetector.SimpleOnGestureListener {
    public final TimePickerView a;

    public TimePickerDoubleTapListener(TimePickerView timePickerView) {
        this.a = timePickerView;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent e2) {
        int value = TimePickerView.r;
        return false;
    }
}

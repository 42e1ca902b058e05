/*
 * Sizes the clock face once it is shown: on the first visible pre-draw it removes itself, derives
 * a radius and, if that radius changed, pushes it into the face and the hand.
 */
package com.google.android.material.timepicker;

import android.view.ViewTreeObserver;

public final class ClockFacePreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final ClockFaceView a;

    public ClockFacePreDrawListener(ClockFaceView clockFaceView) {
        this.a = clockFaceView;
    }

    @Override
    public final boolean onPreDraw() {
        if (this.a.isShown()) {
            this.a.getViewTreeObserver().removeOnPreDrawListener(this);
            // Example: height 400, t.b 20 and A 30 give 200 - 20 - 30 = 150.
            int height = (this.a.getHeight() / 2) - this.a.t.b;
            ClockFaceView clockFaceView = this.a;
            int radius = height - clockFaceView.A;
            if (radius != clockFaceView.r) {
                clockFaceView.r = radius;
                clockFaceView.w();
                ClockFaceView clockFaceView2 = this.a;
                ClockHandView clockHandView = clockFaceView2.t;
                int i = clockFaceView2.r;
                clockHandView.j = i;
                clockHandView.invalidate();
                return true;
            }
            return true;
        }
        // Returning true lets the frame draw whether or not work was done.
        return true;
    }
}

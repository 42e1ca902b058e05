/*
 * Gives each number view on a clock face accessibility node info and a click action. Node setup
 * reads the item's index from a view tag, orders traversal after the previous item and reports the
 * item's position and selection as a collection entry. A click becomes a synthesized down/up touch
 * pair at the item's center, sent to the clock hand view so selection follows the ordinary touch
 * path.
 */
package com.google.android.material.timepicker;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.lorrarex.cartoon.R;

import accessibility.NodeInfoWrapper;
import compat.NodeAccessibilityDelegate;

public final class ClockFaceAccessibilityDelegate extends NodeAccessibilityDelegate {
    public final ClockFaceView d;

    public ClockFaceAccessibilityDelegate(ClockFaceView clockFaceView) {
        this.d = clockFaceView;
    }

    @Override
    public final void initializeNodeInfo(View host, NodeInfoWrapper info) {
        this.platformDelegate.onInitializeAccessibilityNodeInfo(host, info.nodeInfo);
        // The host must carry an Integer tag under this key, or the cast or unboxing here fails.
        int i = ((Integer) host.getTag(R.id.material_value_index)).intValue();
        if (i > 0) {
            info.nodeInfo.setTraversalAfter(this.d.w.get(i - 1));
        }
        info.setCollectionItemInfo(NodeInfoWrapper.CollectionItem.create(0, 1, i, 1, host.isSelected()));
        info.nodeInfo.setClickable(true);
        info.addAction(NodeInfoWrapper.NodeAction.CLICK);
    }

    @Override
    public final boolean performNodeAction(View host, int action, Bundle args) {
        // 16 is the platform's click action id; any other action falls through to default
        // handling.
        if (action == 16) {
            // Simulate a tap on the clock hand at the center of this item
            long uptimeMillis = SystemClock.uptimeMillis();
            float x = host.getX() + (host.getWidth() / 2.0f);
            float y = host.getY() + (host.getHeight() / 2.0f);
            // Action 0 is a down and 1 an up, at the same time and point, so the hand view
            // receives a tap at the item's center in parent coordinates.
            this.d.t.onTouchEvent(MotionEvent.obtain(uptimeMillis, uptimeMillis, 0, x, y, 0));
            this.d.t.onTouchEvent(MotionEvent.obtain(uptimeMillis, uptimeMillis, 1, x, y, 0));
            return true;
        }
        return super.performNodeAction(host, action, args);
    }
}

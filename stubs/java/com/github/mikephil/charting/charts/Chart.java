// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is not served here: the chart view's
// common parts (x axis, legend, marker, touch, offsets, highlight).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.highlight.Highlight;

public abstract class Chart extends View {
    protected final XAxis mXAxis = new XAxis();
    protected final Legend mLegend = new Legend();
    protected final Description mDescription = new Description();
    protected MarkerView mMarker;
    protected Highlight mHighlight;
    protected String mNoDataText = "No chart data available.";
    protected boolean mTouchEnabled = true;
    protected boolean mDragEnabled = true;
    protected boolean mHighlightPerDragEnabled = true;
    /** Extra offsets in dp: left, top, right, bottom. */
    protected final float[] mExtraOffsets = new float[4];

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected float dp(float value) { return value * getResources().getDisplayMetrics().density; }

    public XAxis getXAxis() { return mXAxis; }
    public Legend getLegend() { return mLegend; }
    public Description getDescription() { return mDescription; }
    public MarkerView getMarker() { return mMarker; }
    public void setMarker(MarkerView marker) { mMarker = marker; }
    public void setNoDataText(String text) { mNoDataText = text; }
    public void setTouchEnabled(boolean enabled) { mTouchEnabled = enabled; }
    public boolean isDragEnabled() { return mDragEnabled; }
    /** Stored only: this stand-in neither drags nor zooms (callers switch both off). */
    public void setDragEnabled(boolean enabled) { mDragEnabled = enabled; }
    public void setScaleEnabled(boolean enabled) { }
    public void setPinchZoom(boolean enabled) { }
    public boolean isHighlightPerDragEnabled() { return mHighlightPerDragEnabled; }
    public void setHighlightPerDragEnabled(boolean enabled) { mHighlightPerDragEnabled = enabled; }
    /** Accepted; this stand-in draws neither borders nor a grid background (callers switch both off). */
    public void setDrawBorders(boolean enabled) { }
    public void setDrawGridBackground(boolean enabled) { }
    public void setExtraLeftOffset(float offset) { mExtraOffsets[0] = offset; }
    public void setExtraTopOffset(float offset) { mExtraOffsets[1] = offset; }
    public void setExtraRightOffset(float offset) { mExtraOffsets[2] = offset; }
    public void setExtraBottomOffset(float offset) { mExtraOffsets[3] = offset; }
    /** Selects a point (its marker and indicator lines are drawn), or clears the selection for null. */
    public void highlightValue(Highlight highlight) {
        mHighlight = highlight;
        invalidate();
    }

    /** Recomputes ranges from the data on the next draw. */
    public void notifyDataSetChanged() {
        invalidate();
    }
}

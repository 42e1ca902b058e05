// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is not served here: one line: its entries and how it is drawn.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class LineDataSet implements ILineDataSet {
    /**
     * Only LINEAR exists here; MPAndroidChart also offers STEPPED, CUBIC_BEZIER and
     * HORIZONTAL_BEZIER.
     */
    public enum Mode { LINEAR }
    private final List<Entry> entries;
    private final String label;
    private YAxis.AxisDependency axisDependency = YAxis.AxisDependency.LEFT;
    private boolean visible = true;
    private boolean drawValues = true;
    private boolean drawCircles = true;
    private boolean verticalHighlight = true;
    private boolean horizontalHighlight = true;
    private int color = Color.rgb(140, 234, 255);
    private int circleColor = color;
    private int highLightColor = Color.rgb(255, 187, 115);
    private float lineWidth = 2.5f;
    private float circleRadius = 8f;
    private Mode mode = Mode.LINEAR;

    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries == null ? new ArrayList<>() : entries;
        this.label = label;
    }

    @Override public String getLabel() { return label; }
    @Override public boolean isVisible() { return visible; }
    @Override public void setVisible(boolean visible) { this.visible = visible; }
    @Override public void setDrawValues(boolean enabled) { drawValues = enabled; }
    @Override public boolean isDrawValuesEnabled() { return drawValues; }
    @Override public int getEntryCount() { return entries.size(); }
    @Override public Entry getEntryForIndex(int index) { return entries.get(index); }

    @Override
    public List<Entry> getEntriesForXValue(float xValue) {
        List<Entry> found = new ArrayList<>();
        // A linear scan, so the entries need not be sorted by x, unlike MPAndroidChart's binary
        // search.
        for (Entry e : entries) if (e.getX() == xValue) found.add(e);
        return found;
    }

    @Override public float getYMin() { float m = Float.MAX_VALUE; for (Entry e : entries) m = Math.min(m, e.getY()); return m; }
    @Override public float getYMax() { float m = -Float.MAX_VALUE; for (Entry e : entries) m = Math.max(m, e.getY()); return m; }
    @Override public float getXMin() { float m = Float.MAX_VALUE; for (Entry e : entries) m = Math.min(m, e.getX()); return m; }
    @Override public float getXMax() { float m = -Float.MAX_VALUE; for (Entry e : entries) m = Math.max(m, e.getX()); return m; }
    @Override public YAxis.AxisDependency getAxisDependency() { return axisDependency; }
    public void setAxisDependency(YAxis.AxisDependency dependency) { axisDependency = dependency; }
    @Override public int getColor() { return color; }
    public void setColor(int color) { this.color = color; }
    @Override public int getCircleColor() { return circleColor; }
    public void setCircleColor(int color) { circleColor = color; }
    @Override public boolean isDrawCirclesEnabled() { return drawCircles; }
    public void setDrawCircles(boolean enabled) { drawCircles = enabled; }
    /** Accepted; this stand-in draws no fill under the line (callers switch it off). */
    public void setDrawFilled(boolean enabled) { }
    /** Width in dp. */
    @Override public float getLineWidth() { return lineWidth; }
    /**
     * The width is kept as given; MPAndroidChart clamps it to 0 to 10 dp.
     */
    public void setLineWidth(float width) { lineWidth = width; }
    /** Radius in dp. */
    @Override public float getCircleRadius() { return circleRadius; }
    /**
     * Any radius is kept; MPAndroidChart ignores radii below 1 dp.
     */
    public void setCircleRadius(float radius) { circleRadius = radius; }
    @Override public int getHighLightColor() { return highLightColor; }
    public void setHighLightColor(int color) { highLightColor = color; }
    @Override public boolean isVerticalHighlightIndicatorEnabled() { return verticalHighlight; }
    public void setDrawVerticalHighlightIndicator(boolean enabled) { verticalHighlight = enabled; }
    @Override public boolean isHorizontalHighlightIndicatorEnabled() { return horizontalHighlight; }
    public void setDrawHorizontalHighlightIndicator(boolean enabled) { horizontalHighlight = enabled; }
    public Mode getMode() { return mode; }
    public void setMode(Mode mode) { this.mode = mode; }
}

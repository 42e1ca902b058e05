// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is not served here: the lines of a LineChart.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class LineData {
    private final List<ILineDataSet> dataSets;

    public LineData(List<ILineDataSet> dataSets) {
        this.dataSets = new ArrayList<>(dataSets);
    }

    public List<ILineDataSet> getDataSets() { return dataSets; }
    /** Smallest y over all sets with entries (0 when none). */
    public float getYMin() { return bound(null, true, true); }
    public float getYMax() { return bound(null, true, false); }
    /** Smallest / largest y of the visible sets that use this axis (NaN when none). */
    public float getYMin(YAxis.AxisDependency axis) { return bound(axis, false, true); }
    public float getYMax(YAxis.AxisDependency axis) { return bound(axis, false, false); }

    public float getXMin() {
        float m = Float.NaN;
        for (ILineDataSet s : dataSets) if (s.getEntryCount() > 0) m = Float.isNaN(m) ? s.getXMin() : Math.min(m, s.getXMin());
        return Float.isNaN(m) ? 0f : m;
    }

    public float getXMax() {
        float m = Float.NaN;
        for (ILineDataSet s : dataSets) if (s.getEntryCount() > 0) m = Float.isNaN(m) ? s.getXMax() : Math.max(m, s.getXMax());
        return Float.isNaN(m) ? 0f : m;
    }

    private float bound(YAxis.AxisDependency axis, boolean all, boolean min) {
        float m = Float.NaN;
        for (ILineDataSet s : dataSets) {
            if (s.getEntryCount() == 0 || !all && (!s.isVisible() || s.getAxisDependency() != axis)) continue;
            float v = min ? s.getYMin() : s.getYMax();
            m = Float.isNaN(m) ? v : min ? Math.min(m, v) : Math.max(m, v);
        }
        return all && Float.isNaN(m) ? 0f : m;
    }
}

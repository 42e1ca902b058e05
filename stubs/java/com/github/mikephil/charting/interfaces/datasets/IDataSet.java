// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is not served here: what a chart reads from one data set.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;

import java.util.List;

public interface IDataSet<T extends Entry> {
    String getLabel();
    boolean isVisible();
    void setVisible(boolean visible);
    void setDrawValues(boolean enabled);
    boolean isDrawValuesEnabled();
    int getEntryCount();
    T getEntryForIndex(int index);
    /** All entries whose x equals xValue. */
    List<T> getEntriesForXValue(float xValue);
    float getYMin();
    float getYMax();
    float getXMin();
    float getXMax();
    int getColor();
    YAxis.AxisDependency getAxisDependency();
}

// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is not served here: what a line renderer / fill formatter reads from its chart.
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.data.LineData;

public interface LineDataProvider {
    LineData getLineData();
    float getYChartMax();
    float getYChartMin();
}

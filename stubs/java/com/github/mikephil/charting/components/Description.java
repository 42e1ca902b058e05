// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is not served here: the chart's description (callers only switch it off; nothing is drawn for it).
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}

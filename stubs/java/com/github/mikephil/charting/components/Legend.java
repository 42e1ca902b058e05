// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is not served here: the legend's settings
// (callers switch it off and draw their own toggles; this stand-in draws no legend).
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
    public enum LegendForm { SQUARE, CIRCLE }

    private LegendForm form = LegendForm.SQUARE;

    public LegendForm getForm() { return form; }
    public void setForm(LegendForm form) { this.form = form; }
}

// Stand-in for MPAndroidChart's LegendEntry (only the members RowerChartView uses).
package com.github.mikephil.charting.components;

public class LegendEntry {
    public String label;
    public Legend.LegendForm form;
    public int formColor;
}

// Stand-in for MPAndroidChart's YAxis (only the members RowerChartView uses, all in AxisBase).
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}

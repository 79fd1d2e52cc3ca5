// Stand-in for MPAndroidChart's AxisBase (only the members RowerChartView uses): range, label
// count and label formatter of an axis.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
    private ValueFormatter mValueFormatter = new ValueFormatter() {};
    private int mLabelCount = 6;
    private boolean mCustomMin, mCustomMax;
    private float mAxisMinimum, mAxisMaximum;

    public void setValueFormatter(ValueFormatter formatter) { this.mValueFormatter = formatter; }
    public ValueFormatter getValueFormatter() { return mValueFormatter; }

    /** Labels are always spaced evenly over the whole range, so force changes nothing here. */
    public void setLabelCount(int count, boolean force) { this.mLabelCount = count; }
    public int getLabelCount() { return mLabelCount; }

    public void setAxisMinimum(float min) { this.mCustomMin = true; this.mAxisMinimum = min; }
    public void setAxisMaximum(float max) { this.mCustomMax = true; this.mAxisMaximum = max; }
    public float getAxisMinimum() { return mAxisMinimum; }
    public float getAxisMaximum() { return mAxisMaximum; }

    /** Takes the data's range where no bound was set; an empty range is widened to 1. */
    public void calculate(float dataMin, float dataMax) {
        if (!mCustomMin) this.mAxisMinimum = dataMin;
        if (!mCustomMax) this.mAxisMaximum = dataMax;
        if (mAxisMaximum <= mAxisMinimum) this.mAxisMaximum = mAxisMinimum + 1f;
    }
}

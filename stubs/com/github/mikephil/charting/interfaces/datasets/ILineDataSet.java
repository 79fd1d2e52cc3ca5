// Stand-in for MPAndroidChart's ILineDataSet (only what RowerChartView and this stand-in's
// renderer use).
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

import java.util.List;

public interface ILineDataSet {
    List<Entry> getEntries();
    float getXMin();
    float getXMax();
    float getYMin();
    float getYMax();
    int getColor();
    int getFillColor();
    boolean isDrawFilledEnabled();
    float getLineWidth();
}

// Stand-in for MPAndroidChart's XAxis (only the members RowerChartView uses): an axis that also
// holds the vertical limit lines.
package com.github.mikephil.charting.components;

import java.util.ArrayList;
import java.util.List;

public class XAxis extends AxisBase {
    private final List<LimitLine> mLimitLines = new ArrayList<>();

    public void addLimitLine(LimitLine line) { mLimitLines.add(line); }
    public void removeAllLimitLines() { mLimitLines.clear(); }
    public List<LimitLine> getLimitLines() { return mLimitLines; }
}

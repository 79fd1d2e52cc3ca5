// Stand-in for MPAndroidChart's Legend (only the members RowerChartView uses): the entries the
// chart draws under its content.
package com.github.mikephil.charting.components;

import java.util.ArrayList;
import java.util.List;

public class Legend extends ComponentBase {
    public enum LegendForm { SQUARE, LINE }

    private List<LegendEntry> mEntries = new ArrayList<>();

    /** This legend never derives entries from the data, so custom entries are its entries. */
    public void setCustom(List<LegendEntry> entries) { setEntries(entries); }
    public void setEntries(List<LegendEntry> entries) { this.mEntries = entries; }
    public List<LegendEntry> getEntries() { return mEntries; }
}

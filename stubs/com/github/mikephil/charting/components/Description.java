// Stand-in for MPAndroidChart's Description (only what RowerChartView uses: setEnabled); this
// stand-in's chart draws no description.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}

// Stand-in for MPAndroidChart's ChartAnimator (only what RowerChartView uses): handed from the
// chart to its renderer; this stand-in's charts draw without animation phases.
package com.github.mikephil.charting.animation;

public class ChartAnimator {
}

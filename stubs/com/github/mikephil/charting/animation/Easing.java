// Stand-in for MPAndroidChart's Easing (only what RowerChartView uses): names the curve of animateX.
package com.github.mikephil.charting.animation;

public enum Easing {
    EaseOutQuad
}

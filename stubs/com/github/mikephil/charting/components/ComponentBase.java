// Stand-in for MPAndroidChart's ComponentBase (only the members RowerChartView uses): on/off,
// text colour and text size (sp) of a chart part.
package com.github.mikephil.charting.components;

import android.graphics.Color;

public abstract class ComponentBase {
    private boolean mEnabled = true;
    private int mTextColor = Color.BLACK;
    private float mTextSize = 10f;

    public void setEnabled(boolean enabled) { this.mEnabled = enabled; }
    public boolean isEnabled() { return mEnabled; }
    public void setTextColor(int color) { this.mTextColor = color; }
    public int getTextColor() { return mTextColor; }
    public void setTextSize(float size) { this.mTextSize = size; }
    public float getTextSize() { return mTextSize; }
}

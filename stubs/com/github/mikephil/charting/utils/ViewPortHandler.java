// Stand-in for MPAndroidChart's ViewPortHandler (only what RowerChartView and this stand-in use):
// the content area of the chart and the value range it shows.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class ViewPortHandler {
    private final RectF mContentRect = new RectF();
    private float mXMin, mXMax, mYMin, mYMax;

    public void set(RectF content, float xMin, float xMax, float yMin, float yMax) {
        mContentRect.set(content);
        this.mXMin = xMin;
        this.mXMax = xMax;
        this.mYMin = yMin;
        this.mYMax = yMax;
    }

    public RectF getContentRect() { return mContentRect; }

    public float pixelX(float x) {
        return mContentRect.left + (x - mXMin) / (mXMax - mXMin) * mContentRect.width();
    }

    public float pixelY(float y) {
        return mContentRect.bottom - (y - mYMin) / (mYMax - mYMin) * mContentRect.height();
    }
}

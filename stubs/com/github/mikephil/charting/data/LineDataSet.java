// Stand-in for MPAndroidChart's LineDataSet (only the members RowerChartView uses): entries, label
// and look of one line; its range comes from its entries.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineDataSet implements ILineDataSet {
    private final List<Entry> mEntries;
    private final String mLabel;
    private float mXMin = Float.MAX_VALUE, mXMax = -Float.MAX_VALUE;
    private float mYMin = Float.MAX_VALUE, mYMax = -Float.MAX_VALUE;
    private int mColor = Color.BLACK;
    private int mFillColor = Color.BLACK;
    private boolean mDrawFilled = false;
    /**
     * These defaults differ from the library, whose line sets start at a 2.5 dp width and whose
     * default colours are not black.
     */
    private float mLineWidth = 1f;

    public LineDataSet(List<Entry> entries, String label) {
        this.mEntries = entries;
        this.mLabel = label;

        for (Entry e : entries) {
            mXMin = Math.min(mXMin, e.getX());
            mXMax = Math.max(mXMax, e.getX());
            mYMin = Math.min(mYMin, e.getY());
            mYMax = Math.max(mYMax, e.getY());
        }
    }

    public String getLabel() { return mLabel; }
    @Override public List<Entry> getEntries() { return mEntries; }
    @Override public float getXMin() { return mXMin; }
    @Override public float getXMax() { return mXMax; }
    @Override public float getYMin() { return mYMin; }
    @Override public float getYMax() { return mYMax; }

    public void setColor(int color) { this.mColor = color; }
    @Override public int getColor() { return mColor; }
    public void setFillColor(int color) { this.mFillColor = color; }
    @Override public int getFillColor() { return mFillColor; }
    public void setDrawFilled(boolean filled) { this.mDrawFilled = filled; }
    @Override public boolean isDrawFilledEnabled() { return mDrawFilled; }
    /** Width in dp. */
    public void setLineWidth(float width) { this.mLineWidth = width; }
    @Override public float getLineWidth() { return mLineWidth; }

    /** This stand-in draws neither circles nor values. */
    public void setDrawCircles(boolean enabled) { }
    public void setDrawValues(boolean enabled) { }
}

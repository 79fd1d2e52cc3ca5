// Stand-in for MPAndroidChart's LineChart (only the members RowerChartView uses): keeps the data,
// axes, legend, limit lines and renderer it is given and draws them plainly, without touch,
// zoom, highlighting or animation. Text sizes are in sp, line widths in dp, offsets in px.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.renderer.LineChartRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class LineChart extends View {
    private final Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final ChartAnimator mAnimator = new ChartAnimator();
    private final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mShapePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineChartRenderer mRenderer = new LineChartRenderer(this, mAnimator, mViewPortHandler);
    private LineData mData;
    /**
     * The library's default text here is "No chart data available.", so a chart that never calls
     * setNoDataText shows "No data" in this stub instead.
     */
    private String mNoDataText = "No data";
    private int mNoDataTextColor = Color.BLACK;
    private float mOffsetLeft, mOffsetTop, mOffsetRight, mOffsetBottom;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Description getDescription() { return mDescription; }
    public Legend getLegend() { return mLegend; }
    public XAxis getXAxis() { return mXAxis; }
    public YAxis getAxisLeft() { return mAxisLeft; }
    public YAxis getAxisRight() { return mAxisRight; }
    public ChartAnimator getAnimator() { return mAnimator; }
    public ViewPortHandler getViewPortHandler() { return mViewPortHandler; }
    public void setRenderer(LineChartRenderer renderer) { this.mRenderer = renderer; }
    public void setData(LineData data) { this.mData = data; }
    public LineData getData() { return mData; }
    public void setNoDataText(String text) { this.mNoDataText = text; }
    public void setNoDataTextColor(int color) { this.mNoDataTextColor = color; }

    /**
     * This stub keeps these values as pixels, while the library converts extra offsets from dp, so
     * the same call gives smaller margins here on dense screens.
     */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        this.mOffsetLeft = left;
        this.mOffsetTop = top;
        this.mOffsetRight = right;
        this.mOffsetBottom = bottom;
    }

    /** This stand-in has no grid background, touch handling, highlighting or zoom. */
    public void setDrawGridBackground(boolean enabled) { }
    public void setHighlightPerTapEnabled(boolean enabled) { }
    public void setHighlightPerDragEnabled(boolean enabled) { }
    public void setTouchEnabled(boolean enabled) { }
    public void setPinchZoom(boolean enabled) { }

    /** Draws the final state straight away. */
    public void animateX(int durationMillis, Easing easing) { invalidate(); }

    @Override
    protected void onDraw(Canvas c) {
        // This stub also shows the no-data text when the data has no sets, while the library shows
        // it only for null data; here the text takes the legend's text size.
        if (mData == null || mData.getDataSets().isEmpty()) {
            mTextPaint.setColor(mNoDataTextColor);
            mTextPaint.setTextSize(sp(mLegend.getTextSize()));
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            c.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mTextPaint);
            return;
        }

        // The axes span the data range exactly, while the library's Y axes add 10% space above and
        // below by default.
        mXAxis.calculate(mData.getXMin(), mData.getXMax());
        mAxisLeft.calculate(mData.getYMin(), mData.getYMax());
        mAxisRight.calculate(mData.getYMin(), mData.getYMax());

        RectF content = new RectF(mOffsetLeft + labelWidth(mAxisLeft),
                mOffsetTop + sp(mAxisLeft.getTextSize()) / 2f,
                getWidth() - mOffsetRight - labelWidth(mAxisRight),
                getHeight() - mOffsetBottom - rowHeight(mXAxis) - rowHeight(mLegend));
        mViewPortHandler.set(content, mXAxis.getAxisMinimum(), mXAxis.getAxisMaximum(),
                mAxisLeft.getAxisMinimum(), mAxisLeft.getAxisMaximum());

        // This stub draws no grid lines, axis lines or description, all of which the library draws
        // by default.
        mRenderer.drawData(c);

        for (LimitLine l : mXAxis.getLimitLines()) {
            float x = mViewPortHandler.pixelX(l.getLimit());
            Path path = new Path();
            path.moveTo(x, content.top);
            path.lineTo(x, content.bottom);
            mShapePaint.setStyle(Paint.Style.STROKE);
            mShapePaint.setColor(l.getLineColor());
            mShapePaint.setStrokeWidth(dp(l.getLineWidth()));
            mShapePaint.setPathEffect(l.getDashPathEffect());
            c.drawPath(path, mShapePaint);

            textPaint(l, Paint.Align.RIGHT);
            c.drawText(l.getLabel(), x - dp(4f), content.bottom - dp(4f), mTextPaint);
        }

        float dx = dp(4f);
        // This stub puts X labels below the content, while the library's XAxis defaults to the top
        // position.
        drawLabels(c, mXAxis, content, content.bottom + sp(mXAxis.getTextSize()) * 1.2f, Paint.Align.CENTER);
        drawLabels(c, mAxisLeft, content, content.left - dx, Paint.Align.RIGHT);
        drawLabels(c, mAxisRight, content, content.right + dx, Paint.Align.LEFT);
        drawLegend(c);
    }

    /** Labels spaced evenly from the axis minimum to its maximum; pos is the y of X labels, the x of Y labels. */
    private void drawLabels(Canvas c, AxisBase axis, RectF content, float pos, Paint.Align align) {
        if (!axis.isEnabled()) return;
        textPaint(axis, align);
        int n = axis.getLabelCount();

        for (int i = 0; i < n; i++) {
            float f = i / (n - 1f);
            String label = axis.getValueFormatter().getFormattedValue(
                    axis.getAxisMinimum() + f * (axis.getAxisMaximum() - axis.getAxisMinimum()));

            if (axis == mXAxis) c.drawText(label, content.left + f * content.width(), pos, mTextPaint);
            else c.drawText(label, pos, content.bottom - f * content.height()
                    + mTextPaint.getTextSize() / 3f, mTextPaint);
        }
    }

    /** One row along the bottom: each entry's form in its colour, then its label. */
    private void drawLegend(Canvas c) {
        if (!mLegend.isEnabled()) return;
        textPaint(mLegend, Paint.Align.LEFT);
        float size = mTextPaint.getTextSize();
        float x = mOffsetLeft;
        float y = getHeight() - mOffsetBottom - size / 4f;
        mShapePaint.setStyle(Paint.Style.FILL);
        mShapePaint.setPathEffect(null);

        for (LegendEntry e : mLegend.getEntries()) {
            boolean line = e.form == Legend.LegendForm.LINE;
            float w = line ? 2f * size : 0.7f * size;
            float h = line ? size / 6f : 0.7f * size;
            mShapePaint.setColor(e.formColor);
            c.drawRect(x, y - (size + h) / 2.8f, x + w, y - (size - h) / 2.8f, mShapePaint);
            x += w + size / 3f;

            if (e.label != null) {
                c.drawText(e.label, x, y, mTextPaint);
                x += mTextPaint.measureText(e.label);
            }
            x += size;
        }
    }

    private float labelWidth(AxisBase axis) {
        if (!axis.isEnabled()) return 0f;
        textPaint(axis, Paint.Align.LEFT);
        return mTextPaint.measureText(axis.getValueFormatter().getFormattedValue(axis.getAxisMaximum())) + dp(4f);
    }

    private float rowHeight(ComponentBase component) {
        return component.isEnabled() ? sp(component.getTextSize()) * 1.5f : 0f;
    }

    private void textPaint(ComponentBase component, Paint.Align align) {
        mTextPaint.setColor(component.getTextColor());
        mTextPaint.setTextSize(sp(component.getTextSize()));
        mTextPaint.setTextAlign(align);
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}

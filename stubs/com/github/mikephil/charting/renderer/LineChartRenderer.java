// Stand-in for MPAndroidChart's LineChartRenderer (only the members RowerChartView uses): draws
// each data set of the chart as a line, filled sets down to the bottom of the content.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.TypedValue;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

public class LineChartRenderer {
    protected final LineChart mChart;
    protected final ViewPortHandler mViewPortHandler;
    protected final Paint mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * This stub does not keep the animator, so lines always draw in full, while the library scales
     * them by the animation phase.
     */
    public LineChartRenderer(LineChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        this.mChart = chart;
        this.mViewPortHandler = viewPortHandler;
    }

    public void drawData(Canvas c) {
        for (ILineDataSet set : mChart.getData().getDataSets()) {
            if (!set.getEntries().isEmpty()) drawLinear(c, set);
        }
    }

    protected void drawLinear(Canvas c, ILineDataSet dataSet) {
        List<Entry> entries = dataSet.getEntries();
        Path line = new Path();

        for (int i = 0; i < entries.size(); i++) {
            float x = mViewPortHandler.pixelX(entries.get(i).getX());
            float y = mViewPortHandler.pixelY(entries.get(i).getY());
            if (i == 0) line.moveTo(x, y);
            else line.lineTo(x, y);
        }

        // This stub paints the fill in the fill colour as given, down to the content bottom; the
        // library also applies a fill alpha (85 by default) and by default fills to zero when the
        // data spans it.
        if (dataSet.isDrawFilledEnabled()) {
            float bottom = mViewPortHandler.getContentRect().bottom;
            Path fill = new Path(line);
            fill.lineTo(mViewPortHandler.pixelX(entries.get(entries.size() - 1).getX()), bottom);
            fill.lineTo(mViewPortHandler.pixelX(entries.get(0).getX()), bottom);
            fill.close();

            mRenderPaint.setStyle(Paint.Style.FILL);
            mRenderPaint.setColor(dataSet.getFillColor());
            c.drawPath(fill, mRenderPaint);
        }

        mRenderPaint.setStyle(Paint.Style.STROKE);
        mRenderPaint.setColor(dataSet.getColor());
        mRenderPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dataSet.getLineWidth(), mChart.getResources().getDisplayMetrics()));
        c.drawPath(line, mRenderPaint);
    }
}

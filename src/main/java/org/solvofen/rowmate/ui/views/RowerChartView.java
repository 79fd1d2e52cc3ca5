/*
 * Draws a line chart of one extracted value from a list of rower samples against elapsed time,
 * coloured by paused/unpaused runs, with shaded bands over pauses and dashed markers every
 * kilometre. Layout attributes are read in the constructor and fix the style once in init();
 * updateChart() then rebuilds everything from dataList and the extractor. When the animated
 * attribute is set, the first data shown is hidden and scroll/layout listeners reveal it with an
 * animation once the view is at least half visible.
 */
package org.solvofen.rowmate.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.renderer.LineChartRenderer;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.solvofen.rowmate.R;
import org.solvofen.rowmate.data.RowerData;
import org.solvofen.rowmate.utils.MaterialResourcesUtil;

public class RowerChartView extends FrameLayout {
    /**
     * Spacing of the distance markers, in the units getTotalDistance reports; 1000 puts a marker
     * each kilometre of metres.
     */
    private static final float Δ_DIST_MARKS = 1000f;
    private static final float LINE_WIDTH = 2f;
    /**
     * Picks the plotted value from a sample; a null result drops that sample from the chart
     * entirely.
     */
    public interface RowerDataField { Integer extract(RowerData d);}
    private LineChart chart;
    private Legend legend;
    private List<RowerData> dataList = new ArrayList<>();
    /**
     * Legend label for unpaused segments; setAnimation also uses the labels to tell set kinds
     * apart.
     */
    private String dataListLgn = null;
    private final String pauseLgn = getContext().getString(R.string.pause);
    private float textSize;
    private float labelSize;
    private RowerDataField extractor;
    private String chartStyle = "default";
    private final int dataListColor  = MaterialResourcesUtil.getColorPrimary(getContext());
    private final int dataPauseColor = Color.TRANSPARENT;
    private final int pauseFillColor = MaterialResourcesUtil.getColorPrimaryContainer(getContext());
    private final int distMarkersColor =  MaterialResourcesUtil.getColorPrimary(getContext());
    private String dataType = null;
    private boolean animated = false;
    /**
     * Set once the reveal animation has run, after which updateChart stops hiding sets and new
     * data appears immediately.
     */
    private boolean aniPlayed = false;

    /**
     * Attributes are read before init() because init() sizes text and enables features from
     * chartStyle; a missing chartStyle stays null, which counts as the small style.
     */
    public RowerChartView(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RowerChartView);

            this.dataListLgn = ta.getString(R.styleable.RowerChartView_dataListLegend);
            this.chartStyle = ta.getString(R.styleable.RowerChartView_chartStyle);
            this.dataType = ta.getString(R.styleable.RowerChartView_dataType);
            this.animated = ta.getBoolean(R.styleable.RowerChartView_animated, false);

            if (this.dataListLgn == null) this.dataListLgn = getContext().getString(R.string.metrics);

            ta.recycle();
        }

        init();
    }

    /**
     * Keeps the given list as is and redraws at once; nothing is drawn until an extractor is also
     * set, since updateChart returns early without one.
     */
    public void setDataList(List<RowerData> dataList) {
        this.dataList = dataList;
        updateChart();
    }

    public void setExtractor(RowerDataField extractor) { this.extractor = extractor; }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_rower_chart, this, true);

        boolean isLarge = Objects.equals(chartStyle, "large");

        this.textSize = isLarge?
            MaterialResourcesUtil.getTextSizeBodyMedium(getContext()) :
            MaterialResourcesUtil.getTextSizeLabelMedium(getContext());

        this.labelSize = isLarge?
            MaterialResourcesUtil.getTextSizeLabelMedium(getContext()) :
            MaterialResourcesUtil.getTextSizeLabelSmall(getContext());

        final String noData = isLarge? getContext().getString(R.string.start_session) :
                                       getContext().getString(R.string.no_data);
        final int labelCount = isLarge? 6 : 5;

        this.chart  = findViewById(R.id.chartMain);

        this.legend = chart.getLegend();

        this.legend.setCustom(new ArrayList<>());
        this.chart.getDescription().setEnabled(false);
        this.chart.setDrawGridBackground(false);
        this.chart.setHighlightPerTapEnabled(false);
        this.chart.setHighlightPerDragEnabled(false);
        this.chart.setTouchEnabled(!isLarge); // only for small chart
        this.chart.setPinchZoom(!isLarge);
        this.chart.setNoDataText(noData);

        this.chart.getAxisRight().setEnabled(isLarge); // only for large chart
        this.chart.getXAxis().setTextColor(MaterialResourcesUtil.getColorOnSurface(getContext()));
        this.chart.getAxisLeft().setTextColor(MaterialResourcesUtil.getColorOnSurface(getContext()));
        this.chart.getAxisRight().setTextColor(MaterialResourcesUtil.getColorOnSurface(getContext()));
        this.legend.setTextColor(MaterialResourcesUtil.getColorOnSurface(getContext()));
        this.chart.setNoDataTextColor(MaterialResourcesUtil.getColorOnSurface(getContext()));

        this.chart.getXAxis().setTextSize(this.textSize);
        this.chart.getAxisLeft().setTextSize(this.textSize);
        this.chart.getAxisRight().setTextSize(this.textSize);
        this.legend.setTextSize(this.textSize);

        this.chart.getAxisLeft().setAxisMinimum(0f);
        this.chart.getAxisRight().setAxisMinimum(0f);

        this.chart.getXAxis().setLabelCount(labelCount, false);

        // X values are seconds since the first sample: 3725 splits into 1 h, 2 min, 5 s and prints
        // "01:02:05", while 125 prints "02:05".
        this.chart.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                int totalSec = (int)value;

                int h = totalSec / 3600;
                int m = (totalSec % 3600) / 60;
                int s = totalSec % 60;

                if (h > 0)  return String.format(Locale.ITALY, "%02d:%02d:%02d", h, m, s);
                else        return String.format(Locale.ITALY, "%02d:%02d", m, s);
            }
        });

        ValueFormatter valueFormatter = new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // With dataType "time" a y value is seconds, so 95 prints "1:35"; any other type
                // uses the library's default number formatting.
                if ( dataType != null && dataType.equals("time")) {
                    int totalSec = (int)value;

                    int m = totalSec / 60;
                    int s = totalSec % 60;

                    return String.format(Locale.ITALY, "%d:%02d", m, s);
                }
                else return super.getFormattedValue(value);
            }
        };

        this.chart.getAxisLeft().setValueFormatter(valueFormatter);
        this.chart.getAxisRight().setValueFormatter(valueFormatter);

        // The margin on all four sides is a tenth of the body-medium text size in pixels.
        float offsets = MaterialResourcesUtil.getTextSizeBodyMedium(
            getContext(), MaterialResourcesUtil.Unit.PX) * 0.1f;

        this.chart.setExtraOffsets(offsets, offsets, offsets, offsets);

        this.chart.setRenderer(new LineChartRenderer(this.chart, this.chart.getAnimator(),
                this.chart.getViewPortHandler()) {
            @Override
            protected void drawLinear(Canvas c, ILineDataSet dataSet) {
                // Round caps and joins are set on the renderer's paint before each linear draw, so
                // the ends of adjoining segments meet without gaps or sharp corners.
                this.mRenderPaint.setStrokeCap(Paint.Cap.ROUND);
                this.mRenderPaint.setStrokeJoin(Paint.Join.ROUND);
                super.drawLinear(c, dataSet);
            }
        });
    }

    private void updateChart() {
        // Returning here leaves whatever data the chart already holds on screen.
        if (dataList == null || dataList.isEmpty() || extractor == null) return;

        long startMs = dataList.get(0).getTimestamp().toEpochMilli();
        // A sample without total distance counts as 0 m, as in WorkoutSession's totals.
        int startDist = distance(dataList.get(0));

        List<Segment> segments = new ArrayList<>();
        List<Float> kmMarkers = new ArrayList<>();
        float nextDist = Δ_DIST_MARKS;

        Segment current = null;

        for (RowerData d : dataList) {
            // A sample 90 500 ms after the first gets x = 90.5.
            float x = (d.getTimestamp().toEpochMilli() - startMs) / 1000f;
            int distTraveled = distance(d) - startDist;

            Integer y = extractor.extract(d);
            if (y == null) continue;

            boolean paused = Boolean.TRUE.equals(d.getPaused());

            // A segment starts only when the paused flag flips, so consecutive segments alternate
            // between paused and unpaused and none is left empty.
            if (current == null || current.paused != paused) {
                current = new Segment(paused);

                // start from the last point of the previous segment so the line stays connected
                if (!segments.isEmpty()) {
                    Segment prev = segments.get(segments.size() - 1);
                    if (!prev.entries.isEmpty()) {
                        Entry lastPoint = prev.entries.get(prev.entries.size() - 1);
                        current.entries.add(lastPoint);
                    }
                }

                segments.add(current);
            }

            current.entries.add(new Entry(x, y));

            // Distance counts from the first sample: with a start of 300 m the first marker lands
            // on the first sample at 1300 m or more, then nextDist becomes 2000. Samples skipped
            // for a null y never place a marker.
            if (distTraveled >= nextDist) {
                kmMarkers.add(x);
                nextDist += Δ_DIST_MARKS;
            }
        }

        List<ILineDataSet> dataSets = new ArrayList<>();

        for (Segment s : segments) {
            if (s.entries.isEmpty()) continue;

            LineDataSet dataSet = new LineDataSet(s.entries, s.paused ? pauseLgn : dataListLgn);
            dataSet.setDrawCircles(false);
            dataSet.setDrawValues(false);
            dataSet.setLineWidth(LINE_WIDTH);

            if (s.paused) dataSet.setColor(dataPauseColor);
            else dataSet.setColor(dataListColor);

            dataSets.add(dataSet);
        }

        // The y axes top out 10% above the highest value of any segment, e.g. 250 gives 275, and
        // both axes share it so they line up.
        float maxY = Float.MIN_VALUE;
        for (ILineDataSet ds : dataSets) {
            if (ds.getYMax() > maxY)
                maxY = ds.getYMax();
        }

        maxY *= 1.1f;

        chart.getAxisLeft().setAxisMaximum(maxY);
        chart.getAxisRight().setAxisMaximum(maxY);

        // Each paused segment gets a two-point set along the top at maxY from its first to its
        // last x, filled below to shade the pause across the chart height. Because the segment
        // begins with the last point before the pause, the shading starts where the line left off.
        for (Segment s : segments) {
            if (!s.paused || s.entries.isEmpty()) continue;

            List<Entry> pauseEntries = new ArrayList<>();
            pauseEntries.add(new Entry(s.entries.get(0).getX(), maxY));
            pauseEntries.add(new Entry(s.entries.get(s.entries.size() - 1).getX(), maxY));

            // The null label is what setAnimation uses to recognise these band sets.
            LineDataSet pauseSet = new LineDataSet(pauseEntries, null);
            pauseSet.setColor(dataPauseColor);

            // NB: you must call setDrawFilled(true) to show the fill color !!!
            pauseSet.setDrawFilled(true);

            pauseSet.setDrawCircles(false);
            pauseSet.setDrawValues(false);
            pauseSet.setFillColor(pauseFillColor);

            dataSets.add(pauseSet);
        }

        // Cleared first so repeated updates do not stack duplicate markers.
        chart.getXAxis().removeAllLimitLines();
        float km = Δ_DIST_MARKS;

        // Labels count up by one kilometre per marker regardless of x, so the third marker reads
        // "3km".
        for (float x : kmMarkers) {
            String label = String.format(Locale.getDefault(), "%.0fkm", km/1000f);
            LimitLine line = new LimitLine(x, label);
            line.setLineColor(distMarkersColor);
            line.setLineWidth(1f);
            line.enableDashedLine(10f, 10f, 0f);
            line.setTextColor(distMarkersColor);
            line.setTextSize(labelSize);
            line.setLabelPosition(LimitLine.LimitLabelPosition.LEFT_BOTTOM);

            chart.getXAxis().addLimitLine(line);
            km += Δ_DIST_MARKS;
        }

        List<LegendEntry> legendEntries = new ArrayList<>();

        // At most two legend entries come from the first two sets; when both kinds of segment
        // exist these are one paused and one unpaused. A set counts as paused when its line colour
        // is transparent and then shows as a square in the pause fill colour.
        for (int i = 0; i < Math.min(dataSets.size(),2); i++) {
            LegendEntry entry = new LegendEntry();
            LineDataSet ds = (LineDataSet) dataSets.get(i);

            boolean isPauseSet = ds.getColor() == dataPauseColor;
            entry.label = ds.getLabel();
            entry.formColor = isPauseSet? pauseFillColor : dataListColor;
            entry.form = isPauseSet? Legend.LegendForm.SQUARE : Legend.LegendForm.LINE;

            legendEntries.add(entry);
        }

        legend.setEntries(legendEntries);

        // Every set is hidden before setData(). setAnimation() later restores the colors once the
        // chart is at least half on screen. Once the animation has played, new data is shown at once.
        if (animated && !aniPlayed && !segments.isEmpty()) {
            for (ILineDataSet ds : dataSets) {
                LineDataSet lds = (LineDataSet) ds;
                lds.setColor(Color.TRANSPARENT);
                lds.setFillColor(Color.TRANSPARENT);
            }

            animationOnScroll();
        }

        // The listeners registered above only fire on a later layout or scroll, so by then this
        // data is in place for setAnimation to read.
        chart.setData(new LineData(dataSets));
        chart.invalidate();
    }

    /**
     * Restores the colours hidden in updateChart from each set's label: null means a pause band
     * and gets its fill back, the pause label keeps a transparent line, and all others get the
     * primary colour; the chart then draws in from left to right over 800 ms.
     */
    private void setAnimation() {

        LineData data = chart.getData();

        List<ILineDataSet> datasets = data.getDataSets();

        for (ILineDataSet ds : datasets) {
            LineDataSet lds = (LineDataSet) ds;

            if (lds.getLabel() == null)                           lds.setFillColor(pauseFillColor);
            else if (lds.getLabel().equals(pauseLgn)) lds.setColor(dataPauseColor);
            else                                                  lds.setColor(dataListColor);
        }

        chart.animateX(800, Easing.EaseOutQuad);

        aniPlayed = true;
    }

    private void animationOnScroll() {
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // This one-time check covers a chart already on screen at layout; the listener
                // removes itself after its first call whether or not it animated.
                if (!aniPlayed && isViewVisibleOnScreen(RowerChartView.this)) setAnimation();

                getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        getViewTreeObserver().addOnScrollChangedListener(() -> {
            // This scroll listener stays registered; the aniPlayed flag keeps it from replaying
            // the animation.
            if (!aniPlayed && isViewVisibleOnScreen(this)) setAnimation();
        });
    }

    private static int distance(RowerData d) {
        return d.getTotalDistance() != null ? d.getTotalDistance() : 0;
    }

    /**
     * True when at least half the view's height is visible on screen, e.g. a 400 px chart needs
     * 200 px showing.
     */
    private boolean isViewVisibleOnScreen(View view) {
        Rect scrollBoundaries = new Rect();
        boolean isVisible = view.getGlobalVisibleRect(scrollBoundaries);
        int viewHeight = view.getHeight();

        return isVisible && scrollBoundaries.height() >= viewHeight*0.5;
    }

    /**
     * A run of consecutive samples sharing one paused state, possibly opening with the joining
     * entry copied from the previous run.
     */
    private static class Segment {
        final List<Entry> entries = new ArrayList<>();
        final boolean paused;



        public Segment(boolean paused) {
            this.paused = paused;
        }
    }
}

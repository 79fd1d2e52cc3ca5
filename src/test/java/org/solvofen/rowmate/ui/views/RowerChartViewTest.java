/*
 * Robolectric tests of RowerChartView, fed through the same binding adapters the layouts use:
 * bindExtractor picks the plotted value and bindDataList supplies the samples. Each sample is a
 * RowerData with a timestamp a given number of seconds after a fixed instant, a stroke rate, a
 * total distance and a pause flag. The first test checks how running and paused samples are split
 * into data sets, the filled pause band, the kilometre marks and the legend. The second checks a
 * list bound after the animation has played and a sample without distance.
 */
package org.solvofen.rowmate.ui.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.ViewGroup;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.solvofen.rowmate.R;
import org.solvofen.rowmate.adapters.RowerChartViewBindingAdapters;
import org.solvofen.rowmate.data.RowerData;

import java.time.Instant;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RowerChartViewTest {

    private static RowerData sample(int second, int spm, int distance, boolean paused) {
        RowerData d = new RowerData();
        // The x values are expected to count seconds from the first sample, so sample(10, …) lands
        // at x 10 whatever the fixed base is.
        d.setTimestamp(Instant.ofEpochSecond(1_000_000 + second));
        d.setStrokeRate(spm);
        d.setTotalDistance(distance);
        d.setPaused(paused);
        return d;
    }

    @Test
    public void chartSplitsRunningAndPausedStretchesAndMarksTheKilometre() {
        // The app theme is needed so the view's styled attributes resolve.
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_RowMate);
        // as the session summary declares its stroke-rate chart and binds it
        RowerChartView view = new RowerChartView(context, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.dataListLegend, "@string/stroke_rate").addAttribute(R.attr.animated, "true").build());
        RowerChartViewBindingAdapters.bindExtractor(view, RowerData::getStrokeRate);
        // Samples at 0 and 10 s run, 20 and 30 s are paused and 40 and 50 s run again, giving
        // three stretches.
        RowerChartViewBindingAdapters.bindDataList(view, List.of(sample(0, 20, 100, false), sample(10, 24, 400, false),
                sample(20, 5, 500, true), sample(30, 5, 500, true), sample(40, 30, 1200, false), sample(50, 26, 1300, false)));

        LineChart chart = view.findViewById(R.id.chartMain);
        List<ILineDataSet> sets = chart.getData().getDataSets();
        String strokeRate = context.getString(R.string.stroke_rate), pause = context.getString(R.string.pause);
        // running 0-10 s, paused 10-30 s (joined to the last running point), running 30-50 s, then the pause band
        assertEquals(4, sets.size());
        // The second running stretch starts at 30, the last paused point, not at its own first
        // sample at 40, so each set begins where the one before it ends.
        float[][] stretches = {{0, 10}, {10, 30}, {30, 50}};
        String[] labels = {strokeRate, pause, strokeRate};
        for (int i = 0; i < 3; i++) {
            assertEquals(labels[i], ((LineDataSet) sets.get(i)).getLabel());
            assertEquals(stretches[i][0], sets.get(i).getXMin(), 0f);
            assertEquals(stretches[i][1], sets.get(i).getXMax(), 0f);
        }
        // The fourth set is the pause band. It has no label and is filled, and it covers the
        // paused stretch from 10 to 30.
        LineDataSet band = (LineDataSet) sets.get(3);
        assertNull(band.getLabel());
        assertTrue(band.isDrawFilledEnabled());
        assertEquals(10f, band.getXMin(), 0f);
        assertEquals(30f, band.getXMax(), 0f);
        // The band is flat at 33, the left axis maximum, which is above the highest stroke rate of
        // 30, so the band reaches the top of the plot.
        assertEquals(33f, band.getYMin(), 1e-4f);
        assertEquals(33f, band.getYMax(), 1e-4f);
        assertEquals(33f, chart.getAxisLeft().getAxisMaximum(), 1e-4f);

        List<LimitLine> marks = chart.getXAxis().getLimitLines();
        // Distance passes 1000 m between 30 s (500 m) and 40 s (1200 m). The single mark is placed
        // at 40, the first sample at or past the kilometre, not at an interpolated point.
        assertEquals(1, marks.size());
        assertEquals(40f, marks.get(0).getLimit(), 0f);
        assertEquals("1km", marks.get(0).getLabel());

        List<LegendEntry> legend = chart.getLegend().getEntries();
        // Only two entries for four sets: both running sets share the stroke-rate label and the
        // band has none. Data is shown as a line, pauses as a square.
        assertEquals(2, legend.size());
        assertEquals(strokeRate, legend.get(0).label);
        assertEquals(Legend.LegendForm.LINE, legend.get(0).form);
        assertEquals(pause, legend.get(1).label);
        assertEquals(Legend.LegendForm.SQUARE, legend.get(1).form);
    }

    @Test
    public void aListAfterThePlayedAnimationShowsAtOnceAndSamplesWithoutDistanceDraw() {
        // A real activity is needed so the view can be attached to a window and laid out.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ContextThemeWrapper context = new ContextThemeWrapper(activity, R.style.Theme_RowMate);
        RowerChartView view = new RowerChartView(context, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.animated, "true").build());
        RowerChartViewBindingAdapters.bindExtractor(view, RowerData::getStrokeRate);
        RowerChartViewBindingAdapters.bindDataList(view, List.of(sample(0, 20, 100, false), sample(10, 24, 400, false)));
        activity.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        shadowOf(Looper.getMainLooper()).idle(); // on screen: the animation plays
        LineChart chart = view.findViewById(R.id.chartMain);
        // After the played animation the first set's colour must not be transparent.
        assertNotEquals(Color.TRANSPARENT, ((LineDataSet) chart.getData().getDataSets().get(0)).getColor());

        RowerData noDistance = sample(20, 26, 0, false);
        // Setting null makes the distance missing, unlike the 0 passed to sample.
        noDistance.setTotalDistance(null);
        // A new list bound after the animation has played must be coloured at once, without
        // starting from transparent again.
        RowerChartViewBindingAdapters.bindDataList(view, List.of(noDistance, sample(30, 28, 1500, false)));
        LineDataSet line = (LineDataSet) chart.getData().getDataSets().get(0);
        assertNotEquals(Color.TRANSPARENT, line.getColor());
        // The sample without distance is still plotted, so both entries are present.
        assertEquals(2, line.getEntries().size());
        assertEquals(1, chart.getXAxis().getLimitLines().size()); // 1500 m from a start counted as 0 m
    }
}

/*
 * Tests how WorkoutSession.add chooses and scales incoming RowerData, and how createSummary turns
 * stored samples into a WorkoutSummary. Samples built by sample() carry strokes, distance, power
 * and stroke rate, with three seconds of elapsed time per stroke. The summary tests put samples
 * straight into getDataList(), so add's filtering plays no part there. One test goes through
 * RowerViewModel to check the same threshold on the recording path.
 */
package org.solvofen.rowmate.data;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.solvofen.rowmate.TestUtil;
import org.solvofen.rowmate.utils.ViewModelUtil;
import org.solvofen.rowmate.viewmodel.RowerViewModel;

// Instrumented so that its System.currentTimeMillis() follows Robolectric's clock.
@Config(instrumentedPackages = "org.solvofen.rowmate.data")
@RunWith(RobolectricTestRunner.class)
public class WorkoutSessionTest {
    private Settings settings;
    private WorkoutSession session;

    @Before
    public void setUp() {
        settings = new Settings();
        session = new WorkoutSession(WorkoutSession.Type.FREE_WORKOUT, settings);
    }

    static RowerData sample(int strokes, int distance, int power, int spm) {
        RowerData d = new RowerData();
        d.setStrokeCount(strokes);
        d.setTotalDistance(distance);
        d.setInstantaneousPower(power);
        d.setStrokeRate(spm);
        d.setElapsedTime(strokes * 3);
        return d;
    }

    @Test
    public void addKeepsASampleOnANewStrokeOrAfterFiveSeconds() {
        session.add(sample(1, 10, 100, 20));
        // The stroke count is still 1 and the clock has not moved, so this sample is not kept.
        session.add(sample(1, 12, 100, 20));
        assertEquals(1, session.getDataList().size());
        session.add(sample(2, 14, 100, 20));
        assertEquals(2, session.getDataList().size());

        // Moving Robolectric's clock on by 5000 ms lets a sample with the unchanged stroke count 2
        // through.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis() + 5000);
        session.add(sample(2, 16, 100, 20));
        assertEquals(3, session.getDataList().size());
    }

    @Test
    public void addDropsSamplesAboveTheSpmThresholdAndScalesByTheSettings() {
        settings.setThresholdSpm(30);
        settings.setScaleTotalDistance(2.0f);
        // 35 spm is above the threshold of 30, so the sample is dropped.
        session.add(sample(1, 10, 100, 35));
        assertEquals(0, session.getDataList().size());
        session.add(sample(1, 10, 100, 25));
        // Distance 10 scaled by 2.0 is stored as 20, while the stroke count stays unscaled.
        assertEquals(Integer.valueOf(20), session.getDataList().get(0).getTotalDistance());
        assertEquals(Integer.valueOf(1), session.getDataList().get(0).getStrokeCount());
    }

    @Test
    public void recordingLeavesOutAFirstSampleAboveTheThresholdAndKeepsOneWithoutStrokeRate() {
        RowerViewModel vm = ViewModelUtil.getViewModel(RuntimeEnvironment.getApplication());
        // The Settings object held by the view model's LiveData is changed in place before the
        // session starts.
        TestUtil.await(vm.getSettings()).setThresholdSpm(30);
        vm.startWorkoutSession(WorkoutSession.Type.FREE_WORKOUT);
        vm.onRowingData(sample(1, 10, 100, 35));
        assertEquals(0, vm.getCurrentSession().getValue().getDataList().size());

        RowerData noStrokeRate = sample(2, 20, 100, 0);
        // A sample without a stroke rate cannot be compared with the threshold, and it is kept.
        noStrokeRate.setStrokeRate(null);
        vm.onRowingData(noStrokeRate);
        assertEquals(1, vm.getCurrentSession().getValue().getDataList().size());
    }

    private WorkoutSummary summaryOfSamplesWithASpikeAndAPause() {
        int[] power = {100, 100, 400, 100, 100, 100};
        for (int i = 0; i < power.length; i++) {
            session.getDataList().add(sample(i + 10, 100 + 10 * i, power[i], 20));
        }
        // The paused seventh sample, at 40 spm, would raise maxSpm if it were counted.
        RowerData paused = sample(16, 160, 100, 40);
        paused.setPaused(true);
        session.getDataList().add(paused);
        return session.createSummary();
    }

    @Test
    public void summaryFiltersSpikesLeavesOutPausedSamplesAndTakesTotalsAsDeltas() {
        WorkoutSummary summary = summaryOfSamplesWithASpikeAndAPause();
        // Distance 160 - 100 = 60 and strokes 16 - 10 = 6 take the paused last sample as the end.
        // maxSpm stays 20, and the 400 W spike is filtered out, leaving an average and a maximum
        // of 100.
        assertEquals(60, summary.totalDistance);
        assertEquals(6, summary.totalStrokes);
        assertEquals(100f, summary.avgPower, 0.01f);
        assertEquals(100, summary.maxPower);
        assertEquals(20, summary.maxSpm);
    }

    @Test
    public void summaryKeepsSpikesWhenTheFilterIsOff() {
        settings.setDataFilterOn(false);
        // With the filter off, the 400 W spike of the third sample sets maxPower.
        assertEquals(400, summaryOfSamplesWithASpikeAndAPause().maxPower);
    }

    @Test
    public void summaryKeepsAValueWhoseNeighbourLacksIt() {
        Integer[] heartRate = {120, null, 125, 130, 128, 126};
        for (int i = 0; i < heartRate.length; i++) {
            RowerData d = sample(i + 10, 100 + 10 * i, 100, 20);
            d.setHeartRate(heartRate[i]);
            session.getDataList().add(d);
        }
        WorkoutSummary summary = session.createSummary();
        assertEquals(130, summary.maxHeartRate);
        // Nulls are skipped: (120 + 125 + 130 + 128 + 126) / 5 = 125.8, and 125, next to the
        // missing value, is kept.
        assertEquals(125.8f, summary.avgHeartRate, 0.01f);
    }
}

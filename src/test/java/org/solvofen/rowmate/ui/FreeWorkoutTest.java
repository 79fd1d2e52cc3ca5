/*
 * Drives the free-workout screen end to end under Robolectric with a shadowed rower. The main test
 * connects a fake device, feeds it Rowing Data notifications through row, and reads back what the
 * gauge, odometer, heart-rate view and chart show. It then records, pauses, resumes and stops a
 * session, and checks the figures on the summary screen. A second test checks that without a
 * connected rower the training screen stays and the connection sheet opens. Both tests pause the
 * Choreographer, so animations advance only as frames moves the clock.
 */
package org.solvofen.rowmate.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.solvofen.rowmate.RowerShadows.*;
import static org.solvofen.rowmate.TestUtil.findText;
import static org.solvofen.rowmate.TestUtil.frames;
import static org.solvofen.rowmate.TestUtil.inBackground;
import static org.solvofen.rowmate.TestUtil.waitFor;

import android.bluetooth.BluetoothDevice;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.github.mikephil.charting.charts.LineChart;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.Duration;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.solvofen.rowmate.R;
import org.solvofen.rowmate.TestUtil;
import org.solvofen.rowmate.data.RowMateDB;
import org.solvofen.rowmate.ui.fragments.FreeWorkoutFragment;
import org.solvofen.rowmate.ui.fragments.SessionSummaryFragment;
import org.solvofen.rowmate.ui.fragments.TrainingFragment;

@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "org.solvofen.rowmate.bluetooth") // FtmsManager and the heartbeat read System.currentTimeMillis
public class FreeWorkoutTest {
    private MainActivity activity;
    private BluetoothDevice rower;

    /** Sends one Rowing Data record; split, its distance and pace come first in a frame with More Data set. */
    private void row(boolean split, int spm, int strokes, int metres, int pace, int watts, int kcal, int bpm, int seconds) {
        // The full record is 20 little-endian bytes: two flag bytes, stroke rate at offset 2,
        // stroke count at 3-4, distance in three bytes at 5-7 with the top byte zero, pace at 8-9,
        // power at 10-11, energy at 12-13, a zero short and a zero byte, heart rate at 17 and
        // elapsed seconds at 18-19.
        byte[] whole = ByteBuffer.allocate(20).order(ByteOrder.LITTLE_ENDIAN).putShort((short) 0x0B2C)
                .put((byte) spm).putShort((short) strokes).putShort((short) metres).put((byte) 0)
                .putShort((short) pace).putShort((short) watts).putShort((short) kcal).putShort((short) 0)
                .put((byte) 0).put((byte) bpm).putShort((short) seconds).array();
        // When split, the first frame carries bytes 5 to 9 (distance and pace) and the second
        // carries bytes 2 to 4 (rate and count) and then 10 to 19, each behind its own two-byte
        // header. The values checked after a split call can therefore appear only if both frames
        // are joined into one sample.
        if (split) {
            notifyRowingData(rower, new byte[]{0x0D, 0x00, whole[5], whole[6], whole[7], whole[8], whole[9]});
            ByteArrayOutputStream last = new ByteArrayOutputStream();
            last.writeBytes(new byte[]{0x20, 0x0B, whole[2], whole[3], whole[4]});
            last.write(whole, 10, 10);
            notifyRowingData(rower, last.toByteArray());
        } else {
            notifyRowingData(rower, whole);
        }
        frames(Duration.ofSeconds(1)); // lets the gauge and the odometer finish rolling
    }

    /** The first text a custom view draws: the gauge's value, the heart rate's "N bpm". */
    private static String drawn(View view) {
        // A 1x1 bitmap is enough because the shadow canvas records draw calls as events rather
        // than pixels; event 0 is the first text drawn.
        Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        view.draw(canvas);
        return shadowOf(canvas).getDrawnTextEvent(0).text;
    }

    /**
     * Checks the three live readouts; the odometer is read through its private value field because
     * its drawn digits can't be read here.
     */
    private static void assertShown(View screen, int spm, int metres, int bpm) {
        assertEquals(String.valueOf(spm), drawn(screen.findViewById(R.id.gaugeView)));
        // legacy graphics give fonts no height, so the odometer's digits cannot be seen rolling
        assertEquals(metres, (int) ReflectionHelpers.getField(screen.findViewById(R.id.odometerView), "value"));
        assertEquals(bpm + " bpm", drawn(screen.findViewById(R.id.heartRateView)));
    }

    @Before
    public void setUp() {
        // Room does not allow clearAllTables on the main thread, so it runs in the background;
        // each test starts with an empty database before the activity is built.
        inBackground(RowMateDB.getInstance(RuntimeEnvironment.getApplication())::clearAllTables);
        enableBluetooth();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private Fragment shown() {
        return TestUtil.shown(activity);
    }

    @Test
    public void freeWorkoutShowsLiveDataPausesAndEndsOnItsSummary() {
        rower = rower("AA:00:00:00:00:08", "Rower Eight");
        connect(activity, rower);
        ShadowChoreographer.setPaused(true); // the screen's heart beats forever: frames come only as the clock moves

        activity.findViewById(R.id.btn_free_workout).performClick();
        frames(Duration.ofSeconds(1));
        assertTrue(shown() instanceof FreeWorkoutFragment);
        // The first click on the record button starts recording; the later clicks toggle pause.
        View view = shown().requireView(), record = view.findViewById(R.id.btnRecordSession);
        record.performClick();

        // The first sample arrives split, so the gauge showing 20 and the heart rate 120 show the
        // two frames were merged. The odometer reads 0 because distance counts from this sample's
        // 1000 m.
        row(true, 20, 100, 1000, 130, 150, 50, 120, 300);
        assertShown(view, 20, 0, 120);
        // This sample comes in one frame; 1009 - 1000 gives the odometer's 9.
        row(false, 24, 101, 1009, 125, 170, 51, 126, 303);
        assertShown(view, 24, 9, 126);

        // Pauses. With the clock moved 300 ms the button's scale has grown above 1, and the next
        // click resumes and sets it back to exactly 1.
        record.performClick();
        frames(Duration.ofMillis(300));
        assertTrue(record.getScaleX() > 1f); // the paused button pulses
        record.performClick();
        assertEquals(1f, record.getScaleX(), 0f);

        // After resuming, distance still counts from the first sample: 1030 - 1000 = 30, so the
        // pause does not reset the base.
        row(true, 28, 103, 1030, 118, 200, 53, 131, 310);
        assertShown(view, 28, 30, 131);
        LineChart chart = view.findViewById(R.id.chartMain);
        // The chart's first data set holds one entry per sample, with stroke rate as y, including
        // the sample after the pause.
        assertEquals("20 24 28", chart.getData().getDataSets().get(0).getEntries().stream()
                .map(e -> String.valueOf((int) e.getY())).collect(Collectors.joining(" ")));

        // Stopping asks for confirmation, and only the positive button ends the session.
        view.findViewById(R.id.btnStopSession).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        frames(Duration.ofSeconds(1)); // the summary enters with a transition
        waitFor(() -> shown() instanceof SessionSummaryFragment && findText(shown().getView(), "30 m") != null);
        View summary = shown().getView();
        // From first to last sample: 310 - 300 s gives 0:10, and 53 - 50 kcal gives 3 kcal. The
        // 131 bpm is both the last and the highest heart rate sent.
        assertNotNull(findText(summary, "0:10"));
        assertNotNull(findText(summary, "3 kcal"));
        assertNotNull(findText(summary, "131 bpm"));
    }

    @Test
    public void withoutARowerTheCardAsksForOneAndTheScreenLeavesAtOnce() {
        // Unlike the first test, no rower is connected here.
        ShadowChoreographer.setPaused(true);
        activity.findViewById(R.id.btn_free_workout).performClick();
        frames(Duration.ofSeconds(1));
        // The training screen is still shown, and the connection sheet has been added under the
        // tag conn_sheet.
        assertTrue(shown() instanceof TrainingFragment);
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("conn_sheet"));
    }
}

/*
 * Exercises the session summary screen: what it shows after a free workout, saving, deleting
 * through a confirmation snackbar, the back-press dialog for unsaved sessions, and leaving while
 * the summary is still being computed. setUp connects the view model to a fake device and waits
 * for its settings. rowAndStop then feeds samples straight into the view model and waits for the
 * summary. The Choreographer stays paused, so the local waitFor moves the main looper's clock on
 * each poll to let frames, transitions and snackbars progress. Stored state is read back through
 * WorkoutRepository.
 */
package org.solvofen.rowmate.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.solvofen.rowmate.R;
import org.solvofen.rowmate.TestUtil;
import org.solvofen.rowmate.data.RowMateDB;
import org.solvofen.rowmate.data.RowerData;
import org.solvofen.rowmate.data.WorkoutRepository;
import org.solvofen.rowmate.data.WorkoutSession;
import org.solvofen.rowmate.data.WorkoutSummary;
import org.solvofen.rowmate.ui.fragments.FreeWorkoutFragment;
import org.solvofen.rowmate.ui.fragments.HistoryFragment;
import org.solvofen.rowmate.ui.fragments.SessionSummaryFragment;
import org.solvofen.rowmate.ui.fragments.TrainingFragment;
import org.solvofen.rowmate.utils.ViewModelUtil;
import org.solvofen.rowmate.viewmodel.RowerViewModel;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class SessionSummaryTest {
    private MainActivity activity;
    private RowerViewModel vm;
    private WorkoutRepository repo;

    @Before
    public void setUp() {
        // The free-workout heart beats forever; frames then wait for the clock instead of running at once.
        ShadowChoreographer.setPaused(true);
        Application app = RuntimeEnvironment.getApplication();
        // Granted before connecting, so any check for this permission finds it held.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        RowMateDB db = RowMateDB.getInstance(app);
        // Room does not allow clearAllTables on the main thread; each test starts with no stored
        // sessions.
        TestUtil.inBackground(db::clearAllTables);
        repo = new WorkoutRepository(db);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        vm = ViewModelUtil.getViewModel(app);
        // Settings load asynchronously, and sessions here are built from getSettings().getValue(),
        // so nothing may start before they arrive.
        TestUtil.waitFor(() -> vm.getSettings().getValue() != null);
        // A remote device with a fixed address from the default adapter is enough for onConnected.
        // Waiting for CONNECTED matters because the free-workout button opens its screen only with
        // a rower connected.
        vm.onConnected(BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55"));
        TestUtil.waitFor(() -> vm.getConnectionState().getValue() == RowerViewModel.ConnectionState.CONNECTED);
    }

    /** Waits as TestUtil.waitFor does, moving the clock on so that frames and transitions run. */
    private static void waitFor(BooleanSupplier condition) {
        // Each poll advances the main looper by 20 ms before testing the condition; with the
        // Choreographer paused, nothing animates unless the clock moves.
        TestUtil.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return condition.getAsBoolean();
        });
    }

    private Fragment shown() {
        return TestUtil.shown(activity);
    }

    /** Rows a free workout with strokes 10.. and the given powers, stops it and waits for its summary. */
    private void rowAndStop(int... powers) {
        // The click only opens the screen; the session itself is started on the view model
        // directly.
        activity.findViewById(R.id.btn_free_workout).performClick();
        waitFor(() -> shown() instanceof FreeWorkoutFragment);
        vm.startWorkoutSession(WorkoutSession.Type.FREE_WORKOUT);
        // Each sample adds 10 m, one stroke and 3 s, with pace fixed at 120 s and stroke rate
        // alternating between 20 and 22. For the powers 150 160 170 160 150 this gives 140 - 100 =
        // 40 m, 14 - 10 = 4 strokes, 42 - 30 = 12 s, a pace of 2:00 /500m, mean power 790 / 5 =
        // 158.0 W, max 170 W, mean rate 104 / 5 = 20.8 spm and max 22.
        for (int i = 0; i < powers.length; i++) {
            RowerData d = new RowerData();
            d.setStrokeCount(10 + i);
            d.setTotalDistance(100 + 10 * i);
            d.setElapsedTime(30 + 3 * i);
            d.setInstantaneousPace(120);
            d.setInstantaneousPower(powers[i]);
            d.setStrokeRate(20 + i % 2 * 2);
            vm.onRowingData(d);
        }
        vm.stopWorkoutSession();
        // Also waits for the Distance value, because the summary screen can be shown before its
        // figures are filled in.
        waitFor(() -> shown() instanceof SessionSummaryFragment && value("Distance") != null);
    }

    /** The value shown in the summary row with this label. */
    private String value(String label) {
        // Each summary row is a LinearLayout with the label first and the value as its second
        // child. An empty value counts as null, so the waits keep polling until it is filled.
        TextView t = TestUtil.findText(shown().getView(), label);
        if (t == null) return null;
        CharSequence v = ((TextView) ((LinearLayout) t.getParent()).getChildAt(1)).getText();
        return v == null || v.length() == 0 ? null : v.toString();
    }

    private boolean snackbarShows(String text) {
        TextView t = TestUtil.findText(activity.getWindow().getDecorView(), text);
        // Checking the snackbar's text id keeps a label or dialog with the same words from
        // matching.
        return t != null && t.getId() == com.google.android.material.R.id.snackbar_text;
    }

    private void pressBack() {
        // Idling lets the back callback's dialog or navigation happen before the caller looks.
        activity.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void deleteThroughTheSnackbar() {
        // Deleting asks first through a snackbar. Its action button sits beside the message in the
        // same layout, and clicking it confirms.
        activity.findViewById(R.id.btnDeleteSession).performClick();
        waitFor(() -> snackbarShows("Delete this session?"));
        ((View) TestUtil.findText(activity.getWindow().getDecorView(), "Delete this session?").getParent())
                .findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        // Requires both the deletion message and the return to the training screen.
        waitFor(() -> snackbarShows("Session deleted") && shown() instanceof TrainingFragment);
    }

    private void openFirstFromHistory() {
        RecyclerView list = activity.findViewById(R.id.rcy_history);
        // Exactly one stored session is expected in the list.
        waitFor(() -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        waitFor(() -> shown() instanceof SessionSummaryFragment && value("Distance") != null);
    }

    /** Waits until the database holds this many sessions (the delete runs after its message). */
    private void waitUntilStored(int count) {
        // Room's LiveData queries only while it is observed, so an empty observer that is never
        // removed keeps it active and its value follows the database.
        LiveData<List<WorkoutSession>> all = repo.getAllSessions();
        all.observeForever(sessions -> { });
        waitFor(() -> all.getValue() != null && all.getValue().size() == count);
    }

    @Test
    public void summaryShowsTheSessionAndSaveStoresItWhileDeleteDropsAnother() {
        // The expected figures are worked out in rowAndStop's sample loop.
        rowAndStop(150, 160, 170, 160, 150);
        assertEquals("40 m", value("Distance"));
        assertEquals("4", value("Strokes"));
        assertEquals("0:12", value("Time"));
        assertEquals("2:00 /500m", value("Average pace"));
        assertEquals("158.0 W", value("Average power"));
        assertEquals("170 W", value("Max power"));
        assertEquals("20.8 spm", value("Average SPM"));
        assertEquals("22 spm", value("Max SPM"));

        // Saving must show its message and return to training. The stored session is then read
        // back with all five samples and the summary figures above.
        activity.findViewById(R.id.btnSaveSession).performClick();
        waitFor(() -> snackbarShows("Session saved") && shown() instanceof TrainingFragment);
        List<WorkoutSession> stored = TestUtil.await(repo.getAllSessions());
        assertEquals(1, stored.size());
        WorkoutSession saved = TestUtil.await(repo.getSession(stored.get(0).getId(), vm.getSettings().getValue()));
        assertEquals(5, saved.getDataList().size());
        assertEquals(40, saved.getSummary().totalDistance);
        assertEquals(170, saved.getSummary().maxPower);

        // A second session of three samples is deleted instead of saved, so one session must
        // remain stored.
        rowAndStop(100, 110, 120);
        deleteThroughTheSnackbar();
        waitUntilStored(1);
    }

    @Test
    public void leavingBeforeTheSummaryIsReadyLeavesTheAppRunning() throws Exception {
        // asked is released once the summary computation starts, release lets it continue, and
        // computed marks its return; worker records the thread it runs on.
        CountDownLatch asked = new CountDownLatch(1), release = new CountDownLatch(1), computed = new CountDownLatch(1);
        Thread[] worker = new Thread[1];
        WorkoutSession slow = new WorkoutSession(WorkoutSession.Type.OVERLAY, vm.getSettings().getValue()) {
            @Override
            public WorkoutSummary getSummary() {
                // Runs on whichever thread computes the summary, and blocks there until the test
                // releases it, even after the screen has been left.
                worker[0] = Thread.currentThread();
                asked.countDown();
                try {
                    release.await();
                    return super.getSummary();
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                } finally {
                    computed.countDown();
                }
            }
        };
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        // An exception escaping any thread is collected instead of ending the run. The old handler
        // is restored in finally so later tests keep it.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> crashes.add(e)); // on a device: the app dies
        try {
            ((MutableLiveData<WorkoutSession>) vm.getCurrentSession()).setValue(slow);
            vm.setServiceStatus(RowerViewModel.ServiceStatus.STOPPED_SESSION_RECORDED); // as the overlay ends it
            // Waits until the summary screen is shown and has asked for the summary, so the
            // computation is blocked when back is pressed.
            waitFor(() -> shown() instanceof SessionSummaryFragment && asked.getCount() == 0);
            // Back is pressed while the computation is blocked, the dialog is confirmed, and the
            // app returns to training.
            pressBack();
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            waitFor(() -> shown() instanceof TrainingFragment);

            // Only now does the computation finish, after its screen has gone.
            release.countDown();
            computed.await();
            // The worker must have finished whatever follows the summary, either parked waiting
            // for more work or terminated. Idling then runs anything it posted to the main thread,
            // and no crash may have been collected.
            waitFor(() -> worker[0].getState() == Thread.State.WAITING || worker[0].getState() == Thread.State.TERMINATED);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(List.of(), crashes);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
    }

    @Test
    public void backOnAnUnsavedSessionAsksBeforeLeaving() {
        rowAndStop(150, 160, 170);
        // Back on an unsaved session opens the Delete session dialog; its negative button keeps
        // the summary.
        pressBack();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Delete session", shadowOf(ask).getTitle().toString());
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        waitFor(() -> !ask.isShowing());
        assertTrue(shown() instanceof SessionSummaryFragment);

        // The positive button discards the session: training is shown with nothing beneath it, and
        // the database stays empty.
        pressBack();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> shown() instanceof TrainingFragment);
        assertNull(NavHostFragment.findNavController(shown()).getPreviousBackStackEntry()); // back leaves the app
        assertTrue(TestUtil.await(repo.getAllSessions()).isEmpty());
    }

    @Test
    public void aSavedSessionGoesBackAtOnceAndDeleteRemovesItFromTheDatabase() {
        rowAndStop(150, 160, 170);
        activity.findViewById(R.id.btnSaveSession).performClick();
        waitFor(() -> snackbarShows("Session saved"));
        // Opening the session from history makes this a summary of a stored session, so the save
        // button is hidden.
        activity.findViewById(R.id.historyFragment).performClick();
        waitFor(() -> shown() instanceof HistoryFragment);
        openFirstFromHistory();
        assertEquals(View.GONE, activity.findViewById(R.id.btnSaveSession).getVisibility());

        // Back from a stored session goes straight to history, and no dialog is created.
        pressBack();
        waitFor(() -> shown() instanceof HistoryFragment);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // The session is opened again and deleted, so the database must end with no sessions.
        openFirstFromHistory();
        deleteThroughTheSnackbar();
        waitUntilStored(0);
    }
}

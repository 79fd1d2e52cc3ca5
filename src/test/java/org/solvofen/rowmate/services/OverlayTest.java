/*
 * Exercises the floating overlay. A tap on the overlay card finishes MainActivity and starts
 * OverlayService, which adds a view to the WindowManager, holds a foreground notification and a
 * wake lock, and records data from the rower connected in setUp. The tests act as the system
 * would: they destroy the finished activity, build the started service, and rebuild MainActivity
 * from the intent the service starts when it stops. The view model is application-wide, so its
 * session state can be read after the activity is gone, and frames() moves time while the
 * Choreographer is paused.
 */
package org.solvofen.rowmate.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.solvofen.rowmate.RowerShadows.*;
import static org.solvofen.rowmate.TestUtil.frames;
import static org.solvofen.rowmate.TestUtil.inBackground;
import static org.solvofen.rowmate.TestUtil.snackbarText;
import static org.solvofen.rowmate.TestUtil.waitFor;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.provider.Settings;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;
import org.solvofen.rowmate.R;
import org.solvofen.rowmate.data.RowMateDB;
import org.solvofen.rowmate.data.WorkoutSession;
import org.solvofen.rowmate.ui.MainActivity;
import org.solvofen.rowmate.utils.ViewModelUtil;
import org.solvofen.rowmate.viewmodel.RowerViewModel;

@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "org.solvofen.rowmate.bluetooth") // the heartbeat reads System.currentTimeMillis
public class OverlayTest {
    private ActivityController<MainActivity> main;
    private RowerViewModel viewModel;
    private BluetoothDevice device;

    @Before
    public void setUp() {
        // Clears the shared database so no saved device or session from another test is in play.
        inBackground(RowMateDB.getInstance(RuntimeEnvironment.getApplication())::clearAllTables);
        enableBluetooth();
        main = Robolectric.buildActivity(MainActivity.class).setup();
        viewModel = ViewModelUtil.getViewModel(main.get().getApplication());
        device = rower("AA:00:00:00:00:12", "Rower Twelve");
        connect(main.get(), device);
    }

    /** Taps the overlay card with the permission granted and returns the service it starts. */
    private ServiceController<OverlayService> startOverlay() {
        // With drawing over other apps allowed, the tap starts the service instead of asking for
        // the permission.
        ShadowSettings.setCanDrawOverlays(true);
        main.get().findViewById(R.id.btn_overlay).performClick();
        return startedService();
    }

    /** As the system does: the finished activity goes and the service the app started is created. */
    private ServiceController<OverlayService> startedService() {
        // The service start is looked for only after the activity has begun finishing.
        waitFor(() -> main.get().isFinishing());
        main.pause().stop().destroy();
        Intent intent = shadowOf(main.get()).getNextStartedService();
        assertEquals(OverlayService.class.getName(), intent.getComponent().getClassName());
        ShadowChoreographer.setPaused(true); // the overlay's heart beats forever: frames wait for the clock
        return Robolectric.buildService(OverlayService.class, intent).create().startCommand(0, 1);
    }

    private static List<View> windows(OverlayService service) {
        // The shadow window manager keeps every view the service has added.
        return ((ShadowWindowManagerImpl) Shadow.extract(service.getSystemService(WindowManager.class))).getViews();
    }

    private static View overlay(OverlayService service) {
        List<View> views = windows(service);
        // The overlay is taken to be the view added last.
        return views.get(views.size() - 1);
    }

    private static MainActivity reopenedMain(OverlayService service) {
        Intent intent = shadowOf(service).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    @Test
    public void overlayRecordsLiveDataAndClosesToTheSummary() {
        ServiceController<OverlayService> controller = startOverlay();
        OverlayService service = controller.get();
        assertNotNull(shadowOf(service).getLastForegroundNotification());
        // The wake lock is held while the overlay runs and is released only when the service is
        // destroyed.
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
        View overlay = overlay(service);
        assertTrue(overlay.findViewById(R.id.rowerDataView).isShown());

        overlay.findViewById(R.id.btnRecordSession).performClick();
        // Flags 0x0004 give stroke rate 24, count 10 and total distance 200 m; the next sample has
        // 26, 11 and 212.
        notifyRowingData(device, new byte[]{0x04, 0x00, 24, 10, 0, (byte) 200, 0, 0});
        frames(Duration.ofSeconds(1));
        notifyRowingData(device, new byte[]{0x04, 0x00, 26, 11, 0, (byte) 212, 0, 0});
        frames(Duration.ofSeconds(1));
        assertEquals(12, (int) ReflectionHelpers.getField(overlay.findViewById(R.id.odometerView), "value")); // metres since Record
        // 212 - 200 = 12 metres, and the gauge holds the latest stroke rate, 26.
        assertEquals(26f, (float) ReflectionHelpers.getField(overlay.findViewById(R.id.gaugeView), "value"), 0f);

        TextView stop = overlay.findViewById(R.id.btnStopSession);
        // The first tap only arms the stop; the second, made while the warning shows, ends the
        // session.
        stop.performClick();
        frames(Duration.ofSeconds(1));
        assertEquals(service.getString(R.string.confirm_stop), stop.getText().toString());
        stop.performClick();
        frames(Duration.ofSeconds(1));

        // Stopping the session stops the service, which opens MainActivity on the summary of the
        // recorded session.
        assertTrue(shadowOf(service).isStoppedBySelf());
        MainActivity activity = reopenedMain(service);
        waitFor(() -> NavHostFragment.findNavController(activity.getSupportFragmentManager()
                .findFragmentById(R.id.frm_navHost)).getCurrentDestination().getId() == R.id.sessionSummaryFragment);
        WorkoutSession session = viewModel.getCurrentSession().getValue();
        assertEquals(WorkoutSession.Type.OVERLAY, session.getSessionType());
        // Both samples were kept because the stroke count rose from 10 to 11.
        assertEquals(2, session.getDataList().size());
        controller.destroy();
        // Destroying the service removes its window and releases the wake lock.
        assertFalse(windows(service).contains(overlay));
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
    }

    @Test
    public void onePressOnlyWarnsAndTheWarningLapsesAfterFiveSeconds() {
        OverlayService service = startOverlay().get();
        overlay(service).findViewById(R.id.btnRecordSession).performClick();
        TextView stop = overlay(service).findViewById(R.id.btnStopSession);

        stop.performClick();
        frames(Duration.ofMillis(500));
        assertEquals(service.getString(R.string.confirm_stop), stop.getText().toString());
        // After 5.5 s in all the warning has lapsed, and the button text is empty again.
        frames(Duration.ofSeconds(5));
        assertEquals("", stop.getText().toString());
        // The warning has lapsed, so this tap only warns again and the session keeps running.
        stop.performClick();
        frames(Duration.ofMillis(500));

        assertEquals(service.getString(R.string.confirm_stop), stop.getText().toString());
        assertTrue(viewModel.getSessionRunning().getValue());
        assertFalse(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void losingTheConnectionPausesTheSessionAndAsksForAConnection() {
        OverlayService service = startOverlay().get();
        overlay(service).findViewById(R.id.btnRecordSession).performClick();

        // Dropping the link while recording pauses the session and stops the overlay; the reopened
        // activity shows the connection sheet.
        shadowOf(gatt(device)).notifyDisconnection(device.getAddress());
        waitFor(() -> shadowOf(service).isStoppedBySelf());

        assertTrue(viewModel.getSessionPaused().getValue());
        MainActivity activity = reopenedMain(service);
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("conn_sheet") != null);
    }

    @Test
    public void hideDocksTheOverlayAtTheEdgeAndDragMovesIt() {
        View overlay = overlay(startOverlay().get());
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) overlay.getLayoutParams();
        overlay.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
        overlay.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 160, 130, 0));
        // The drag moves the window by the finger's travel: 160 - 100 = 60 across and 130 - 100 =
        // 30 down.
        assertEquals(60, params.x);
        assertEquals(30, params.y);

        // Hiding collapses the data view and docks the window at the right edge, centred
        // vertically, with x reset to 0.
        overlay.findViewById(R.id.btn_hide).performClick();
        assertEquals(View.GONE, overlay.findViewById(R.id.rowerDataView).getVisibility());
        assertEquals(WindowManager.LayoutParams.WRAP_CONTENT, params.width);
        assertEquals(Gravity.CENTER_VERTICAL | Gravity.END, params.gravity);
        assertEquals(0, params.x);
        overlay.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 160, 100, 0));
        overlay.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 100, 100, 0));
        assertEquals(60, params.x); // docked at the right edge, x counts leftwards: the finger went 60 left

        // A second tap on hide restores the full-width window anchored at the top left.
        overlay.findViewById(R.id.btn_hide).performClick();
        assertTrue(overlay.findViewById(R.id.rowerDataView).isShown());
        assertEquals(WindowManager.LayoutParams.MATCH_PARENT, params.width);
        assertEquals(Gravity.TOP | Gravity.START, params.gravity);
    }

    @Test
    public void overlayPermissionIsAskedInSettings() {
        MainActivity activity = main.get();
        // The overlay permission is not granted here, so the tap opens the system's overlay
        // permission screen for this package.
        activity.findViewById(R.id.btn_overlay).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        Intent settings = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.getAction());
        assertEquals("package:org.solvofen.rowmate", settings.getDataString());

        // A cancelled result leaves MainActivity open and shows a snackbar.
        shadowOf(activity).receiveResult(settings, Activity.RESULT_CANCELED, null);
        waitFor(() -> snackbarText(activity) != null);
        assertEquals(activity.getString(R.string.overlay_permission_denied), snackbarText(activity));
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.btn_overlay).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        // The permission is granted before the result arrives, as after the user allowed it in
        // settings.
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        assertTrue(overlay(startedService().get()).isShown());
    }
}

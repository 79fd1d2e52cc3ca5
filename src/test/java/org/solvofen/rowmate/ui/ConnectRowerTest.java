/*
 * Walks through connecting MainActivity to a rower over Bluetooth. The connection sheet scans,
 * lists rowers, and connects to the tapped one or to the device saved in settings, and the
 * application-wide RowerViewModel reports the result in its connection state. Devices,
 * advertisements, GATT links and the passing of time come from the RowerShadows helpers. The tests
 * cover denied permissions, a disabled adapter, scan and GATT failures, a link that goes silent,
 * and the sheet closing a second after connecting even when the activity is stopped or recreated
 * meanwhile.
 */
package org.solvofen.rowmate.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.solvofen.rowmate.RowerShadows.*;
import static org.solvofen.rowmate.TestUtil.inBackground;
import static org.solvofen.rowmate.TestUtil.snackbarText;
import static org.solvofen.rowmate.TestUtil.waitFor;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.solvofen.rowmate.R;
import org.solvofen.rowmate.RowMateApp;
import org.solvofen.rowmate.data.RowMateDB;
import org.solvofen.rowmate.utils.ViewModelUtil;
import org.solvofen.rowmate.viewmodel.RowerViewModel;
import org.solvofen.rowmate.viewmodel.RowerViewModel.ConnectionState;

@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "org.solvofen.rowmate.bluetooth") // the heartbeat reads System.currentTimeMillis
public class ConnectRowerTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private RowerViewModel viewModel;

    @Before
    public void setUp() {
        // Clears the shared database so that no device saved by another test starts a reconnect
        // when the sheet opens.
        inBackground(RowMateDB.getInstance(RuntimeEnvironment.getApplication())::clearAllTables);
        enableBluetooth();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        viewModel = ViewModelUtil.getViewModel(activity.getApplication());
    }

    private boolean is(ConnectionState state) {
        return viewModel.getConnectionState().getValue() == state;
    }

    private String savedDevice() {
        try (Cursor c = RowMateDB.getInstance(activity).getOpenHelper().getReadableDatabase()
                .query("SELECT device_address, device_name FROM settings")) {
            // Gives "address name" for the saved device, or null when there is no settings row or
            // it holds no address.
            return c.moveToFirst() && c.getString(0) != null ? c.getString(0) + " " + c.getString(1) : null;
        }
    }

    private void assertSnackbar(int text) {
        waitFor(() -> snackbarText(activity) != null);
        assertEquals(activity.getString(text), snackbarText(activity));
    }

    private boolean sheetOpen() {
        // The connection sheet is found by its fragment tag.
        return activity.getSupportFragmentManager().findFragmentByTag("conn_sheet") != null;
    }

    @Test
    public void scanListsOnlyRowersAndConnectsToTheTappedOne() {
        BluetoothDevice first = rower("AA:00:00:00:00:01", "Rower One");
        BluetoothDevice second = rower("AA:00:00:00:00:02", "Rower Two");
        BluetoothDevice treadmill = rower("AA:00:00:00:00:03", "Treadmill");
        DialogFragment sheet = openSheet(activity);
        sheet.requireView().findViewById(R.id.btnScan).performClick();
        waitFor(() -> !activeScans().isEmpty());

        advertise(first, ROWER);
        // The treadmill is advertised between the two rowers, so the sheet must filter each result
        // by type, not just the first.
        advertise(treadmill, TREADMILL);
        advertise(second, ROWER);
        waitFor(() -> row(sheet, "Rower Two") != null);
        assertNotNull(row(sheet, "Rower One"));
        assertNull(row(sheet, "Treadmill"));

        row(sheet, "Rower Two").performClick();
        waitFor(() -> is(ConnectionState.CONNECTED));
        assertArrayEquals(new byte[]{0x07}, shadowOf(gatt(second)).getLatestWrittenBytes()); // Start, after Request Control
        TextView connected = sheet.requireView().findViewById(R.id.txtConnected);
        waitFor(connected::isShown);
        assertEquals("Connected to Rower Two", connected.getText().toString());
        // The connected device is saved in settings as its address and then its name.
        waitFor(() -> "AA:00:00:00:00:02 Rower Two".equals(savedDevice()));
        // A second after connecting, the sheet closes by itself.
        silence(Duration.ofSeconds(1));
        assertFalse(sheetOpen());
    }

    @Test
    public void theSheetClosesASecondAfterConnectingThoughTheAppIsLeftOrRecreatedMeanwhile() {
        BluetoothDevice device = rower("AA:00:00:00:00:07", "Rower Seven");
        tapRower(activity, device);
        waitFor(() -> is(ConnectionState.CONNECTED));
        // The closing timer must still work while the activity is stopped.
        controller.pause().saveInstanceState(new Bundle()).stop(); // Home
        silence(Duration.ofSeconds(1));
        assertFalse(sheetOpen());

        controller.restart().resume();
        shadowOf(gatt(device)).notifyDisconnection(device.getAddress());
        waitFor(() -> is(ConnectionState.IDLE));
        // With a device saved, opening the sheet reconnects to it without a scan.
        openSheet(activity);
        waitFor(() -> is(ConnectionState.CONNECTED));
        controller.recreate(); // rotation
        silence(Duration.ofSeconds(1));
        // controller.get() is the recreated activity; the field activity still points to the old
        // one.
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("conn_sheet"));
    }

    @Test
    public void deniedPermissionStopsTheWorkflowWithAMessage() {
        shadowOf(activity.getApplication()).denyPermissions(Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT);
        openSheet(activity).requireView().findViewById(R.id.btnScan).performClick();
        waitFor(() -> shadowOf(activity).getLastRequestedPermission() != null);

        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        // The denied result is delivered by hand, with the request code and permissions the
        // activity asked for.
        activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode, asked,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});

        assertSnackbar(R.string.permission_denied);
        // With the permissions denied, no scan starts and the sheet closes.
        assertTrue(activeScans().isEmpty());
        assertFalse(sheetOpen());
    }

    @Test
    public void permissionsGrantedAfterARecreationLeadOnToEnablingBluetooth() {
        // Bluetooth is off, so once the permissions are granted, the next step should be the
        // request to turn it on.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        String[] ble = {Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT};
        shadowOf(activity.getApplication()).denyPermissions(ble);
        openSheet(activity).requireView().findViewById(R.id.btnScan).performClick();
        waitFor(() -> shadowOf(activity).getLastRequestedPermission() != null);
        int requestCode = shadowOf(activity).getLastRequestedPermission().requestCode;
        shadowOf(activity).getNextStartedActivityForResult(); // the permission dialog

        controller.recreate(); // rotation while the permission dialog shows
        MainActivity recreated = controller.get();
        shadowOf(recreated.getApplication()).grantPermissions(ble);
        // The result reaches the recreated activity under the request code the old one used, and
        // it must still lead on.
        recreated.onRequestPermissionsResult(requestCode, ble,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});

        waitFor(() -> shadowOf(recreated).peekNextStartedActivityForResult() != null);
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE,
                shadowOf(recreated).getNextStartedActivityForResult().intent.getAction());
        // No scan starts while Bluetooth is still off.
        assertTrue(activeScans().isEmpty());
    }

    @Test
    public void aScanAfterAStoppedOneRunsItsFullTenSeconds() {
        DialogFragment sheet = openSheet(activity);
        sheet.requireView().findViewById(R.id.btnScan).performClick();
        waitFor(() -> !activeScans().isEmpty());
        sheet.dismiss(); // closing the sheet stops the scan
        waitFor(() -> activeScans().isEmpty());
        silence(Duration.ofSeconds(4));

        openSheet(activity).requireView().findViewById(R.id.btnScan).performClick();
        waitFor(() -> !activeScans().isEmpty());
        // 11 s after the first scan began, the second scan, only 7 s old, is still running, so the
        // stopped scan's ten-second limit no longer applies.
        silence(Duration.ofSeconds(7)); // 11 s after the first scan began
        assertFalse(activeScans().isEmpty());
    }

    @Test
    public void clearingTheViewModelDropsTheRower() {
        BluetoothDevice device = rower("AA:00:00:00:00:09", "Rower Nine");
        connect(activity, device);
        ((RowMateApp) activity.getApplication()).getViewModelStore().clear();
        assertFalse(shadowOf(gatt(device)).isConnected());
    }

    @Test
    public void scanFailureShowsItsMessage() {
        openSheet(activity).requireView().findViewById(R.id.btnScan).performClick();
        waitFor(() -> !activeScans().isEmpty());

        // Fails the first active scan through its own callback, with error code 2.
        activeScans().get(0).scanCallback().onScanFailed(2);

        assertSnackbar(R.string.ble_scan_failed);
        waitFor(() -> is(ConnectionState.IDLE));
    }

    @Test
    public void sheetReconnectsToTheSavedDeviceWithoutScanning() {
        BluetoothDevice device = rower("AA:00:00:00:00:04", "Rower Four");
        connect(activity, device);
        waitFor(() -> savedDevice() != null);
        shadowOf(gatt(device)).notifyDisconnection(device.getAddress());
        waitFor(() -> is(ConnectionState.IDLE));

        openSheet(activity);

        waitFor(() -> is(ConnectionState.CONNECTED));
        // The reconnect opened a second GATT connection on the same device.
        assertEquals(2, shadowOf(device).getBluetoothGatts().size());
    }

    @Test
    public void gattErrorCodeShowsItsMessage() {
        BluetoothDevice device = rower("AA:00:00:00:00:05", "Rower Five");
        // The refusal code 147 is expected to give the connection timeout message.
        refuse(device, 147);

        tapRower(activity, device);

        assertSnackbar(R.string.connection_timeout);
        waitFor(() -> is(ConnectionState.IDLE));
    }

    @Test
    public void linkSilentForTenSecondsIsDroppedWithAMessage() {
        BluetoothDevice device = rower("AA:00:00:00:00:06", "Rower Six");
        connect(activity, device);
        silence(Duration.ofSeconds(8));
        notifyRowingData(device, new byte[]{0x00, 0x00, 20, 0x01, 0x00});
        silence(Duration.ofSeconds(9));
        // 9 s after the data sample the link is still up, though 17 s have passed since
        // connecting.
        assertTrue(is(ConnectionState.CONNECTED));

        // Two more seconds make 11 s without data, past the ten-second limit.
        silence(Duration.ofSeconds(2));

        assertSnackbar(R.string.no_data_rower);
        waitFor(() -> is(ConnectionState.IDLE));
        assertTrue(shadowOf(gatt(device)).isClosed());
        // The snackbar's action opens a dialog whose message gives the solution text.
        activity.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        TextView solution = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(activity.getString(R.string.err_disconnected_sol), solution.getText().toString());
    }
}

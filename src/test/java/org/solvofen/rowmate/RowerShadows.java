package org.solvofen.rowmate;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.UUID;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothLeScanner;
import org.solvofen.rowmate.ui.MainActivity;
import org.solvofen.rowmate.utils.ViewModelUtil;
import org.solvofen.rowmate.viewmodel.RowerViewModel;

/** Plays FTMS rowing machines through Robolectric's Bluetooth shadows. */
public final class RowerShadows {
    public static final int ROWER = 0x10, TREADMILL = 0x01;
    private static final UUID FTMS = uuid(0x1826), ROWING_DATA = uuid(0x2AD1), CONTROL_POINT = uuid(0x2AD9),
            CCCD = uuid(0x2902);

    private RowerShadows() {
    }

    private static UUID uuid(int id) {
        return UUID.fromString(String.format("0000%04x-0000-1000-8000-00805f9b34fb", id));
    }

    /** Turns the adapter on and grants the BLE permissions, so the app's permission workflow passes. */
    public static void enableBluetooth() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
    }

    /** A named device whose GATT offers FTMS and accepts each connection a moment after connectGatt. */
    public static BluetoothDevice rower(String address, String name) {
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
        shadowOf(device).setName(name);
        shadowOf(device).setGattConnectionInterceptor(gatt -> {
            shadowOf(gatt).addDiscoverableService(ftmsService());
            new Handler(Looper.getMainLooper()).post(() -> shadowOf(gatt).notifyConnection(address));
        });
        return device;
    }

    /** Makes the device's next connection attempts fail with this GATT status. */
    public static void refuse(BluetoothDevice device, int status) {
        shadowOf(device).setGattConnectionInterceptor(gatt -> new Handler(Looper.getMainLooper()).post(() ->
                shadowOf(device).simulateGattConnectionChange(status, BluetoothProfile.STATE_DISCONNECTED)));
    }

    private static BluetoothGattService ftmsService() {
        BluetoothGattService service = new BluetoothGattService(FTMS, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic data = new BluetoothGattCharacteristic(ROWING_DATA,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
        data.addDescriptor(new BluetoothGattDescriptor(CCCD,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(data);
        service.addCharacteristic(new BluetoothGattCharacteristic(CONTROL_POINT,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_INDICATE,
                BluetoothGattCharacteristic.PERMISSION_WRITE));
        return service;
    }

    /** The running scans, as the app started them on the shadow LE scanner. */
    public static List<ShadowBluetoothLeScanner.ScanParams> activeScans() {
        return shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner()).getActiveScans();
    }

    /**
     * Delivers an FTMS advertisement (flags bit 0 available, the given machine type) to every running
     * scan whose filters match, as the radio does after a scan has started.
     */
    public static void advertise(BluetoothDevice device, int machineType) {
        ByteArrayOutputStream adv = new ByteArrayOutputStream();
        byte[] name = device.getName().getBytes(StandardCharsets.UTF_8);
        adv.writeBytes(new byte[]{2, 0x01, 0x06, 3, 0x03, 0x26, 0x18,
                6, 0x16, 0x26, 0x18, 0x01, (byte) machineType, (byte) (machineType >> 8), (byte) (name.length + 1), 0x09});
        adv.writeBytes(name);
        ScanResult result = new ScanResult(device, ScanRecord.parseFromBytes(adv.toByteArray()), -60, 0);
        for (ShadowBluetoothLeScanner.ScanParams scan : activeScans()) {
            if (scan.scanFilters().stream().anyMatch(f -> f.matches(result))) {
                scan.scanCallback().onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
            }
        }
    }

    /** Taps Connect on the training screen and returns the connection sheet it opens. */
    public static DialogFragment openSheet(MainActivity activity) {
        activity.findViewById(R.id.btn_connect).performClick();
        TestUtil.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("conn_sheet") != null);
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("conn_sheet");
    }

    /** The sheet's shown list row that shows this name, or null. */
    public static View row(DialogFragment sheet, String name) {
        RecyclerView list = sheet.requireView().findViewById(R.id.rcyDeviceList);
        if (!list.isShown()) return null;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.txw_rowerName);
            if (name.equals(text.getText().toString())) return list.getChildAt(i);
        }
        return null;
    }

    /** Taps Connect, then Scan in the sheet; lets the rower advertise and taps its row. Returns the sheet. */
    public static DialogFragment tapRower(MainActivity activity, BluetoothDevice rower) {
        DialogFragment sheet = openSheet(activity);
        sheet.requireView().findViewById(R.id.btnScan).performClick();
        TestUtil.waitFor(() -> !activeScans().isEmpty());
        advertise(rower, ROWER);
        TestUtil.waitFor(() -> row(sheet, rower.getName()) != null);
        row(sheet, rower.getName()).performClick();
        return sheet;
    }

    /** Connects the app to the rower through the UI (tapRower), waits for CONNECTED and lets the sheet close. */
    public static void connect(MainActivity activity, BluetoothDevice rower) {
        tapRower(activity, rower);
        RowerViewModel viewModel = ViewModelUtil.getViewModel(activity.getApplication());
        TestUtil.waitFor(() -> viewModel.getConnectionState().getValue() == RowerViewModel.ConnectionState.CONNECTED);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The GATT client the app opened last to the device. */
    public static BluetoothGatt gatt(BluetoothDevice device) {
        List<BluetoothGatt> gatts = shadowOf(device).getBluetoothGatts();
        return gatts.get(gatts.size() - 1);
    }

    /**
     * Sends one Rowing Data notification as the stack does; a record split by the More Data bit
     * (flags bit 0 set) is sent as several frames.
     */
    public static void notifyRowingData(BluetoothDevice device, byte[] frame) {
        BluetoothGatt gatt = gatt(device);
        BluetoothGattCharacteristic data = gatt.getService(FTMS).getCharacteristic(ROWING_DATA);
        data.setValue(frame);
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, data, frame);
    }

    /**
     * Lets this much time pass on the main looper with the rower sending nothing. The app's packet
     * clock (System.currentTimeMillis) follows it only under
     * {@code @Config(instrumentedPackages = "org.solvofen.rowmate.bluetooth")}.
     */
    public static void silence(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }
}

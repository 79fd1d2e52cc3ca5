/*
 * Runs a time-limited BLE scan for devices advertising the FTMS service UUID and passes to a
 * ScanListener each result whose service data parses as FTMS advertising info. startScan sets the
 * scanning flag, schedules stopScan on the main-looper handler after SCAN_PERIOD, then starts the
 * platform scan with one filter and low-latency settings. stopScan clears the flag, drops the
 * pending timeout, stops the platform scan and reports onScanFinished. Errors reach the listener
 * through onScanError, with either a platform code or an exception.
 */
package org.solvofen.rowmate.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelUuid;
import android.util.Log;

import java.util.Collections;

public class BleScanner {

    private static final String TAG = "BleScanner";
    /**
     * A scan ends by itself 10 s after startScan unless stopScan runs first.
     */
    private static final long SCAN_PERIOD = 10000; // ms

    private boolean scanning = false;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * getBluetoothLeScanner returns null while Bluetooth is off, so this can be null for the
     * object's whole life.
     */
    private final BluetoothLeScanner bltScn;
    private final ScanListener scanListener;

    public interface ScanListener {
        void onDeviceFound(BluetoothDevice device, int rssi, FtmsManager.AdvertisingInfo advInfo);
        void onScanFinished();
        /**
         * Calls from this class set exactly one argument: the platform error code, -1 when no
         * scanner exists, or the exception thrown when starting.
         */
        void onScanError(Integer code, Exception e);
    }

    public BleScanner(BluetoothAdapter bltAdp, ScanListener scanListener) {
        this.scanListener = scanListener;
        bltScn = bltAdp.getBluetoothLeScanner();
    }

    private final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            // A result with no scan record has no service data to parse, so it is dropped.
            if (result.getScanRecord() == null) return ;
            FtmsManager.AdvertisingInfo advInfo =
                    FtmsManager.parseAdvertising(result.getScanRecord().getServiceData());
            // A null from parseAdvertising means the device is not reported at all.
            if (advInfo == null) return;
            scanListener.onDeviceFound(result.getDevice(), result.getRssi(), advInfo);
        }

        @Override
        public void onScanFailed(int errorCode) {
            Log.e(TAG, "Scansione fallita: " + errorCode);
            if (scanListener != null) {
                scanListener.onScanError(errorCode, null);
            }
        }
    };

    public void startScan() {
        // Without this guard a second call would start another platform scan and queue a second
        // delayed stop.
        if (scanning) return;
        if (bltScn == null) {
            Log.e(TAG, "BLE scanner non disponibile");
            if (scanListener != null) scanListener.onScanError(-1, null);
            return;
        }

        Log.d(TAG, "Inizio scansione BLE...");
        scanning = true;
        // The timeout is queued before the scan starts; stopScan clears every message on this
        // handler, this one included.
        handler.postDelayed(this::stopScan, SCAN_PERIOD);

        // Only devices advertising the FTMS service UUID reach scanCallback.
        ScanFilter filter = new ScanFilter.Builder()
                .setServiceUuid(new ParcelUuid(FtmsManager.UUID_FTMS_SERVICE))
                .build();

        ScanSettings settings = new ScanSettings.Builder()
                .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                .build();

        try {
            bltScn.startScan(Collections.singletonList(filter), settings, scanCallback);
        } catch (Exception e) {
            // A start failure is reported with a null code, so the orchestrator treats it as an
            // error with no platform code.
            scanListener.onScanError(null, e);
        }
    }

    public void stopScan() {
        // The guard makes repeated stops harmless, and onScanFinished fires once per scan. A manual
        // stop cancels the delayed one, which would otherwise end the next scan early.
        if (!scanning) return;
        Log.d(TAG, "Stop scansione BLE");
        scanning = false;
        handler.removeCallbacksAndMessages(null);
        if (bltScn != null) {
            bltScn.stopScan(scanCallback);
        }

        if (scanListener != null) {
            scanListener.onScanFinished();
        }
    }

}

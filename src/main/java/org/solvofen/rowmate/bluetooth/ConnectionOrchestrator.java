/*
 * Coordinates one BleScanner and one FtmsManager as a state machine for connecting to a single
 * FTMS rower, and reports each step to an OrchestratorListener. The state lives in LiveData and
 * changes only through transitionTo, which uses postValue, so getValue keeps returning the old
 * state until the main looper delivers the new one. start and connectTo run at once when the state
 * is IDLE; otherwise they are queued with an 8 s expiry, and an observer drains the queue whenever
 * IDLE is delivered. While CONNECTED, a heartbeat checks the packet timestamp every second, and
 * every error path goes through handleError, which reports the error and returns to IDLE.
 */
package org.solvofen.rowmate.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Queue;

import org.solvofen.rowmate.R;
import org.solvofen.rowmate.data.RowerData;

public class ConnectionOrchestrator implements BleScanner.ScanListener, FtmsManager.FtmsListener {

    private static final String TAG = "ConnectionOrchestrator";
    private static final long HEARTBEAT_INTERVAL_MS = 1000;
    /**
     * Longest gap between FTMS packets the heartbeat accepts before it disconnects.
     */
    private static final long CONNECTION_TIMEOUT_MS = 10000;
    private static final long QUEUE_TIMEOUT_MS = 8000; // timeout comando in coda

    private enum State { IDLE, SCANNING, CONNECTING, CONNECTED, RETRYING, DISCONNECTING }
    private final MutableLiveData<State> state = new MutableLiveData<>(State.IDLE);

    private final Context context;
    private final OrchestratorListener uiListener;
    private final BleScanner bleScanner;
    private final FtmsManager ftmsManager;
    /**
     * Rowers seen in the current scan, one per address; cleared when a scan starts and on
     * disconnect.
     */
    private final List<DiscoveredDevice> devList = new ArrayList<>();
    private BluetoothDevice targetDevice;

    /**
     * Together with a non-null targetDevice, this makes handleError turn a 133 code into
     * DEVICE_NOT_FOUND.
     */
    private boolean directConnection = false; // true = device non presente nella lista della scansione
    private boolean connected = false;
    private boolean userCancelled = false;
    private boolean connectOnScanFinished = false; // connectTo richiesto, scan run
    private int retryCount = 0;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * A queued command plus the wall-clock time after which processQueue discards it instead of
     * running it.
     */
    private static class PendingAction {
        final Runnable action;
        final long timeoutAt;
        public PendingAction(Runnable action, long timeoutAt) {
            this.action = action;
            this.timeoutAt = timeoutAt;
        }
    }
    private final Queue<PendingAction> actionQueue = new ArrayDeque<>();

    /**
     * Re-posts itself every second while the state is CONNECTED; any other state ends the loop.
     */
    private final Runnable bleHeartbeat = new Runnable() {
        @Override
        public void run() {
            if (state.getValue() != State.CONNECTED) return;

            long now = System.currentTimeMillis();
            long lastData = ftmsManager.getLastPacketTimestamp();

            // A zero timestamp never triggers the timeout. For example, a last packet at 5000 ms
            // checked at 15001 ms gives a gap of 10001 > 10000, so the link is dropped.
            if (lastData != 0 && (now - lastData) > CONNECTION_TIMEOUT_MS) {
                Log.e(TAG, "Timeout: nessun dato ricevuto per " + CONNECTION_TIMEOUT_MS + "ms");
                disconnect();
                cancelHeartbeat();
                // Code 1 is non-null and not 133, so handleError posts IDLE and reports
                // DISCONNECTED to the UI.
                handleError(new OrchestratorError(
                        OrchestratorError.Type.DISCONNECTED,
                        1,
                        "Timeout dati FTMS"
                ));
                return;
            }

            mainHandler.postDelayed(this, HEARTBEAT_INTERVAL_MS);
        }
    };

    public ConnectionOrchestrator(Context context, BluetoothAdapter bltAdp, OrchestratorListener listener) {
        this.context = context;
        this.bleScanner = new BleScanner(bltAdp, this);
        this.ftmsManager = new FtmsManager(this);
        this.uiListener = listener;

        // Each delivered IDLE (scan end, disconnect callback, error) runs one pass of
        // processQueue.
        state.observeForever(newState -> {
            if (newState == State.IDLE) {
                processQueue();
            }
        });
    }

    /**
     * From CONNECTING or CONNECTED, disconnect posts DISCONNECTING first, so the scan command
     * below is queued and runs only after IDLE is delivered.
     */
    public void start() {
        if (state.getValue() == State.CONNECTING || state.getValue() == State.CONNECTED) {
            disconnect();
        }

        enqueueOrRun(() -> {
            logState("start()");
            directConnection = false; // ho scansionato io
            userCancelled = false;
            targetDevice = null;
            retryCount = 0;

            scan();
        });
    }

    public void connectTo(BluetoothDevice device) {
        logState("connectTo(" + device.getAddress() + ")");

        // If a scan is running, stopping it calls onScanFinished right away, which posts IDLE;
        // getValue is still SCANNING here, so the command is queued and runs once IDLE arrives.
        stopScanInternal();
        enqueueOrRun(() -> {
            // devList still holds the last scan's results, because only a new scan or disconnect
            // clears it.
            directConnection = !isDeviceInDevList(device); // device non preso dalla lista della scansione
            userCancelled = false;
            retryCount = 0;
            targetDevice = device;

            if (state.getValue() == State.SCANNING) {
                connectOnScanFinished = true;
            } else {
                transitionTo(State.CONNECTING);
                uiListener.onStartConnecting();
                ftmsManager.connect(context, device);
            }
        });
    }

    public void disconnect() {
        logState("disconnect()");

        // The state is read before DISCONNECTING is posted; only a CONNECTED link gets a normal
        // GATT disconnect, and every other state resets the GATT.
        State currentState = state.getValue();

        // A running scan calls back into onScanFinished here, while devList still holds its
        // results.
        stopScanInternal(); // se stiamo scansionando, interrompi
        cancelHeartbeat(); // se stiamo ricevendo dati, interrompi
        transitionTo(State.DISCONNECTING);
        uiListener.onStartDisconnecting();

        connected = false;
        targetDevice = null;
        retryCount = 0;

        devList.clear();
        if (currentState != State.CONNECTED) {
            ftmsManager.resetGatt();
        } else {
            ftmsManager.disconnect();
        }
    }

    /**
     * Marks the stop as a user cancel, then returns to IDLE only from SCANNING or RETRYING.
     */
    public void stopScan() {
        logState("stopScan()");

        userCancelled = true;

        stopScanInternal();
        if (state.getValue() != State.SCANNING && state.getValue() != State.RETRYING) return;

        transitionTo(State.IDLE);

        uiListener.onDevicesScanCompleted();
    }

    @Override
    public void onDeviceFound(BluetoothDevice bltDev, int rssi, FtmsManager.AdvertisingInfo advInfo) {
        // Results that arrive after the scan state has been left are ignored.
        if (state.getValue() != State.SCANNING) return;

        if (!advInfo.rower) {
            Log.d(TAG, "Trovato FTMS ma non è un vogatore: " + bltDev.getName());
            return;
        }
        // Rowers that advertise as unavailable are logged but still listed.
        if (!advInfo.available) {
            Log.d(TAG, "Vogatore trovato ma non disponibile: " + bltDev.getName());
        }

        for (DiscoveredDevice dev : devList) {
            if (dev.device.getAddress().equals(bltDev.getAddress())) return; // vogatore gia visto
        }

        Log.d(TAG, "Vogatore FTMS valido trovato: " + bltDev.getName());
        DiscoveredDevice device = new DiscoveredDevice(bltDev, rssi, advInfo);
        devList.add(device);

        // Collections.unmodifiableList gives a read-only view, so later additions to devList show
        // through it.
        uiListener.onDevicesListUpdated(Collections.unmodifiableList(devList));
    }

    @Override
    public void onScanFinished() {
        logState("onScanFinished()");

        // This runs only while the scan state is current, so a scanner stop made from another
        // state reports nothing.
        if (this.state.getValue() != State.SCANNING) return;

        if (devList.isEmpty()) {
            // The null code makes handleError report this without changing state; the IDLE
            // transition below does that.
            handleError(new OrchestratorError(
                    OrchestratorError.Type.DEVICE_NOT_FOUND,
                    null,
                    context.getString(R.string.no_device_found)
            ));
        } else if (connectOnScanFinished) {
            connectOnScanFinished = false;
            connectTo(targetDevice);
        }

        transitionTo(State.IDLE);
        uiListener.onDevicesScanCompleted();
    }

    @Override
    public void onScanError(Integer bleCode, Exception e) {

        // The code and the exception are checked separately, so a call that set both would report
        // two errors.
        if (bleCode != null) {
            logState("onScanError(" + bleCode + ")");
            handleError(new OrchestratorError(
                    OrchestratorError.Type.SCAN_FAILED,
                    bleCode,
                    context.getString(R.string.ble_scan_error, bleCode)
            ));
        }

        if (e != null) {
            logState("onScanError(unknown)");
            handleError(new OrchestratorError(
                    OrchestratorError.Type.SCAN_FAILED,
                    null,
                    e.getMessage()
            ));
        }
    }

    @Override
    public void onConnected() {
        logState("onConnected()");

        // retryCount is reset so that a later failure starts counting from zero.
        connected = true;
        retryCount = 0;

        stopScanInternal();
        transitionTo(State.CONNECTED);
        startHeartbeat();

        uiListener.onConnected(targetDevice);
    }

    /**
     * Every notification is parsed and forwarded with no state check.
     */
    @Override
    public void onRowingData(byte[] data) {
        RowerData rowerData = FtmsParser.parseCharacteristicData(data);
        uiListener.onRowingData(rowerData);
    }

    @Override
    public void onDisconnected() {
        logState("onDisconnected()");
        transitionTo(State.IDLE);
        connected = false;
        uiListener.onDisconnected();
    }

    @Override
    public void onFtmsError(FtmsManager.FtmsError error) {
        // Control point write failures are dropped, with no report and no state change.
        if (error.type == FtmsManager.FtmsError.Type.CONTROL_POINT_WRITE_FAILED) {
            return;
        }
        handleError(new OrchestratorError(
                OrchestratorError.Type.FTMS_ERROR,
                error.code,
                error.message
        ));
    }

    private void startHeartbeat() {
        cancelHeartbeat();
        mainHandler.postDelayed(bleHeartbeat, HEARTBEAT_INTERVAL_MS);
    }

    private void cancelHeartbeat() {
        mainHandler.removeCallbacks(bleHeartbeat);
    }

    /**
     * A null code is only reported. Any other code also moves the state to IDLE. For example, code
     * 133 with directConnection and a targetDevice becomes DEVICE_NOT_FOUND, code 133,
     * device_not_found message.
     */
    private void handleError(OrchestratorError error) {
        logState("handleError(" + error.code + "-" + error.message + ")");

        if (error.code == null) {
            uiListener.onError(error);
            return;
        }

        // 133 = errore GATT generico
        if (error.code == 133 && directConnection) {
            if (targetDevice != null) {
                logState("Connessione diretta fallita: device non trovato o err 133");
                transitionTo(State.IDLE);
                error = new OrchestratorError(
                        OrchestratorError.Type.DEVICE_NOT_FOUND,
                        133,
                        context.getString(R.string.device_not_found)
                );
            } else {
                Log.w(TAG, "Nessun targetDevice per connessione diretta");
            }
        }
        transitionTo(State.IDLE);
        uiListener.onError(error);
    }

    /**
     * The action runs synchronously only when the delivered state is IDLE. A command queued at
     * 1000 ms expires at 9000 ms.
     */
    private void enqueueOrRun(Runnable action) {
        if (state.getValue() == State.IDLE) {
            action.run();
        } else {
            long expiry = System.currentTimeMillis() + QUEUE_TIMEOUT_MS;
            actionQueue.add(new PendingAction(action, expiry));
            logState("Azione messa in coda");
        }
    }

    /**
     * Expired entries are skipped recursively; at most one live entry runs per call, and the rest
     * wait for the next delivered IDLE.
     */
    private void processQueue() {
        if (state.getValue() != State.IDLE) return;

        PendingAction pending = actionQueue.poll();
        if (pending != null) {
            long now = System.currentTimeMillis();
            if (now > pending.timeoutAt) {
                Log.w(TAG, "processQueue: timeout azione");
                processQueue(); // prossima azione se esiste
                return;
            }
            logState("Esecuzione pending action...");
            pending.action.run();
        }
    }

    private void scan() {
        transitionTo(State.SCANNING);
        // The list is cleared before starting so results from an earlier scan are not mixed in.
        devList.clear();
        uiListener.onStartScanning();
        bleScanner.startScan();
    }

    private void stopScanInternal() {
        // Does nothing if no scan is running; otherwise onScanFinished fires before this returns.
        bleScanner.stopScan();
    }

    private void transitionTo(State newState) {
        Log.d(TAG, "FSM: " + state.getValue() + " → " + newState);
        // If several values are posted before the main looper runs, LiveData delivers only the
        // last one to observers.
        state.postValue(newState);
    }

    private void logState(String msg) {
        Log.d(TAG, "FSM[" + state.getValue() + "] " + msg);
    }

    private boolean isDeviceInDevList(BluetoothDevice bleDev) {
        for (DiscoveredDevice device : devList) {
            // Compares BluetoothDevice objects, while onDeviceFound removes duplicates by
            // comparing address strings.
            if (device.device.equals(bleDev)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A null code marks an error with no numeric code; handleError then reports it without
     * changing state.
     */
    public static class OrchestratorError {
        public enum Type { SCAN_FAILED, DEVICE_NOT_FOUND, CONNECTION_FAILED, DISCONNECTED, FTMS_ERROR }

        public final Type type;
        public Integer code;
        public final String message;

        public OrchestratorError(Type type, Integer code, String message) {
            this.type = type;
            this.code = code;
            this.message = message;
        }
    }

    /**
     * rssi and info come from the first time the address was seen, because later results for it
     * are dropped.
     */
    public static class DiscoveredDevice {
        public final BluetoothDevice device;
        public final int rssi;
        public final FtmsManager.AdvertisingInfo info;

        public DiscoveredDevice(BluetoothDevice device, int rssi, FtmsManager.AdvertisingInfo info) {
            this.device = device;
            this.rssi = rssi;
            this.info = info;
        }
    }

    public interface OrchestratorListener {
        void onStartScanning();
        void onDevicesListUpdated(List<DiscoveredDevice> devices);
        void onDevicesScanCompleted();
        void onStartConnecting();
        void onConnected(BluetoothDevice device);
        void onStartDisconnecting();
        void onDisconnected();
        void onError(OrchestratorError error);
        void onRowingData(RowerData data);
    }
}

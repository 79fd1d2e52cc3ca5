package org.solvofen.rowmate.viewmodel;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import org.solvofen.rowmate.R;
import org.solvofen.rowmate.bluetooth.ConnectionOrchestrator;
import org.solvofen.rowmate.data.RowMateDB;
import org.solvofen.rowmate.data.RowerData;
import org.solvofen.rowmate.data.Settings;
import org.solvofen.rowmate.data.SettingsRepository;
import org.solvofen.rowmate.data.WorkoutRepository;
import org.solvofen.rowmate.data.WorkoutSession;
import org.solvofen.rowmate.utils.DialogUtil;

/**
 * ViewModel condiviso per la connessione al rower, le sessioni di allenamento e le impostazioni.
 */
@SuppressWarnings("BooleanMethodIsAlwaysInverted")
public class RowerViewModel extends AndroidViewModel implements ConnectionOrchestrator.OrchestratorListener {
    private final String TAG = "RowerViewModel";
    /**
     * One thread runs saves and deletes in submission order, so a delete queued after a save runs
     * after it.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public RowerViewModel(@NonNull Application application) {
        super(application);
        app = application;
        // app is assigned first because the orchestrator is built from it.
        connOrc = new ConnectionOrchestrator(app, BluetoothAdapter.getDefaultAdapter(), this);
        wrkRepo = new WorkoutRepository(RowMateDB.getInstance(app.getApplicationContext()));
        setRepo = new SettingsRepository(RowMateDB.getInstance(app.getApplicationContext()));
        sessionHistory = wrkRepo.getAllSessions();
        settings = setRepo.getSettings();
        // settings must be assigned before warmUp, which observes it.
        warmUp();

        Log.d(TAG, "Costruttore chiamato. Hash: " + this.hashCode());
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // shutdown lets already queued saves and deletes finish; any later execute call is
        // rejected with RejectedExecutionException.
        executor.shutdown();
        // Stops a running scan and drops the rower, which would go on calling this cleared model.
        connOrc.disconnect();
    }

    // METODI ConnectionActivity
    /**
     * <p><b>Stati di connessione (automa a stati):</b></p>
     * <pre>
     *  IDLE → SCANNING → CONNECTING → CONNECTED → DISCONNECTING → IDLE
     * </pre>
     * Rappresenta lo stato di connessione corrente del sensore.
     */
    public enum ConnectionState { IDLE, SCANNING, CONNECTING, CONNECTED, DISCONNECTING }
    /**
     * Starts at IDLE so state checks never see null. Orchestrator callbacks post their
     * transitions, so getValue may still show the previous state for a moment.
     */
    private final MutableLiveData<ConnectionState> connectionState = new MutableLiveData<>(ConnectionState.IDLE);
    private boolean reconnect = false;
    /** Restituisce lo stato di connessione del sensore, implementato come automa a stati. */
    public LiveData<ConnectionState> getConnectionState() { return connectionState; }

    /**
     * Lista dinamica dei dispositivi trovati durante la scansione.
     */
    private final MutableLiveData<List<ConnectionOrchestrator.DiscoveredDevice>> devices = new MutableLiveData<>();
    /** Restituisce la lista dei dispositivi trovati durante la scansione con le relative informazioni */
    public LiveData<List<ConnectionOrchestrator.DiscoveredDevice>> getDevices() { return devices; }

    /**
     * Dispositivo BLE selezionato per la connessione.
     */
    private final MutableLiveData<BluetoothDevice> currentDevice = new MutableLiveData<>();
    /** Restituisce il dispositivo attuale, se non connesso restituisce null */
    public MutableLiveData<BluetoothDevice> getCurrentDevice() { return currentDevice; }

    private final MutableLiveData<UiRowerData> uiRowerData = new MutableLiveData<>();
    /** Restituisce i dati del rower elaborati per la UI. Se non ci sono dati da mostrare ritorna null */
    public LiveData<UiRowerData> getUiRowerData() { return uiRowerData; }

    private final SingleLiveEvent<ErrorHandler> errorEvent = new SingleLiveEvent<>();

    /**
     * Uses postValue, so both setError overloads can be called from any thread.
     */
    public void setError(String desc) { errorEvent.postValue(new ErrorHandler(desc)); }

    public void setError(ErrorHandler errorHandler) { errorEvent.postValue(errorHandler); }

    public void setGenericError(String details) {
        // Index 3 is a fixed stack depth. Calling this through another helper shifts which frame's
        // class, method and line end up in the trace.
        StackTraceElement caller = Thread.currentThread().getStackTrace()[3];
        // A null detail still produces a trace, with "Unknown error" as its text.
        if (details==null)
            details = "Unknown error";
        // Example: details "currentSession is null" gives "currentSession is null [Class → method
        // → line: N]".
        String trace = String.format(Locale.ITALY, "%s [%s → %s → line: %d]",
                details,
                caller.getClassName(),
                caller.getMethodName(),
                caller.getLineNumber());
        // The user sees only the generic message; the trace is reachable through the copyable
        // dialog.
        setError(new ErrorHandler(app.getString(R.string.something_went_wrong),v ->
                DialogUtil.showCopyableDialog(v, app.getString(R.string.error), trace)
        ));
    }
    /** Restituisce l'errore, null se nessun errore */
    public LiveData<ErrorHandler> getErrorEvent() { return errorEvent; }

    /**
     * Flag di richiesta connessione alla UI (scanner + dialog).
     * Quando {@code true}, la UI avvia il processo di connessione.
     * Resettato a {@code false} quando la UI ha preso in carico la richiesta.
     */
    private final MutableLiveData<Boolean> requestConnection = new MutableLiveData<>(false);
    public LiveData<Boolean> getRequestConnection() { return requestConnection; }

    private final LifecycleAwareEvent<List<PermissionType>> requestPermissionsEvent = new LifecycleAwareEvent<>();
    /** Restituisce l'evento che richiede di avviare il workflow dei permessi */
    public LifecycleAwareEvent<List<PermissionType>> getRequestPermissionsEvent() { return requestPermissionsEvent; }

    /**
     * Permessi e abilitazioni che l'Activity deve verificare nel workflow dei permessi.
     */
    public enum PermissionType { BLE_PERMISSIONS, LOCATION_PERMISSION, ENABLE_BLE, ENABLE_LOCATION, OVERLAY }

    private final Application app;
    private ConnectionOrchestrator connOrc;
    private final WorkoutRepository wrkRepo;
    private final SettingsRepository setRepo;
    private final LiveData<List<WorkoutSession>> sessionHistory;
    private final LiveData<Settings> settings;

    private Runnable permPendingAction = null;

    /**
     * Precondition: permPendingAction is set, otherwise this throws. That includes an
     * onPermissionResult arriving after stopConnWorkflow or stopPermWorkflow. A null or empty list
     * means every check passed: the action runs once and is cleared.
     */
    private void startPermWorkflow(List<PermissionType> permissions) {
        if(permPendingAction!=null) {
            if(permissions==null || permissions.isEmpty())
                {permPendingAction.run(); permPendingAction = null;}
            else
                { requestPermissionsEvent.setValue(permissions); }
        } else
            throw new IllegalArgumentException("permPendingAction is null");
    }

    /**
     * Richiede la connessione al rower alla UI. La Activity creerà il dialog e avvierà il processo di connessione
     */
    public void requestConnection() {

        if (connectionState.getValue() == ConnectionState.CONNECTED) {
            Log.d(TAG, "Già connesso, nessuna azione necessaria");
            return;
        }

        Log.d(TAG, "Richiesta connessione alla UI");
        requestConnection.setValue(true);
    }

    /**
     * Richiede la connessione al rower dopo aver eventualmente rimosso il dispositivo dai settings.
     *
     * @param removeDevice Se true, rimuove il dispositivo dai settings prima di richiedere la connessione.
     */
    public void requestConnection(boolean removeDevice) {
        // With false nothing happens, not even a request; the no-argument overload requests unless
        // already connected.
        if (!removeDevice) return;

        // Settings are not loaded yet, so there is no saved device to clear and the request goes
        // out at once.
        if (settings.getValue()==null) {
            requestConnection.setValue(true);
            return;
        }

        setRepo.clearDevice(settings.getValue());

        // The request waits until the observed settings show no device address, so the UI never
        // starts from the saved device. observeForever delivers the current value at once. If that
        // value still holds an address, the observer stays until one without arrives, and stays
        // registered if none does.
        Observer<Settings> o = new Observer<>() {
            @Override
            public void onChanged(Settings s) {
                if (s != null && s.getDeviceAddress() == null) {
                    Log.d(TAG, "Device rimosso dai settings → Richiesta connessione alla UI");
                    settings.removeObserver(this);
                    requestConnection.setValue(true);
                }
            }
        };

        settings.observeForever(o);

    }

    /**
     * Reset del flag di richiesta connessione.
     * Deve essere chiamato dalla UI dopo aver preso in carico la richiesta (aprire il dialog per collegare il rower).
     * Se necessario, ferma scansione e/o connessione attuali.
     */
    public void requestConnectionProcessed() {
        // A scan is stopped and a connection in progress is dropped; an established connection is
        // left as is.
        requestConnection.setValue(false);

        if(connectionState.getValue()==ConnectionState.SCANNING)
            connOrc.stopScan();

        if(connectionState.getValue()==ConnectionState.CONNECTING)
            connOrc.disconnect();
    }

    public void recreateConnectionOrchestrator() {
        // The previous orchestrator is replaced without being stopped or disconnected here.
        connOrc = new ConnectionOrchestrator(app, BluetoothAdapter.getDefaultAdapter(), this);
    }

    /**
     * Avvia la scansione dei dispositivi, generando un evento per richiedere i permessi necessari.
     */
    public void startScan() {
        final List<PermissionType> permsToCheck = new ArrayList<>();
        // From API 31 the BLE permissions suffice; older versions need the location permission and
        // location services on to scan.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            permsToCheck.add(PermissionType.BLE_PERMISSIONS);
        else {
            permsToCheck.add(PermissionType.LOCATION_PERMISSION);
            permsToCheck.add(PermissionType.ENABLE_LOCATION);
        }
        permsToCheck.add(PermissionType.ENABLE_BLE);
        // The lambda reads connOrc when it runs, so it uses the orchestrator set by
        // recreateConnectionOrchestrator even if that happened during the permission flow.
        permPendingAction = () -> connOrc.start();
        startPermWorkflow(permsToCheck);
    }

    /**
     * Avvia la connessione al dispositivo selezionato, generando un evento per richiedere i permessi necessari.
     *
     * @param discDevice dispositivo scelto dall'utente
     */
    public void connectTo(ConnectionOrchestrator.DiscoveredDevice discDevice) {
        // currentDevice is set at once, even if the permission flow is later stopped.
        currentDevice.setValue(discDevice.device);
        final List<PermissionType> permsToCheck = new ArrayList<>();
        // Unlike startScan, location services need not be on to connect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            permsToCheck.add(PermissionType.BLE_PERMISSIONS);
        else
            permsToCheck.add(PermissionType.LOCATION_PERMISSION);
        permsToCheck.add(PermissionType.ENABLE_BLE);
        // currentDevice is read when the action runs; if it has been cleared by then,
        // requireNonNull throws.
        permPendingAction = () -> connOrc.connectTo(Objects.requireNonNull(currentDevice.getValue()));
        startPermWorkflow(permsToCheck);
    }

    /**
     * Verifica i permessi necessari al corretto funzionamento dell'overlay
     */
    public void requestOverlay(Runnable action) {
        final List<PermissionType> permsToCheck = new ArrayList<>();
        permsToCheck.add(PermissionType.OVERLAY);
        // The caller's action runs only after the overlay check reports nothing left to verify.
        permPendingAction = action;
        startPermWorkflow(permsToCheck);
    }

    /**
     * Callback che riceve il risultato della richiesta dei permessi.
     * Riprende il workflow con i permessi ancora da verificare; se non ne restano, esegue l'azione in sospeso.
     */
    public void onPermissionResult(List<PermissionType> permsToCheck) { startPermWorkflow(permsToCheck); }

    /** Ferma il workflow avviato con requestConnection() */
    public void stopConnWorkflow() {
        // Also clears the UI connection request; stopPermWorkflow only drops the pending action.
        permPendingAction = null;
        requestConnection.setValue(false);
    }

    /** Ferma il workflow avviato con startPermWorkflow(permsToCheck) */
    public void stopPermWorkflow() {
        if(permPendingAction!=null) {
            permPendingAction = null;
        }
    }

    /**
     * Disconnette il rower, portando l'automa a stati in DISCONNECTING e successivamente in IDLE
     *
     * @param reconnect se true, riconnette al rower quando lo stato ritornerà IDLE
     */
    public void disconnect(boolean reconnect) {
        // Repeated calls while DISCONNECTING are ignored; otherwise the latest reconnect argument
        // wins.
        if(connectionState.getValue()==ConnectionState.DISCONNECTING)
            return;
        this.reconnect = reconnect;
        connOrc.disconnect();
    }

    /**
     * Chiamato quando il pairing con il dispositivo fallisce.
     * Mostra un dialog di errore con link alle impostazioni Bluetooth.
     *
     * @param dev il dispositivo per cui il pairing è fallito.
     */
    public void onBondFailed(BluetoothDevice dev) {

        // The dialog's second option opens the system Bluetooth settings screen.
        errorEvent.setValue(new ErrorHandler(app.getString(R.string.pairing_failed_desc, dev.getName()), v ->
            DialogUtil.showTwoOptDialog(v.getContext(),
                    app.getString(R.string.pairing_failed),
                    app.getString(R.string.err_on_bond_failed),
                    app.getString(R.string.ok), null,
                    app.getString(R.string.impostazioni_bluetooth),
                    () -> v.getContext().startActivity(new Intent("android.settings.BLUETOOTH_SETTINGS"))
            )
        ));
    }

    // METODI WorkoutSessionFragment

    private final MutableLiveData<Boolean> sessionRunning = new MutableLiveData<>(false);
    public LiveData<Boolean> getSessionRunning() { return sessionRunning; }

    private final MutableLiveData<Boolean> sessionPaused = new MutableLiveData<>(false);
    public LiveData<Boolean> getSessionPaused() { return sessionPaused; }

    private final MutableLiveData<WorkoutSession> currentSession = new MutableLiveData<>();

    /**
     * Avvia una nuova sessione di lavoro con i parametri specificati.
     *
     * @param type tipo di sessione
     */
    public void startWorkoutSession(WorkoutSession.Type type) {
        Log.d(TAG, "session starting...");
        // Requires settings to be loaded; a null value throws NullPointerException here.
        currentSession.setValue(new WorkoutSession(type, Objects.requireNonNull(settings.getValue())));
        sessionRunning.setValue(true);
    }

    /**
     * Riprende una sessione di lavoro in pausa.
     */
    public void resumeWorkoutSession() {
        sessionPaused.setValue(false);
    }

    /**
     * Mette in pausa la sessione di lavoro corrente.
     */
    public void pauseWorkoutSession() {
        Log.d(TAG, "session paused");
        sessionPaused.setValue(true);
    }

    /**
     * Interrompe la sessione di lavoro corrente.
     */
    public void stopWorkoutSession() {
        Log.d(TAG, "session stopped");
        // UI data is posted while the flags are set directly, so observers see the flags change
        // first.
        uiRowerData.postValue(null);
        sessionRunning.setValue(false);
        sessionPaused.setValue(false);
        // The ended event fires after both flags are cleared.
        sessionEndedEvent.call();
    }
    /**
     * Eventi singoli di fine, salvataggio e cancellazione della sessione.
     */
    private final SingleLiveEvent<Void> sessionEndedEvent = new SingleLiveEvent<>();
    public LiveData<Void> getSessionEndedEvent() { return sessionEndedEvent; }
    private final SingleLiveEvent<Void> sessionSavedEvent = new SingleLiveEvent<>();
    public LiveData<Void> getSessionSavedEvent() { return sessionSavedEvent; }
    private final SingleLiveEvent<Void> sessionDeletedEvent = new SingleLiveEvent<>();
    public LiveData<Void> getSessionDeletedEvent() { return sessionDeletedEvent; }

    /**
     * Imposta la sessione corrente da visualizzare tramite il suo ID.
     *
     * @param sessionId identificativo della sessione da caricare
     */
    public void setCurrentSession(long sessionId) {
        // Cleared first so observers do not keep showing the previous session while the new one
        // loads.
        currentSession.setValue(null);
        // Only the first value from the repository is copied into currentSession, null included.
        observeOnce(
                wrkRepo.getSession(sessionId, settings.getValue()),
                s -> currentSession.setValue(s)
        );
    }

    /**
     * Restituisce la sessione corrente in osservazione.
     *
     * @return LiveData contenente la sessione corrente
     */
    public LiveData<WorkoutSession> getCurrentSession() { return currentSession; }

    /**
     * Salva la sessione corrente nel database locale.
     * <p>- Se non ancora registrata, crea una nuova sessione.<br>
     * - Se già salvata, aggiorna i dati esistenti.<br>
     * - In caso di errore, notifica l'utente tramite dialogo.</p>
     *
     * <p>Al termine del salvataggio posta un evento di salvataggio
     * e resetta la sessione corrente.</p>
     */
    public void saveCurrentSession() {
        executor.execute(() -> {
            try {
                // A null id means the session was never stored. A null currentSession throws
                // inside the try and is reported as a saving error.
                if (Objects.requireNonNull(currentSession.getValue()).getId() == null)
                    wrkRepo.createSession(currentSession.getValue());
                else
                    wrkRepo.updateSession(currentSession.getValue());
                // Both are posted from the executor thread; the saved event is queued before
                // currentSession is cleared.
                sessionSavedEvent.asyncCall();
                currentSession.postValue(null);
            } catch (Exception e) {
                errorEvent.postValue(new ErrorHandler(app.getString(R.string.saving_error_desc), v ->
                    DialogUtil.showCopyableDialog(v, app.getString(R.string.error), e.getMessage())
                ));
            }
        });
    }

    /**
     * Cancella la sessione corrente.
     * <p>Se la sessione e già presente nel database, la rimuove in modo asincrono.</p>
     * <p>In caso di errore, notifica l'utente tramite dialogo.</p>
     * <p>Segnala l'evento tramite la singleLiveData.</p>
     */
    public void deleteCurrentSession() {
        // Deleting with no current session reports a generic error and fires no event.
        if(currentSession.getValue()==null) {
            setGenericError("currentSession is empty");
            return;
        }
        // A session with no id exists only in memory and is just dropped. The deleted event and
        // the reset happen at once, before the queued database delete finishes and whatever its
        // outcome.
        if (currentSession.getValue().getId()!=null) {
            // la sessione viene letta ora perché currentSession è azzerata subito dopo
            WorkoutSession session = currentSession.getValue();
            executor.execute(() -> {
                try {
                    wrkRepo.deleteSession(session.getId());
                } catch (Exception e) {
                    errorEvent.postValue(new ErrorHandler(app.getString(R.string.deleting_error_desc), v ->
                            DialogUtil.showCopyableDialog(v, app.getString(R.string.error), e.getMessage())
                    ));
                }
            });
        }
        sessionDeletedEvent.call();
        currentSession.setValue(null);
    }

    // METODI SessionHistoryFragment

    /**
     * Restituisce la lista delle sessioni salvate nella cronologia.
     * @return LiveData contenente l'elenco delle sessioni registrate.
     */
    public LiveData<List<WorkoutSession>> getSessionsHistory() { return sessionHistory; }

    private final MutableLiveData<ServiceStatus> serviceStatus = new MutableLiveData<>(ServiceStatus.IDLE);
    public enum ServiceStatus { STOPPED_SESSION_RECORDED, STOPPED_SESSION_ABORTED, REQUEST_CONNECTION, IDLE }

    /**
     * Aggiorna lo stato del servizio.
     * @param status nuovo stato del servizio.
     */
    public void setServiceStatus(ServiceStatus status) {
        serviceStatus.setValue(status);
    }

    /**
     * @return lo stato attuale del servizio.
     */
    public MutableLiveData<ServiceStatus> getServiceStatus() { return serviceStatus; }

    // METODI GESTIONE SETTINGS

    /**
     * Salva le impostazioni passate come argomento nel database attraverso il {@code SettingsRepository}.
     *
     * @param s Oggetto Settings da salvare.
     */
    public void setSettings(Settings s) {
        setRepo.saveSettings(s);
    }

    /**
     * Restituisce i settings dell'applicazione come LiveData, in modo che gli observer possano reagire ai cambiamenti.
     * <p><b>ATTENZIONE: il valore potrebbe essere null finche non viene caricato dal DB</b></p>
     *
     * @return LiveData contenente la configurazione {@link Settings}.
     */
    public LiveData<Settings> getSettings() {
        return settings;
    }

    /**
     * Aggiorna le impostazioni nel DB.
     * <p><b>ATTENZIONE: il ViewModel deve contenere già un oggetto {@link Settings} valido</b></p>
     */
    public void updateSettings() { setRepo.saveSettings(settings.getValue()); }

    /**
     * Restituisce il valore corrente dei {@link Settings}; se non ancora disponibile
     * segnala l'errore tramite {@link #errorEvent}.
     *
     * @return Oggetto {@link Settings} se disponibile, {@code null} se l'oggetto live data contiene null.
     */
    public @Nullable Settings getSettingsValue() {
        if(settings.getValue()==null) {
            errorEvent.setValue(new ErrorHandler(app.getString(R.string.database_not_ready)));
            return null;
        }
        return settings.getValue();
    }

    //PER IL WORKFLOW NELL'AVVIO DEL CONNECTIONORCHESTRATOR
    /**
     * Evento consumabile una sola volta tramite {@link #consumeIfResumed(LifecycleOwner)},
     * solo quando l'owner è almeno nello stato {@code RESUMED}.
     *
     * @param <T> tipo dell'evento
     */
    @SuppressWarnings("SameReturnValue")
    public static class LifecycleAwareEvent<T> extends MutableLiveData<T> {
        /**
         * Only setValue re-arms the event; a value set with postValue keeps the previous handled
         * state.
         */
        private boolean handled = false;

        @Override
        public void setValue(T value) {
            handled = false;
            super.setValue(value);
        }

        /**
         * Returns true at most once per setValue, and only while owner is at least RESUMED. A
         * false result before RESUMED leaves the event unconsumed for a later call.
         */
        public boolean consumeIfResumed(LifecycleOwner owner) {
            if (handled) return false;
            if (!owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                return false; // non è ancora visibile all'utente
            }
            handled = true;
            return true;
        }

        /**
         * Reads the value without consuming it; after consumption it still returns the last value.
         */
        public T peek() {
            return getValue();
        }
    }

    /**
     * Observing settings until the first value arrives makes the source active, so loading starts
     * before any screen observes it.
     */
    private void warmUp() {
        /* Fa caricare i settings il prima possibile */
        observeOnce(settings, s -> Log.d(TAG,"Settings caricati"));
    }
    /**
     * Detaches after the first delivered value, null included. A source that never emits keeps the
     * observer registered. observeForever must be called on the main thread.
     */
    private static <T> void observeOnce(LiveData<T> source, Observer<T> observer) {
        source.observeForever(new Observer<>() {
            @Override
            public void onChanged(T t) {
                observer.onChanged(t);
                source.removeObserver(this);
            }
        });
    }

    // CALLBACK DAL CONNECTIONORCHESTRATOR
    @Override
    public void onStartScanning() { connectionState.postValue(ConnectionState.SCANNING); }

    @Override
    public void onDevicesListUpdated(List<ConnectionOrchestrator.DiscoveredDevice> devices) { this.devices.postValue(devices); }

    @Override
    public void onDevicesScanCompleted() {
        // getValue lags values that were posted but not yet delivered. A completion arriving when
        // the state is no longer SCANNING belongs to an earlier scan and is ignored.
        if(connectionState.getValue()!=ConnectionState.SCANNING) return; /* E' un messaggio vecchio di un vecchio stato */

        connectionState.postValue(ConnectionState.IDLE);
    }

    @Override
    public void onStartConnecting() { connectionState.postValue(ConnectionState.CONNECTING); }

    @Override
    public void onConnected(BluetoothDevice connectedDev) {
        // CONNECTED is posted before the device check, so it is shown even when the device is null
        // and nothing is saved.
        connectionState.postValue(ConnectionState.CONNECTED);
        Settings settings = this.settings.getValue();
        if(connectedDev==null) {
            // setValue here, in onBondFailed and in getSettingsValue requires the main thread,
            // unlike the postValue calls elsewhere.
            errorEvent.setValue(new ErrorHandler(
                    app.getString(R.string.saving_device_error), v ->
                    DialogUtil.showOkDialog(v.getContext(),
                            app.getString(R.string.error),
                            app.getString(R.string.err_device_saved))
                    ));
            return;
        }
        // If settings are not loaded yet, a new Settings holding only the device is saved.
        if (settings == null)
            settings = new Settings();
        /* Se il dispositivo è già impostato, viene salvato solo se differente, altrimenti esce per evitare scritture inutili nel DB */
        if (settings.getDeviceAddress()!=null && settings.getDeviceAddress().equals(connectedDev.getAddress()))
            return;
        // This changes the object held by the settings LiveData in place before saving it.
        settings.setDeviceAddress(connectedDev.getAddress());
        settings.setDeviceName(connectedDev.getName());
        setRepo.saveSettings(settings);
    }

    @Override
    public void onStartDisconnecting() { connectionState.postValue(ConnectionState.DISCONNECTING); }

    @Override
    public void onDisconnected() {
        connectionState.postValue(ConnectionState.IDLE);
        // The reconnect flag is consumed once. requestConnection(true) clears the saved device
        // before asking the UI to connect.
        if(reconnect) {
            if(Looper.myLooper() == Looper.getMainLooper())
                requestConnection(true);
            else
                mainHandler.post(() -> requestConnection(true)); //requestConnection usa setValue, va eseguito sul main thread
            reconnect = false;
        }
    }

    @Override
    public void onError(ConnectionOrchestrator.OrchestratorError oError) {
        // Every orchestrator error brings the state back to IDLE, whatever the type.
        connectionState.postValue(ConnectionState.IDLE);

        // A null code becomes -1 because switching on a null Integer throws NullPointerException.
        // -1 matches no case, so FTMS_ERROR falls to its default message.
        if (oError.code == null)
            oError.code = -1;
        Integer code = oError.code;

        switch (oError.type) {
            case SCAN_FAILED -> errorEvent.postValue(new ErrorHandler(app.getString(R.string.ble_scan_failed)));
            case DEVICE_NOT_FOUND -> {
                /* nessuna azione */
            }
            case DISCONNECTED -> {
                // Only code 1 shows a message; any other disconnect code is silent.
                switch (code) {
                    case 1 -> errorEvent.postValue(new ErrorHandler(app.getString(R.string.no_data_rower), v ->
                            DialogUtil.showOkDialog(v.getContext(),
                                    app.getString(R.string.how_to_resolve),
                                    app.getString(R.string.err_disconnected_sol))));
                }
            }
            case FTMS_ERROR -> {
                // An FTMS error also withdraws the pending UI connection request.
                requestConnection.postValue(false);
                switch (code) {
                    case BluetoothGatt.GATT_READ_NOT_PERMITTED -> errorEvent.postValue(new ErrorHandler(app.getString(R.string.reading_not_allowed)));
                    case BluetoothGatt.GATT_CONNECTION_TIMEOUT -> errorEvent.postValue(new ErrorHandler(app.getString(R.string.connection_timeout)));
                    case 22 -> errorEvent.postValue(new ErrorHandler(app.getString(R.string.android_disconnected)));
                    case BluetoothGatt.GATT_CONNECTION_CONGESTED -> errorEvent.postValue(new ErrorHandler(app.getString(R.string.communication_congestion)));
                    case 19 -> errorEvent.postValue(new ErrorHandler(app.getString(R.string.writing_not_allowed)));
                    // GATT_WRITE_NOT_PERMITTED (3) and 19 share one message, as do
                    // GATT_CONNECTION_TIMEOUT (147) and 34.
                    case BluetoothGatt.GATT_WRITE_NOT_PERMITTED -> errorEvent.postValue(new ErrorHandler(app.getString(R.string.writing_not_allowed)));
                    case 62 -> errorEvent.postValue(new ErrorHandler(app.getString(R.string.connecting_process_error)));
                    case 133 -> errorEvent.postValue(new ErrorHandler(app.getString(R.string.inconsistent_connection), v ->
                            DialogUtil.showTwoOptDialog(v.getContext(),
                                    app.getString(R.string.how_to_resolve),
                                    app.getString(R.string.err_133),
                                    app.getString(R.string.ok),
                                    null, app.getString(R.string.impostazioni_bluetooth),
                                    () -> v.getContext().startActivity(new Intent("android.settings.BLUETOOTH_SETTINGS"))
                            )));
                    case 34 -> errorEvent.postValue(new ErrorHandler(app.getString(R.string.connection_timeout)));
                    default -> errorEvent.postValue(new ErrorHandler(app.getString(R.string.connection_error), v ->
                            DialogUtil.showCopyableDialog(v, app.getString(R.string.error), oError.message)
                    ));
                }
            }
            // Any other error type shows the generic message, with the orchestrator's text in a
            // copyable dialog.
            default -> errorEvent.postValue(new ErrorHandler(app.getString(R.string.something_went_wrong), v ->
                    DialogUtil.showCopyableDialog(v, app.getString(R.string.error), oError.message)
            ));
        }
    }

    // Sessione
    @Override
    public void onRowingData(RowerData d) {
        // Data is dropped while no session is running.
        if(Boolean.FALSE.equals(sessionRunning.getValue()))
            return;

        // Data received while paused is still added to the session, only flagged as paused; d
        // itself is changed.
        if (Boolean.TRUE.equals(sessionPaused.getValue()))
            d.setPaused(true);

        // setGenericError posts, so this path works from any thread.
        if (currentSession.getValue() == null) {
            setGenericError("currentSession is null");
            return;
        }

        currentSession.getValue().add(new RowerData(d));
        // A first sample above the stroke-rate threshold is not kept, which leaves nothing to show.
        if (currentSession.getValue().getDataList().isEmpty()) return;
        UiRowerData currTmp = new UiRowerData(currentSession.getValue().getLastParams());
        Log.d(TAG, "data processed: " + currTmp);
        uiRowerData.postValue(currTmp);
    }

    /**
     * LiveData che notifica ogni valore una sola volta agli observer.
     */
    public static class SingleLiveEvent<T> extends MutableLiveData<T> {

        /**
         * One flag serves all observers. With several observers, only the first to run receives
         * each value. Observers added with observeForever bypass the flag and receive every value.
         */
        private final AtomicBoolean pending = new AtomicBoolean(false);

        @Override
        public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
            super.observe(owner, t -> {
                if (pending.compareAndSet(true, false)) {
                    observer.onChanged(t);
                }
            });
        }

        @Override
        public void setValue(T value) {
            pending.set(true);
            super.setValue(value);
        }

        @Override
        public void postValue(T value) {
            pending.set(true);
            super.postValue(value);
        }

        /**
         * call must run on the main thread; asyncCall works from any thread. Observers receive
         * null as the payload.
         */
        public void call() {
            setValue(null);
        }

        public void asyncCall() {
            postValue(null);
        }
    }
}

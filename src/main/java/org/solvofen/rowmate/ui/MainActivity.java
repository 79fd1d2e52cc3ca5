package org.solvofen.rowmate.ui;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;

import androidx.activity.EdgeToEdge;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.solvofen.rowmate.R;
import org.solvofen.rowmate.ui.fragments.ConnectionBottomSheet;
import org.solvofen.rowmate.utils.ViewModelUtil;
import org.solvofen.rowmate.viewmodel.RowerViewModel;

public class MainActivity extends AppCompatActivity {
    ActivityResultLauncher<Intent> mLncEnableBle; //enable bluetooth launcher
    ActivityResultLauncher<Intent> mLncPosSet; //position setting intent launcher
    ActivityResultLauncher<String[]> mLncBlePrm; //Bluetooth launcher
    ActivityResultLauncher<Intent> mLncOverlay; //Overlay launcher
    BluetoothAdapter mBleAdp; //Bluetooth adapter
    NavController mNavCtr; //Navigation controller of the nav host fragment
    BottomNavigationView mNavBar; //The main activity's navigation bar
    private BroadcastReceiver mBondRcv; //Broadcast receiver for bond state
    ArrayList<RowerViewModel.PermissionType> mRequestPermList; //List of permissions to be requested
    ConnectionBottomSheet mConnSheet;
    View mRootView;
    RowerViewModel mViewModel;
    final String TAG = "MainActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_main);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            // The bottom inset is not applied, so the content reaches under the bottom system bar.
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, 0);
            return insets;
        });
        // Root content view, used as the anchor for every Snackbar.
        mRootView = findViewById(android.R.id.content);
        // Launchers must be registered before the activity reaches STARTED, so this stays in
        // onCreate.
        setLaunchers();
        // Null on a device without Bluetooth; the ENABLE_BLE check allows for that.
        mBleAdp = BluetoothAdapter.getDefaultAdapter();
        // The ViewModel must exist before setObservers and setNavigation use it.
        setMVVMcomponents();
        // A recreated activity gets the result of a launcher that the previous one started; the
        // list of that step is the last one the ViewModel asked for.
        List<RowerViewModel.PermissionType> pendingPerms = mViewModel.getRequestPermissionsEvent().peek();
        if (savedInstanceState != null && pendingPerms != null) mRequestPermList = new ArrayList<>(pendingPerms);
        setObservers();
        // mNavCtr is set here after the observers are added. LiveData delivers only once the
        // activity is started, so the status observer runs after this.
        setNavigation();
        manageBondReceiver();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver is always registered in onCreate, so this unregister is always paired with
        // it.
        unregisterReceiver(mBondRcv);
    }

    /**
     * Shows/hides the navigation bar
     * @param visible true to make it visible
     */
    public void setBottomNavBarVisible(boolean visible) {
        mNavBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Initializes the activity result launchers for handling permissions,
     * such as Bluetooth, location, and overlay permissions.
     */
    private void setLaunchers() {
        // The enable-Bluetooth result goes to the ActivityResult overload of
        // handlePermissionLauncherResult; the permission launcher uses the Map overload.
        mLncEnableBle = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::handlePermissionLauncherResult);
        mLncPosSet = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::handleEnableLocationLauncherResult);
        // Also used for the location permission request.
        mLncBlePrm = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), this::handlePermissionLauncherResult);
        mLncOverlay = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::handleOverlayLauncherResult);
    }

    /**
     * Sets viewModel
     */
    private void setMVVMcomponents() {
        mViewModel = ViewModelUtil.getViewModel(getApplication());
    }

    /**
     * Sets the necessary observers for various events.
     * This includes observing connection requests, permission requests, errors, and session
     * save/delete events.
     */
    private void setObservers() {
        //Observes the connection request
        mViewModel.getRequestConnection().observe(this, this::setConnectionSheet);

        // Observes permission requests to show the UI dialog
        // when lifecycle is resumed
        mViewModel.getRequestPermissionsEvent().observe(this, permissions -> {
            // Check if the activity is resumed (visible)
            if (!getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                // If not yet visible (e.g., during rotation),
                // we add an observer for when resumed
                getLifecycle().addObserver(new DefaultLifecycleObserver() {

                    @Override
                    public void onResume(LifecycleOwner owner) {
                        // Remove the observer immediately to avoid re-calling on subsequent events
                        getLifecycle().removeObserver(this);

                        // Now consume the pending event safely
                        if (mViewModel.getRequestPermissionsEvent().consumeIfResumed(MainActivity.this)) {
                            // Uses the permission list captured from the emission that arrived
                            // before the activity was resumed.
                            handlePermissions(permissions);
                        }
                    }
                });
            } else {
                // If the activity is already visible (normal use case)
                // consume the event and handle permissions
                if (mViewModel.getRequestPermissionsEvent().consumeIfResumed(MainActivity.this)) {
                    handlePermissions(permissions);
                }
            }
        });

        //Observers error events
        mViewModel.getErrorEvent().observe(this, errorHandler -> {
            // Error events without a handler show nothing.
            if (errorHandler != null) {
                errorHandler.getSnackbar(mRootView).show();
            }
        });

        // Observers session saved event
        mViewModel.getSessionSavedEvent().observe(this, success ->
                Snackbar.make(mRootView, R.string.session_saved, Snackbar.LENGTH_SHORT).show());

        // Observers session deleted event
        mViewModel.getSessionDeletedEvent().observe(this, success ->
                Snackbar.make(mRootView, R.string.session_deleted, Snackbar.LENGTH_SHORT).show());

        mViewModel.getServiceStatus().observe(this, status -> {
            // Each handled status is reset to IDLE, because LiveData replays its last value to a
            // new observer, for example after rotation, and would otherwise navigate or request a
            // connection again.
            if (status == RowerViewModel.ServiceStatus.STOPPED_SESSION_RECORDED) {
                mNavCtr.navigate(R.id.sessionSummaryFragment); //navigate to the summary page
                mViewModel.setServiceStatus(RowerViewModel.ServiceStatus.IDLE);
            } else if (status == RowerViewModel.ServiceStatus.REQUEST_CONNECTION) {
                mViewModel.requestConnection(); //request a connection because we are recording a session
                mViewModel.setServiceStatus(RowerViewModel.ServiceStatus.IDLE);
            }
        });
    }

    /**
     * Handles the LiveData connection requested flag from the RowerViewModel to display or dismiss
     * the ConnectionBottomSheet based on the given boolean value.
     *
     * @param toDisplay A boolean flag indicating whether the ConnectionBottomSheet should be displayed (true)
     *                  or dismissed (false).
     */
    private void setConnectionSheet(boolean toDisplay){
        // Fragment transactions cannot complete on an activity that is finishing or destroyed, so
        // a late connection event is dropped here.
        if (isFinishing() || isDestroyed()) return;
        if (toDisplay){
            if (mConnSheet == null || !mConnSheet.isVisible()){
                if (mConnSheet == null){
                    mConnSheet = new ConnectionBottomSheet();
                }
                mConnSheet.show(getSupportFragmentManager(),"conn_sheet");
            }
        }
        else{
            if (mConnSheet != null){
                mConnSheet.dismiss();
                // Dropped so the next display request builds a new sheet.
                mConnSheet = null;
            }
        }
    }

    /**
     * Initializes the bottom navigation bar and associates it
     * with the navigation host fragment.
     */
    private void setNavigation(){
        mNavBar = findViewById(R.id.bnv_navBar);
        NavHostFragment frgNavHost = (NavHostFragment)getSupportFragmentManager().findFragmentById(R.id.frm_navHost);
        if (frgNavHost == null){
            // The nav bar stays unconnected to navigation when the host fragment is missing.
            mViewModel.setGenericError("frgNavHost is null");
            return;
        }
        mNavCtr = frgNavHost.getNavController();
        NavigationUI.setupWithNavController(mNavBar, mNavCtr);
    }

    /**
     * Handles the permissions requested from the ViewModel, starting from the first one in the list.
     *
     * @param permList A list of permissions to be handled.
     */
    private void handlePermissions(List<RowerViewModel.PermissionType> permList){
        // Copied so that removing the head does not change the ViewModel's list.
        mRequestPermList = new ArrayList<>(permList);

        // permList must not be empty, or get(0) throws. Only the head entry is checked per pass;
        // the ViewModel gets the list back to drive the next step.
        switch (mRequestPermList.get(0)){
            case BLE_PERMISSIONS:
                if (hasBlePermissions())
                    returnPermListToViewModel();
                else
                    requestBlePermissions();
                break;
            case LOCATION_PERMISSION:
                if (hasLocationPermission())
                    returnPermListToViewModel();
                else
                    requestLocationPermission();
                break;
            case OVERLAY:
                if (hasOverlayPermission())
                    returnPermListToViewModel();
                else
                    requestOverlayPermissions();
                break;
            case ENABLE_BLE:
                // A null adapter counts as Bluetooth not enabled and leads to the enable request.
                if (mBleAdp != null && mBleAdp.isEnabled())
                    returnPermListToViewModel();
                else
                    requestEnableBle();
                break;
            case ENABLE_LOCATION:
                if (isLocationEnabled())
                    returnPermListToViewModel();
                else
                    requestEnableLocation();
                break;
        }
    }

    /**
     * Checks if the necessary Bluetooth permissions have been granted.
     *
     * @return true if permissions are granted, otherwise false.
     */
    private boolean hasBlePermissions(){
        // From Android 12, scanning and connecting need BLUETOOTH_SCAN and BLUETOOTH_CONNECT.
        // Earlier versions need fine location for Bluetooth scanning.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
            return checkSelfPermission(Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED &&
            checkSelfPermission(Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED;
        }
        else{
            return checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        }
    }

    /**
     * Checks whether the location permission is granted.
     *
     * @return true if location permission is granted, false otherwise
     */
    private boolean hasLocationPermission()
    {
        return checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Checks if the location services are enabled.
     *
     * @return true if location signal is active, false otherwise
     */
    private boolean isLocationEnabled() {
        LocationManager lcm = (LocationManager) getSystemService(LOCATION_SERVICE);
        // Either the GPS or the network provider being on counts as location enabled.
        return lcm.isProviderEnabled(LocationManager.GPS_PROVIDER) || lcm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * Check if drawing over other apps permission is granted.
     *
     * @return true if drawing over other apps permission is granted, false otherwise
     */
    private boolean hasOverlayPermission(){
        return Settings.canDrawOverlays(this);
    }

    /**
     * Requests necessary Bluetooth permissions from the user.
     */
    private void requestBlePermissions(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            mLncBlePrm.launch(new String[]{
                    Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_CONNECT
            });
        else
            mLncBlePrm.launch(new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION
            });
    }

    /**
     * Requests Location permission from the user.
     */
    private void requestLocationPermission(){
        mLncBlePrm.launch(new String[]{Manifest.permission.ACCESS_FINE_LOCATION});
    }

    /**
     * Requests overlay permissions from the user, typically by redirecting to the settings
     */
    private void requestOverlayPermissions(){
        Intent intent = new Intent(
                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + getPackageName()));
        mLncOverlay.launch(intent);
    }

    /**
     * Requests to enable Bluetooth via an activity launcher.
     */
    private void requestEnableBle() {
        Intent bleLncIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        mLncEnableBle.launch(bleLncIntent);
    }

    /**
     * Requests to enable location services via an activity launcher
     */
    private void requestEnableLocation(){
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        mLncPosSet.launch(intent);
    }

    /**
     * Removes the first permission from the list of permissions to be requested (mRequestPermList) and
     * returns the updated list to the ViewModel. This method is called after handling a permission and
     * ensures that the permission request process continues for the remaining permissions in the list.
     */
    private void returnPermListToViewModel(){
        // The head entry was already satisfied, so it is dropped before handing the rest back; an
        // empty list here would throw.
        mRequestPermList.remove(0);
        mViewModel.onPermissionResult(mRequestPermList);
        // Cleared only on this granted path, which launches nothing. When a launcher is started
        // instead, the field stays set so the result handlers can pass it back.
        mRequestPermList = null;
    }

    /**
     * Handles the result of the enable Bluetooth launcher, reporting the result to the ViewModel.
     * If the result is not RESULT_OK, an error is set.
     *
     * @param result The result from the activity launcher.
     */
    private void handlePermissionLauncherResult(ActivityResult result){
        // The enable-Bluetooth dialog returns RESULT_OK only when the user turns Bluetooth on; any
        // other code ends the connection workflow.
        if (result.getResultCode() != RESULT_OK){
            mViewModel.stopConnWorkflow();
            mViewModel.setError(getString(R.string.permission_denied));
        }
        else{
            mViewModel.recreateConnectionOrchestrator();
            // Unlike returnPermListToViewModel, the head entry is still in the list here, so the
            // ViewModel receives the step that was just requested.
            mViewModel.onPermissionResult(mRequestPermList);
        }
    }

    /**
     * Handles the result of the permission launcher for multiple permission requests,
     * reporting the permission result to the ViewModel. If any permission is denied, an error is set.
     *
     * @param result A map containing the results of multiple permissions.
     */
    private void handlePermissionLauncherResult(Map<String, Boolean> result){
        // A single denied permission aborts the whole request. An empty result map never enters
        // the loop and is handled as granted.
        for (Boolean permission : result.values()){
            if (!permission){
                mViewModel.stopConnWorkflow();
                mViewModel.setError(getString(R.string.permission_denied));
                return;
            }
        }
        mViewModel.recreateConnectionOrchestrator();
        mViewModel.onPermissionResult(mRequestPermList);
    }

    /**
     * Handles the result of the activity launcher when enabling location services is requested.
     *
     * @param result The result from the launcher.
     */
    private void handleEnableLocationLauncherResult(ActivityResult result){
        // The result code is not used; whether location is on is read again from both providers.
        LocationManager lcm = (LocationManager) getSystemService(LOCATION_SERVICE);
        boolean isGpsEnabled = lcm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean isNetworkEnabled = lcm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (!isGpsEnabled && !isNetworkEnabled){
            mViewModel.stopConnWorkflow();
            mViewModel.setError(getString(R.string.location_not_active));
        }
        else{
            mViewModel.recreateConnectionOrchestrator();
            mViewModel.onPermissionResult(mRequestPermList);
        }
    }

    /**
     * Handles the result of the overlay permission launcher and reports the result to the ViewModel.
     * If permission is denied, an error is set.
     *
     * @param activityResult The result from the launcher.
     */
    private void handleOverlayLauncherResult(ActivityResult activityResult){
        // The overlay screen's result code is likewise ignored and the permission is checked
        // directly. On denial only the permission workflow is stopped, and the connection
        // orchestrator is not recreated on success.
        if (!Settings.canDrawOverlays(this)) {
            mViewModel.stopPermWorkflow();
            mViewModel.setError(getString(R.string.overlay_permission_denied));
        }
        else{
            mViewModel.onPermissionResult(mRequestPermList);
        }
    }

    /**
     * Opens the BroadcastReceiver to communicate the outcomes of pairings.
     */
    private void manageBondReceiver(){
        mBondRcv = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action)) {
                    BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    // A missing state extra yields ERROR, which matches no case and is ignored.
                    int bondState = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.ERROR);
                    if (device == null) {
                        mViewModel.setGenericError("device is null");
                        return;
                    }

                    switch (bondState) {
                        case BluetoothDevice.BOND_BONDING:
                            // Pairing in corso
                            Log.d(TAG, "Bonding in corso con " + device.getAddress());
                            Snackbar.make(mRootView, getString(R.string.pairing_in_progress), Snackbar.LENGTH_LONG).show();
                            break;

                        case BluetoothDevice.BOND_BONDED:
                            // Pairing completato con successo
                            Log.d(TAG, "Bonding completato con " + device.getAddress());
                            Snackbar.make(mRootView, getString(R.string.pairing_successfully, device.getName()), Snackbar.LENGTH_SHORT).show();
                            break;

                        // BOND_NONE covers both a failed pairing and a removed bond; both are
                        // reported as a failure.
                        case BluetoothDevice.BOND_NONE:
                            // Pairing fallito o disconnesso
                            Log.d(TAG, "Bonding fallito con " + device.getAddress());
                            mViewModel.onBondFailed(device);
                            break;
                    }
                }
            }
        };

        // Registra il BroadcastReceiver per ascoltare i cambiamenti di stato del pairing
        registerReceiver(mBondRcv, new IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED));
    }
}

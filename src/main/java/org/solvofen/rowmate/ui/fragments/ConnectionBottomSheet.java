/*
 * Shows a bottom sheet that lists Bluetooth devices from the shared RowerViewModel and lets the
 * user start a scan or tap a device to connect. When the view model's connection state is IDLE, it
 * also tries a direct connection to the device address kept in the settings. The device list and
 * the connection state arrive through LiveData observed with the view lifecycle. Once the state
 * becomes CONNECTED, a dismissal is posted on the main looper one second later. However the sheet
 * is closed, onDismiss calls requestConnectionProcessed on the view model.
 */
package org.solvofen.rowmate.ui.fragments;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import org.solvofen.rowmate.R;
import org.solvofen.rowmate.adapters.DevicesRcyAdapter;
import org.solvofen.rowmate.bluetooth.ConnectionOrchestrator;
import org.solvofen.rowmate.data.Settings;
import org.solvofen.rowmate.databinding.FragmentBottomsheetConnectionBinding;
import org.solvofen.rowmate.utils.ViewModelUtil;
import org.solvofen.rowmate.viewmodel.RowerViewModel;

public class ConnectionBottomSheet extends BottomSheetDialogFragment {

    private static final String TAG = ConnectionBottomSheet.class.getSimpleName();

    /**
     * Built in onCreate, so one adapter serves every view this fragment creates; a tapped row is
     * handed straight to RowerViewModel.connectTo.
     */
    private DevicesRcyAdapter mAdpDevices;

    private FragmentBottomsheetConnectionBinding mBinding;
    private RowerViewModel mViewModel;

    /**
     * Tied to the main looper, so the delayed dismissal always runs on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    // State loss is allowed: the sheet may close after the activity has saved its state.
    private final Runnable mDismissTask = this::dismissAllowingStateLoss;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(true);

        mViewModel = ViewModelUtil.getViewModel(requireActivity().getApplication());

        mAdpDevices = new DevicesRcyAdapter(mViewModel::connectTo);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentBottomsheetConnectionBinding.inflate(inflater, container, false);
        mBinding.setViewModel(mViewModel);
        // Using the view lifecycle owner stops binding updates after onDestroyView, even though
        // the fragment instance can outlive its view.
        mBinding.setLifecycleOwner(getViewLifecycleOwner());
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        mBinding.rcyDeviceList.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.rcyDeviceList.setAdapter(mAdpDevices);
        mBinding.btnScan.setOnClickListener(v -> mViewModel.startScan());

        setObservables();

        //Tentativo di connessione diretta
        if (mViewModel.getConnectionState().getValue() == RowerViewModel.ConnectionState.IDLE) {

            // Reached only when the state is IDLE; any other state skips the direct attempt. With
            // no settings object or no saved address, onViewCreated ends here and the user must
            // scan by hand.
            Settings settings = mViewModel.getSettingsValue();
            if (settings == null || settings.getDeviceAddress() == null) return;

            try {
                // getRemoteDevice builds a device from the saved address without scanning. It
                // throws for a malformed address, and getDefaultAdapter returns null where there
                // is no Bluetooth; the catch below handles both cases.
                BluetoothDevice dv = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(settings.getDeviceAddress());
                if (dv != null) {
                    Log.d(TAG, "Connessione diretta...");
                    // Takes the same connectTo path as a tapped row, with a DiscoveredDevice built
                    // from the address alone and 0 and null as its other arguments.
                    mViewModel.connectTo(new ConnectionOrchestrator.DiscoveredDevice(dv, 0, null)); //Connessione diretta
                }
            } catch (Exception e) {
                // An exception without a message is not logged, but every failure still reports
                // the generic error through setError.
                if (e.getMessage() != null) Log.e(TAG, e.getMessage());
                mViewModel.setError(getString(R.string.something_went_wrong));
            }

        }
    }

    @Override
    public void onDestroyView() {
        // A dismissal still pending would run on a sheet that has left its activity.
        mHandler.removeCallbacks(mDismissTask);
        super.onDestroyView();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs for every way the sheet closes: swipe, outside tap, back, or the delayed dismissal
        // task.
        mViewModel.requestConnectionProcessed();
    }

    private void setObservables() {
        // Each emitted device list replaces the one the adapter shows.
        mViewModel.getDevices().observe(getViewLifecycleOwner(), devices -> mAdpDevices.submitList(devices));
        mViewModel.getConnectionState().observe(getViewLifecycleOwner(), state -> {
            // Only CONNECTED schedules the close, leaving the sheet open for 1000 ms first. A
            // second CONNECTED value posts another task, and removeCallbacks in onDestroyView
            // clears all of them.
            if (state == RowerViewModel.ConnectionState.CONNECTED) {
                //Chiudiamo il bottomsheet
                mHandler.postDelayed(mDismissTask, 1000);

            }
        });
    }


}

/*
 * Keeps the connection bottom sheet in step with RowerViewModel's connection state, device list
 * and current device. Each observed LiveData, and the viewModel variable, sets a bit in
 * mDirtyFlags, and requestRebind later runs executeBindings. That method takes and clears those
 * bits and recomputes only the views whose inputs changed. Connection state decides the visibility
 * of the scan button, progress bar and status texts; the device list is read only while idle and
 * not scanning; the current device name fills the two status strings. executeBindings also adds
 * higher bits to its local copy to record which branch each value took.
 */
package org.solvofen.rowmate.databinding;

import android.bluetooth.BluetoothDevice;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import org.solvofen.rowmate.BR;
import org.solvofen.rowmate.R;
import org.solvofen.rowmate.adapters.AnimationBindingAdapters;
import org.solvofen.rowmate.bluetooth.ConnectionOrchestrator;
import org.solvofen.rowmate.viewmodel.RowerViewModel;

public class FragmentBottomsheetConnectionBindingImpl extends FragmentBottomsheetConnectionBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Only the title has an Android id and is found through this table at index 6; the other views
    // are matched by their binding tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title, 6);
  }

  // views
  @NonNull
  private final LinearLayout rootLayout;

  // ViewModel live data
  // vm.devices
  private static final int FIELD_VMDEVICES = 0;

  // vm.connectionState
  private static final int FIELD_VMCONNECTIONSTATE = 1;

  // vm.connectionState
  private static final int FIELD_VMCONNECTIONSTATE1 = 2;

  // vm.currentDevice
  private static final int FIELD_VMCURRENTDEVICE = 3;

  /**
   * Bits 0x1 to 0x8 follow the four LiveData slots, 0x10 marks a new view model and 0x20 a full
   * refresh. Starting at -1 marks everything dirty until the constructor's invalidateAll sets the
   * value to 0x20.
   */
  private long mDirtyFlags = -1L;

  public FragmentBottomsheetConnectionBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 7 is the number of bound views: the root at index 0 plus the six passed to the base
    // constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private FragmentBottomsheetConnectionBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // 4 is the number of LiveData slots and matches the FIELD_ constants 0 to 3. The view indexes
    // here must match the tags in the layout.
    super(bindingComponent, root, 4
      , (android.widget.Button) bindings[1]
      , (android.widget.ProgressBar) bindings[2]
      , (androidx.recyclerview.widget.RecyclerView) bindings[5]
      , (android.widget.TextView) bindings[6]
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[3]
      );
    // Clears the tags now that the views have been matched to their fields.
    this.btnScan.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.prgScan.setTag(null);
    this.rcyDeviceList.setTag(null);
    this.txtConnected.setTag(null);
    this.txtConnecting.setTag(null);
    // Tags the root so the binding can be found again from its view, then marks everything dirty
    // for the first pass.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns instead of ORing, because 0x20 is part of every mask in executeBindings and
        // already forces every view to be recomputed.
        mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit, including one from a LiveData change, means executeBindings still has work
        // to do.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // BR.viewModel is the generated id of the viewModel variable, the same id that setViewModel
    // passes to notifyPropertyChanged.
    if (BR.viewModel == variableId) {
      setViewModel((org.solvofen.rowmate.viewmodel.RowerViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable org.solvofen.rowmate.viewmodel.RowerViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // 0x10 is in every mask in executeBindings, so a new view model re-reads and re-registers
        // all of its LiveData.
        mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot that was passed to updateLiveDataRegistration; a true return tells
    // the base class the binding became dirty.
    switch (localFieldId) {
      case FIELD_VMDEVICES :
        return onChangeViewModelDevices((androidx.lifecycle.LiveData<java.util.List<org.solvofen.rowmate.bluetooth.ConnectionOrchestrator.DiscoveredDevice>>) object, fieldId);
      case FIELD_VMCONNECTIONSTATE :
        return onChangeViewModelConnectionState((androidx.lifecycle.LiveData<org.solvofen.rowmate.viewmodel.RowerViewModel.ConnectionState>) object, fieldId);
      case FIELD_VMCONNECTIONSTATE1 :
        return onChangeViewModelConnectionState1((androidx.lifecycle.LiveData<org.solvofen.rowmate.viewmodel.RowerViewModel.ConnectionState>) object, fieldId);
      case FIELD_VMCURRENTDEVICE :
        return onChangeViewModelCurrentDevice((androidx.lifecycle.MutableLiveData<android.bluetooth.BluetoothDevice>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelDevices(androidx.lifecycle.LiveData<java.util.List<org.solvofen.rowmate.bluetooth.ConnectionOrchestrator.DiscoveredDevice>> ViewModelDevices, int fieldId) {
    // Only a change reported for BR._all marks the slot dirty; any other field id returns false.
    if (fieldId != BR._all) {
      return false;
    }
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    return true;
  }
  private boolean onChangeViewModelConnectionState(androidx.lifecycle.LiveData<org.solvofen.rowmate.viewmodel.RowerViewModel.ConnectionState> ViewModelConnectionState, int fieldId) {
    if (fieldId != BR._all) {
      return false;
    }
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    return true;
  }
  private boolean onChangeViewModelConnectionState1(androidx.lifecycle.LiveData<org.solvofen.rowmate.viewmodel.RowerViewModel.ConnectionState> ViewModelConnectionState1, int fieldId) {
    if (fieldId != BR._all) {
      return false;
    }
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    return true;
  }
  private boolean onChangeViewModelCurrentDevice(androidx.lifecycle.MutableLiveData<android.bluetooth.BluetoothDevice> ViewModelCurrentDevice, int fieldId) {
    if (fieldId != BR._all) {
      return false;
    }
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Takes and clears the flags under the lock, so a change arriving during this pass sets new
      // bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    RowerViewModel viewModel = mViewModel;
    RowerViewModel.ConnectionState viewModelConnectionState = null;
    boolean isIdle = false;
    boolean isConnecting = false;
    boolean isScanning = false;
    int btnScanVisibility = 0;
    int txtConnectingVisibility = 0;
    int txtConnectedVisibility = 0;
    int prgScanVisibility = 0;
    int rcyDeviceListVisibility = 0;
    String viewConnectingToCurrentDevice = null;
    String viewConnectedToCurrentDevice = null;

    // 0x3b is the union of the state mask 0x33 and the current-device mask 0x38; 0x32 narrows to
    // the views that depend only on state.
    if ((dirtyFlags & 0x3bL) != 0) {
      // The state is read when the state, device list, view model or full refresh bit is set,
      // because the list's visibility also depends on the state.
      if ((dirtyFlags & 0x33L) != 0) {
        LiveData<RowerViewModel.ConnectionState> viewModelConnectionStateLiveData = null;
        if (viewModel != null) {
          // read vm.connectionState
          viewModelConnectionStateLiveData = viewModel.getConnectionState();
        }
        // Moves the connection state observer to the current LiveData. Passing null removes it.
        updateLiveDataRegistration(FIELD_VMCONNECTIONSTATE, viewModelConnectionStateLiveData);

        if (viewModelConnectionStateLiveData != null) {
          // read vm.connectionState.getValue()
          viewModelConnectionState = viewModelConnectionStateLiveData.getValue();
        }

        // Only state, view model or full refresh changes reach this block; a device-list change
        // alone leaves isIdle false here, and the 0x100000 block corrects it later.
        if ((dirtyFlags & 0x32L) != 0) {
          isIdle = viewModelConnectionState == RowerViewModel.ConnectionState.IDLE;
          isConnecting = viewModelConnectionState == RowerViewModel.ConnectionState.CONNECTING;
          boolean isConnected = viewModelConnectionState == RowerViewModel.ConnectionState.CONNECTED;
          dirtyFlags |= isIdle ? 0x200L : 0x100L;
          if ((dirtyFlags & 0x100000L) != 0) {
            dirtyFlags |= isIdle ? 0x8000L : 0x4000L;
          }
          dirtyFlags |= isConnecting ? 0x800L : 0x400L;
          dirtyFlags |= isConnected ? 0x80000L : 0x40000L;
          btnScanVisibility = isIdle ? View.VISIBLE : View.GONE;
          txtConnectingVisibility = isConnecting ? View.VISIBLE : View.GONE;
          txtConnectedVisibility = isConnected ? View.VISIBLE : View.GONE;
        }

        // Computed outside the 0x32 block, so a device-list change alone still knows whether
        // scanning forces the list to show.
        isScanning = viewModelConnectionState == RowerViewModel.ConnectionState.SCANNING;
        if ((dirtyFlags & 0x32L) != 0) {
          dirtyFlags |= isScanning ? 0x20000L : 0x10000L;
        }
        // the device list only has to be read when idle and not scanning
        if ((dirtyFlags & 0x33L) != 0) {
          // 0x100000 records that the state is not SCANNING and gates the later idle check and
          // device list read; 0x200000 records scanning.
          dirtyFlags |= isScanning ? 0x200000L : 0x100000L;
        }
      }
      if ((dirtyFlags & 0x38L) != 0) {
        MutableLiveData<BluetoothDevice> viewModelCurrentDevice = null;
        if (viewModel != null) {
          // read vm.currentDevice
          viewModelCurrentDevice = viewModel.getCurrentDevice();
        }
        updateLiveDataRegistration(FIELD_VMCURRENTDEVICE, viewModelCurrentDevice);

        BluetoothDevice currentDevice = null;
        if (viewModelCurrentDevice != null) {
          // read vm.currentDevice.getValue()
          currentDevice = viewModelCurrentDevice.getValue();
        }
        String currentDeviceName = null;
        if (currentDevice != null) {
          currentDeviceName = currentDevice.getName();
        }

        // Both strings are formatted with the device name as their argument; when there is no
        // current device, or it has no name, null is passed.
        viewConnectingToCurrentDevice = txtConnecting.getResources().getString(R.string.connecting_to, currentDeviceName);
        viewConnectedToCurrentDevice = txtConnected.getResources().getString(R.string.connected_to, currentDeviceName);
      }
    }
    // Runs only when the state was read and is not SCANNING. isIdle is recomputed because the 0x32
    // block may have been skipped. For example, with only 0x1 dirty and the state IDLE, isIdle is
    // false after the first block, becomes true here, and 0x8000 then enables the list read.
    if ((dirtyFlags & 0x100000L) != 0) {
      isIdle = viewModelConnectionState == RowerViewModel.ConnectionState.IDLE;
      if ((dirtyFlags & 0x32L) != 0) {
        dirtyFlags |= isIdle ? 0x200L : 0x100L;
      }
      if ((dirtyFlags & 0x100000L) != 0) {
        dirtyFlags |= isIdle ? 0x8000L : 0x4000L;
      }
    }

    if ((dirtyFlags & 0x32L) != 0) {
      // The progress bar shows for both SCANNING and CONNECTING.
      boolean showProgress = isScanning || isConnecting;
      dirtyFlags |= showProgress ? 0x2000L : 0x1000L;
      prgScanVisibility = showProgress ? View.VISIBLE : View.GONE;
    }

    boolean showDeviceList;
    // 0x8000 is set only when the state is IDLE and not scanning, so the devices LiveData is
    // registered and read only in that case.
    if ((dirtyFlags & 0x8000L) != 0) {
      LiveData<List<ConnectionOrchestrator.DiscoveredDevice>> viewModelDevices = null;
      if (viewModel != null) {
        // read vm.devices
        viewModelDevices = viewModel.getDevices();
      }
      updateLiveDataRegistration(FIELD_VMDEVICES, viewModelDevices);

      List<ConnectionOrchestrator.DiscoveredDevice> devices = null;
      if (viewModelDevices != null) {
        // read vm.devices.getValue()
        devices = viewModelDevices.getValue();
      }
      // An empty list hides the view; a null list value does not count as empty, so showDeviceList
      // is true for null.
      showDeviceList = !(devices != null ? devices.isEmpty() : false);
    }
    else {
      showDeviceList = false;
    }
    // Forces false unless the state is IDLE and not scanning, whatever the list holds.
    if ((dirtyFlags & 0x100000L) == 0 || !isIdle) {
      showDeviceList = false;
    }

    // While SCANNING the list is shown even if it is empty or was not read.
    if ((dirtyFlags & 0x33L) != 0) {
      if (isScanning) {
        showDeviceList = true;
      }
      dirtyFlags |= showDeviceList ? 0x80L : 0x40L;
      rcyDeviceListVisibility = showDeviceList ? View.VISIBLE : View.GONE;
    }

    // Each group of views is updated only when its mask matches, and visibility goes through
    // AnimationBindingAdapters.setAnimatedVisibility.
    if ((dirtyFlags & 0x32L) != 0) {
      AnimationBindingAdapters.setAnimatedVisibility(this.btnScan, btnScanVisibility);
      AnimationBindingAdapters.setAnimatedVisibility(this.prgScan, prgScanVisibility);
      AnimationBindingAdapters.setAnimatedVisibility(this.txtConnected, txtConnectedVisibility);
      AnimationBindingAdapters.setAnimatedVisibility(this.txtConnecting, txtConnectingVisibility);
    }
    if ((dirtyFlags & 0x33L) != 0) {
      AnimationBindingAdapters.setAnimatedVisibility(this.rcyDeviceList, rcyDeviceListVisibility);
    }
    // Both status texts are set together because they share the current device name.
    if ((dirtyFlags & 0x38L) != 0) {
      TextViewBindingAdapter.setText(this.txtConnected, viewConnectedToCurrentDevice);
      TextViewBindingAdapter.setText(this.txtConnecting, viewConnectingToCurrentDevice);
    }
  }
}

/*
 * Keeps the rower screen in step with its click handler and view model by recording changed inputs
 * as bits in mDirtyFlags. Setters and LiveData change callbacks set bits and request a rebind.
 * executeBindings then snapshots and clears the bits under the object's lock. Using masks of those
 * bits, it reads the view model's running, paused and rower-data LiveData, registers them for
 * observation, and pushes only the affected listeners, icon, numbers and texts to the views. The
 * flag-mapping comment at the end names each bit, and two small listener classes forward button
 * clicks to the handler.
 */
package org.solvofen.rowmate.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;

import org.solvofen.rowmate.BR;
import org.solvofen.rowmate.R;
import org.solvofen.rowmate.clickhandlers.RowerDataViewClickHandler;
import org.solvofen.rowmate.ui.views.ExpandableIconButton;
import org.solvofen.rowmate.ui.views.GaugeView;
import org.solvofen.rowmate.ui.views.HeartRateView;
import org.solvofen.rowmate.ui.views.OdometerView;
import org.solvofen.rowmate.ui.views.SingleDataView;
import org.solvofen.rowmate.viewmodel.RowerViewModel;
import org.solvofen.rowmate.viewmodel.UiRowerData;

public class ViewRowerDataBindingImpl extends ViewRowerDataBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 10 of the bindings array is filled by looking up R.id.res_space. mapBindings is asked
    // for 11 slots, indexes 0 to 10, and index 0 is the root ConstraintLayout.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.res_space, 10);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  /**
   * The listener objects are cached and reused across rebinds, so a new click handler only changes
   * their target instead of creating new listeners.
   */
  private ViewRowerDataBindingImpl.OnClickListenerImpl mRecordSessionListener;
  private ViewRowerDataBindingImpl.OnClickListenerImpl1 mStopSessionListener;

  public ViewRowerDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private ViewRowerDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 3 is the number of LiveData slots watched through updateLiveDataRegistration: 0 is running,
    // 1 is paused and 2 is rower data. The casts assume each bindings index holds that view type.
    super(bindingComponent, root, 3
        , (MaterialButton) bindings[9]
        , (ExpandableIconButton) bindings[8]
        , (GaugeView) bindings[1]
        , (HeartRateView) bindings[5]
        , (OdometerView) bindings[2]
        , (FrameLayout) bindings[10]
        , (SingleDataView) bindings[7]
        , (SingleDataView) bindings[3]
        , (SingleDataView) bindings[4]
        , (SingleDataView) bindings[6]
        );
    // Tags are cleared once the views have been mapped, so the views hold no leftover tag values.
    this.btnRecordSession.setTag(null);
    this.btnStopSession.setTag(null);
    this.gaugeView.setTag(null);
    this.heartRateView.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.odometerView.setTag(null);
    this.viewElapsedTime.setTag(null);
    this.viewPace.setTag(null);
    this.viewPower.setTag(null);
    this.viewTotalEnergy.setTag(null);
    // setRootTag ties this binding to the root view, so a later DataBindingUtil lookup on the root
    // finds this instance.
    setRootTag(root);
    // Forces a first full bind, so the views show "-" and zeros even before any variable is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x20 is flag 5, and every top-level mask below includes it: 0x28 = 0x20|0x8, 0x33 =
      // 0x20|0x10|0x2|0x1, and 0x34 = 0x20|0x10|0x4. A full invalidation therefore refreshes the
      // listeners, the icon and every data view.
      mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit means a rebind is pending. After construction this is at least 0x20 until the
      // first executeBindings clears it.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // BR.clickHandler and BR.viewModel are the same ids that the setters pass to
    // notifyPropertyChanged. Any other id returns false and changes nothing.
    if (BR.clickHandler == variableId) {
      setClickHandler((RowerDataViewClickHandler) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((RowerViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setClickHandler(@Nullable RowerDataViewClickHandler ClickHandler) {
    this.mClickHandler = ClickHandler;
    synchronized(this) {
      // Bit 0x8 only falls within mask 0x28, so a new handler rewires the two buttons without
      // re-reading the view model.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.clickHandler);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable RowerViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x10 falls within masks 0x33 and 0x34, so a new view model re-reads running state,
      // pause state and rower data and re-registers their LiveData.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateLiveDataRegistration. Returning true tells the base
    // class that a rebind is needed, and an unknown slot returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelSessionRunning((LiveData<Boolean>) object, fieldId);
      case 1 :
        return onChangeViewModelSessionPaused((LiveData<Boolean>) object, fieldId);
      case 2 :
        return onChangeViewModelUiRowerData((LiveData<UiRowerData>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelSessionRunning(LiveData<Boolean> ViewModelSessionRunning, int fieldId) {
    // Only a BR._all notification marks the field dirty. Any other field id returns false and
    // leaves the flags alone.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelSessionPaused(LiveData<Boolean> ViewModelSessionPaused, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          // Bit 0x2 falls within mask 0x33, so a pause change recomputes the record button icon.
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelUiRowerData(LiveData<UiRowerData> ViewModelUiRowerData, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          // Bit 0x4 falls within mask 0x34, so a data change refreshes the seven data views but
          // not the icon or listeners.
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared together under the lock. A setter that runs during the
      // rest of this pass sets fresh bits for the next pass instead of having them wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String viewPowerViewPowerValueText = null;
    String viewTotalEnergyViewTotalEnergyValueText = null;
    int heartRateViewHeartRateViewBpm = 0;
    int odometerViewOdometerViewValue = 0;
    int gaugeViewGaugeViewValue = 0;
    String viewElapsedTimeViewElapsedTimeValueText = null;
    String viewPaceViewPaceValueText = null;
    LiveData<Boolean> viewModelSessionRunning = null;
    // The handler and view model are read once into locals, so the whole pass uses one consistent
    // pair.
    RowerDataViewClickHandler clickHandler = mClickHandler;
    Drawable btnRecordSessionIcon = null;
    boolean viewModelSessionPausedGetValue = false;
    UiRowerData viewModelUiRowerDataGetValue = null;
    String paceValue = null;
    Drawable sessionPausedIcon = null;
    String powerValue = null;
    boolean pacePaceInstantNotNull = false;
    boolean powerPowerInstantNotNull = false;
    boolean totalEnergyTotalEnergyNotNull = false;
    boolean elapsedTimeElapsedTimeNotNull = false;
    LiveData<Boolean> viewModelSessionPaused = null;
    String totalEnergyValue = null;
    OnClickListenerImpl recordSessionListener = null;
    OnClickListenerImpl1 stopSessionListener = null;
    boolean viewModelSessionRunningGetValue = false;
    RowerViewModel viewModel = mViewModel;
    Integer heartRateIntValue = null;
    Integer strokeRateIntValue = null;
    Integer distanceIntValue = null;
    LiveData<UiRowerData> viewModelUiRowerData = null;
    String elapsedTimeValue = null;

    if ((dirtyFlags & 0x28L) != 0) {

        // With a null handler both listeners stay null. The buttons then receive null listeners
        // below, which removes any previous ones.
        if (clickHandler != null) {
            // read clickHandler::onBtnRecordSession
            recordSessionListener = (((mRecordSessionListener == null) ? (mRecordSessionListener = new OnClickListenerImpl()) : mRecordSessionListener).setValue(clickHandler));
            // read clickHandler::onBtnCloseSession
            stopSessionListener = (((mStopSessionListener == null) ? (mStopSessionListener = new OnClickListenerImpl1()) : mStopSessionListener).setValue(clickHandler));
        }
    }
    if ((dirtyFlags & 0x33L) != 0) {


        if (viewModel != null) {
            // read ViewModel.sessionRunning()
            viewModelSessionRunning = viewModel.getSessionRunning();
        }
        // Registration runs even when the LiveData is null, so the observer of a previous view
        // model's running LiveData is dropped.
        updateLiveDataRegistration(0, viewModelSessionRunning);


        if (viewModelSessionRunning != null) {
            // read ViewModel.sessionRunning().getValue()
            viewModelSessionRunningGetValue = safeUnbox(viewModelSessionRunning.getValue());
        }
        // Running sets 0x20000, which is the only way into the pause lookup further down. Not
        // running sets 0x10000 instead.
        if((dirtyFlags & 0x33L) != 0) {
            if(viewModelSessionRunningGetValue) {
                    dirtyFlags |= 0x20000L;
            }
            else {
                    dirtyFlags |= 0x10000L;
            }
        }
    }
    if ((dirtyFlags & 0x34L) != 0) {

            if (viewModel != null) {
                // read ViewModel.uiRowerData()
                viewModelUiRowerData = viewModel.getUiRowerData();
            }
            // Slot 2 is registered here, so later changes to the rower data call
            // onChangeViewModelUiRowerData.
            updateLiveDataRegistration(2, viewModelUiRowerData);


            if (viewModelUiRowerData != null) {
                // read ViewModel.uiRowerData().getValue()
                viewModelUiRowerDataGetValue = viewModelUiRowerData.getValue();
            }


            // A null rower data value leaves every field null. For example, a null heartRateInt
            // becomes bpm 0 via safeUnbox, and a null paceInstant makes the pace text "-".
            if (viewModelUiRowerDataGetValue != null) {
                // read ViewModel.uiRowerData.getValue().paceInstant
                paceValue = viewModelUiRowerDataGetValue.paceInstant;
                // read ViewModel.uiRowerData.getValue().powerInstant
                powerValue = viewModelUiRowerDataGetValue.powerInstant;
                // read ViewModel.uiRowerData.getValue().heartRateInt
                heartRateIntValue = viewModelUiRowerDataGetValue.heartRateInt;
                // read ViewModel.uiRowerData.getValue().totalEnergy
                totalEnergyValue = viewModelUiRowerDataGetValue.totalEnergy;
                // read ViewModel.uiRowerData.getValue().strokeRateInt
                strokeRateIntValue = viewModelUiRowerDataGetValue.strokeRateInt;
                // read ViewModel.uiRowerData.getValue().distanceInt
                distanceIntValue = viewModelUiRowerDataGetValue.distanceInt;
                // read ViewModel.uiRowerData.getValue().elapsedTime
                elapsedTimeValue = viewModelUiRowerDataGetValue.elapsedTime;
            }


            // read ViewModel.uiRowerData.getValue().paceInstant != null
            pacePaceInstantNotNull = (paceValue) != (null);
            // read ViewModel.uiRowerData.getValue().powerInstant != null
            powerPowerInstantNotNull = (powerValue) != (null);
            // safeUnbox(ViewModel.uiRowerData.getValue().heartRateInt)
            heartRateViewHeartRateViewBpm = safeUnbox(heartRateIntValue);
            // read ViewModel.uiRowerData.getValue().totalEnergy != null
            totalEnergyTotalEnergyNotNull = (totalEnergyValue) != (null);
            // safeUnbox(ViewModel.uiRowerData.getValue().strokeRateInt)
            gaugeViewGaugeViewValue = safeUnbox(strokeRateIntValue);
            // safeUnbox(ViewModel.uiRowerData.getValue().distanceInt)
            odometerViewOdometerViewValue = safeUnbox(distanceIntValue);
            // read ViewModel.uiRowerData.getValue().elapsedTime != null
            elapsedTimeElapsedTimeNotNull = (elapsedTimeValue) != (null);
            // These bits only record which side of each null test was taken. The texts below are
            // chosen from the boolean locals.
            if((dirtyFlags & 0x34L) != 0) {
                if(pacePaceInstantNotNull) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x34L) != 0) {
                if(powerPowerInstantNotNull) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0x34L) != 0) {
                if(totalEnergyTotalEnergyNotNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x34L) != 0) {
                if(elapsedTimeElapsedTimeNotNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
    }

    if ((dirtyFlags & 0x34L) != 0) {

            // missing values are shown as "-"
            viewTotalEnergyViewTotalEnergyValueText = ((totalEnergyTotalEnergyNotNull) ? (totalEnergyValue) : ("-"));
            // For example, elapsedTime "12:30" is shown as is, and a null elapsedTime shows "-".
            viewElapsedTimeViewElapsedTimeValueText = ((elapsedTimeElapsedTimeNotNull) ? (elapsedTimeValue) : ("-"));
            viewPaceViewPaceValueText = ((pacePaceInstantNotNull) ? (paceValue) : ("-"));
            viewPowerViewPowerValueText = ((powerPowerInstantNotNull) ? (powerValue) : ("-"));
    }
    // This block runs only when the running check set 0x20000. When the session is not running,
    // the paused LiveData is neither read nor registered in this pass.
    if ((dirtyFlags & 0x20000L) != 0) {

            if (viewModel != null) {
                // read ViewModel.sessionPaused()
                viewModelSessionPaused = viewModel.getSessionPaused();
            }
            updateLiveDataRegistration(1, viewModelSessionPaused);


            if (viewModelSessionPaused != null) {
                // read ViewModel.sessionPaused().getValue()
                viewModelSessionPausedGetValue = safeUnbox(viewModelSessionPaused.getValue());
            }
            if((dirtyFlags & 0x20000L) != 0) {
                // safeUnbox above maps a null pause value to false, which selects the ic_pause
                // icon.
                if(viewModelSessionPausedGetValue) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


            // read ViewModel.sessionPaused().getValue() ? @drawable/ic_play : @drawable/ic_pause
            sessionPausedIcon = ((viewModelSessionPausedGetValue) ? (AppCompatResources.getDrawable(btnRecordSession.getContext(), R.drawable.ic_play)) : (AppCompatResources.getDrawable(btnRecordSession.getContext(), R.drawable.ic_pause)));
    }
    // Example: running false gives ic_play whatever the pause state. Running true with paused
    // false gives ic_pause.
    if ((dirtyFlags & 0x33L) != 0) {

            // read !ViewModel.sessionRunning().getValue() ? @drawable/ic_play : sessionPaused icon
            btnRecordSessionIcon = ((!viewModelSessionRunningGetValue) ? (AppCompatResources.getDrawable(btnRecordSession.getContext(), R.drawable.ic_play)) : (sessionPausedIcon));
    }

        if ((dirtyFlags & 0x28L) != 0) {

                // The buttons are rewired only when mask 0x28 is hit, that is, on a handler change
                // or a full refresh. A view model change leaves the listeners alone.
                btnRecordSession.setOnClickListener(recordSessionListener);
                btnStopSession.setOnClickListener(stopSessionListener);
        }
        if ((dirtyFlags & 0x33L) != 0) {

            // The icon is set only on mask 0x33, so rower-data updates never reload drawables.
            this.btnRecordSession.setIcon(btnRecordSessionIcon);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Stroke rate drives the gauge, distance drives the odometer and heart rate drives the
            // heart-rate view. Each is a plain int, 0 when its source is null.
            this.gaugeView.setValue(gaugeViewGaugeViewValue);
            this.heartRateView.setBpm(heartRateViewHeartRateViewBpm);
            this.odometerView.setValue(odometerViewOdometerViewValue);
            this.viewElapsedTime.setValueText(viewElapsedTimeViewElapsedTimeValueText);
            this.viewPace.setValueText(viewPaceViewPaceValueText);
            this.viewPower.setValueText(viewPowerViewPowerValueText);
            this.viewTotalEnergy.setValueText(viewTotalEnergyViewTotalEnergyValueText);
        }
  }

  // Listener Stub Implementations
  public static class OnClickListenerImpl implements View.OnClickListener {
    private RowerDataViewClickHandler value;

    /**
     * Returning null for a null handler lets executeBindings pass null to setOnClickListener. A
     * listener kept with a null value would throw NullPointerException in onClick.
     */
    public OnClickListenerImpl setValue(RowerDataViewClickHandler value) {
      this.value = value;
      return value == null ? null : this;
    }

    @Override
    public void onClick(View view) {
      // The record button forwards its click, with the clicked view, to the handler.
      this.value.onBtnRecordSession(view);
    }
  }

  public static class OnClickListenerImpl1 implements View.OnClickListener {
    private RowerDataViewClickHandler value;

    public OnClickListenerImpl1 setValue(RowerDataViewClickHandler value) {
      // Like OnClickListenerImpl.setValue, this returns null for a null handler so that the stop
      // button gets no listener.
      this.value = value;
      return value == null ? null : this;
    }

    @Override
    public void onClick(View view) {
      // The stop button's clicks go to onBtnCloseSession on the handler.
      this.value.onBtnCloseSession(view);
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.sessionRunning()
      flag 1 (0x2L): viewModel.sessionPaused()
      flag 2 (0x4L): viewModel.uiRowerData()
      flag 3 (0x8L): clickHandler
      flag 4 (0x10L): viewModel
      flag 5 (0x20L): null
      flag 6 (0x40L): viewModel.uiRowerData.getValue().totalEnergy != null
      flag 7 (0x80L): viewModel.uiRowerData.getValue().totalEnergy != null
      flag 8 (0x100L): viewModel.uiRowerData.getValue().elapsedTime != null
      flag 9 (0x200L): viewModel.uiRowerData.getValue().elapsedTime != null
      flag 10 (0x400L): viewModel.uiRowerData.getValue().paceInstant != null
      flag 11 (0x800L): viewModel.uiRowerData.getValue().paceInstant != null
      flag 12 (0x1000L): viewModel.sessionPaused().getValue()?@drawable/ic_play:@drawable/ic_pause
      flag 13 (0x2000L): viewModel.sessionPaused().getValue()?@drawable/ic_play:@drawable/ic_pause
      flag 14 (0x4000L): viewModel.uiRowerData.getValue().powerInstant != null
      flag 15 (0x8000L): viewModel.uiRowerData.getValue().powerInstant != null
      flag 16 (0x10000L): !viewModel.sessionRunning().getValue()?@drawable/ic_play:...
      flag 17 (0x20000L): !viewModel.sessionRunning().getValue()?@drawable/ic_play:...
    flag mapping end*/
}

/*
 * Binds a rower view model and a click handler to a layout with a record button, a stop button, a
 * gauge, a heart-rate view and an odometer. Setters and LiveData change callbacks set bits in the
 * shared mDirtyFlags mask under the object's lock and then request a rebind. executeBindings takes
 * a snapshot of that mask, clears it, reads only the values whose bits are set and pushes them
 * into the views. The record button icon depends on two LiveData values: sessionRunning chooses
 * between a play icon and a pause-dependent icon, and sessionPaused is read only when running is
 * true.
 */
package org.solvofen.rowmate.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.solvofen.rowmate.BR;
import org.solvofen.rowmate.R;

/**
 * Passes 3 as the local field count to the superclass, one slot each for the LiveData values that
 * onFieldChange handles as ids 0 to 2.
 */
public class ViewRowerDataBindingPortImpl extends ViewRowerDataBinding  {

    /**
     * No included layouts, so mapBindings has no nested bindings to build.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the view id res_space to binding index 6, so mapBindings puts that FrameLayout at
     * bindings[6] even though no expression is bound to it.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.res_space, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private OnClickListenerImpl recordClickListener;
    /**
     * Both listener objects are created once, on the first pass with a non-null handler, and are
     * reused after that; later rebinds only swap the handler they forward to.
     */
    @Nullable
    private OnClickListenerImpl1 closeClickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewRowerDataBindingPortImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots hold the root ConstraintLayout at index 0, the bound widgets at 1 to 5 and
        // res_space at 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewRowerDataBindingPortImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (org.solvofen.rowmate.ui.views.ExpandableIconButton) bindings[4]
            , (org.solvofen.rowmate.ui.views.GaugeView) bindings[1]
            , (org.solvofen.rowmate.ui.views.HeartRateView) bindings[3]
            , (org.solvofen.rowmate.ui.views.OdometerView) bindings[2]
            , (android.widget.FrameLayout) bindings[6]
            , null
            , null
            , null
            , null
            );
        // The tags were only needed so mapBindings could find these views, so each one is cleared
        // after mapping.
        this.btnRecordSession.setTag(null);
        this.btnStopSession.setTag(null);
        this.gaugeView.setTag(null);
        this.heartRateView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.odometerView.setTag(null);
        // Links the root view to this binding so a later lookup or bind on the same root finds
        // this instance.
        setRootTag(root);
        // Sets the invalidate-all bit so the first executeBindings runs every branch.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x20 instead of OR-ing it in. Pending bits are not lost, because 0x20 is
                // part of every mask executeBindings tests (0x28, 0x37, 0x32, 0x35).
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from any setter or field change until the next executeBindings sets the mask back
        // to zero.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.clickHandler and BR.viewModel are the ids the setters pass to notifyPropertyChanged.
        // Any other id returns false and stores nothing.
        if (BR.clickHandler == variableId) {
            setClickHandler((org.solvofen.rowmate.clickhandlers.RowerDataViewClickHandler) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((org.solvofen.rowmate.viewmodel.RowerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable org.solvofen.rowmate.clickhandlers.RowerDataViewClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // Bit 0x8 is in mask 0x28 only, so a new handler rebuilds and reattaches the click
            // listeners without touching the views' data.
            mDirtyFlags |= 0x8L;
        }
        // Notifies observers of this binding's own bindable property before the views are
        // refreshed.
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable org.solvofen.rowmate.viewmodel.RowerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in masks 0x32 and 0x35, so a new view model re-reads uiRowerData and
            // sessionRunning and moves their observers to the new LiveData objects. It is not in
            // 0x28, so the listeners stay as they are.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is sessionPaused, 1 is
        // uiRowerData and 2 is sessionRunning. The result is true only when a dirty bit was set.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSessionPaused((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelUiRowerData((androidx.lifecycle.LiveData<org.solvofen.rowmate.viewmodel.UiRowerData>) object, fieldId);
            case 2 :
                return onChangeViewModelSessionRunning((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSessionPaused(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelSessionPaused, int fieldId) {
        // Only fieldId BR._all marks the field dirty. Any other id returns false and schedules
        // nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x1 is inside mask 0x35, so a paused change re-runs the sessionRunning
                    // branch, and only that branch can reach the sessionPaused read.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUiRowerData(androidx.lifecycle.LiveData<org.solvofen.rowmate.viewmodel.UiRowerData> ViewModelUiRowerData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 is only in masks 0x32 and 0x37, so a new rower data value updates
                    // the gauge, heart rate and odometer without recomputing the icon.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSessionRunning(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelSessionRunning, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x4 falls in mask 0x35, so a running change recomputes the record button
                    // icon.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the mask under the lock means a change that arrives while the views
        // are updating sets fresh bits and asks for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The handler and view model are read once into locals, so this whole pass works from one
        // consistent pair.
        org.solvofen.rowmate.clickhandlers.RowerDataViewClickHandler clickHandler = mClickHandler;
        androidx.lifecycle.LiveData<org.solvofen.rowmate.viewmodel.UiRowerData> viewModelUiRowerData = null;
        java.lang.Integer viewModelUiRowerDataStrokeRateInt = null;
        java.lang.Integer viewModelUiRowerDataHeartRateInt = null;
        java.lang.Integer viewModelUiRowerDataDistanceInt = null;
        org.solvofen.rowmate.viewmodel.RowerViewModel viewModel = mViewModel;
        android.graphics.drawable.Drawable androidxAppcompatContentResResourcesGetDrawableBtnRecordSessionGetContextIcDrawablePlayIcDrawablePause = null;
        int androidxDatabindingViewDataBindingSafeUnboxUiRowerDataStrokeRateIntegerValue3 = 0;
        int androidxDatabindingViewDataBindingSafeUnboxUiRowerDataDistanceIntegerValue4 = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelSessionRunning5 = false;
        int androidxDatabindingViewDataBindingSafeUnboxUiRowerDataHeartRateIntegerValue6 = 0;
        boolean viewModelSessionPausedGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelSessionPaused = null;
        org.solvofen.rowmate.viewmodel.UiRowerData viewModelUiRowerDataGetValue = null;
        java.lang.Boolean viewModelSessionPausedGetValue1 = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelSessionRunning = null;
        OnClickListenerImpl clickHandlerOnBtnRecordSession = null;
        OnClickListenerImpl1 clickHandlerOnBtnCloseSession = null;

        // Mask 0x28 means the click handler changed or everything was invalidated. A null handler
        // leaves both listener locals null, so the setOnClickListener calls further down clear the
        // buttons' listeners.
        if ((dirtyFlags & 0x28L) != 0) {
            // listeners are only created for a non-null click handler
            if (clickHandler != null) {
                if (this.recordClickListener == null) {
                    this.recordClickListener = new OnClickListenerImpl();
                }
                // setValue returns the same cached instance, now forwarding to the current
                // handler.
                clickHandlerOnBtnRecordSession = this.recordClickListener.setValue(clickHandler);
                if (this.closeClickListener == null) {
                    this.closeClickListener = new OnClickListenerImpl1();
                }
                clickHandlerOnBtnCloseSession = this.closeClickListener.setValue(clickHandler);
            }
        }
        // 0x37 is the union of 0x32 and 0x35, so this outer test lets through every case the two
        // inner branches handle.
        if ((dirtyFlags & 0x37L) != 0) {



            if ((dirtyFlags & 0x32L) != 0) {

                    // read viewModel.uiRowerData
                    viewModelUiRowerData = viewModel != null ? viewModel.getUiRowerData() : null;
                    // Moves the slot-1 observer to the current LiveData. A null view model passes
                    // null, which leaves the slot observing nothing.
                    updateLiveDataRegistration(1, viewModelUiRowerData);


                    // read viewModel.uiRowerData.getValue()
                    viewModelUiRowerDataGetValue = viewModelUiRowerData != null ? viewModelUiRowerData.getValue() : null;

                    if ((dirtyFlags & 0x32L) != 0) {
                        // When there is no view model or no value yet, the boxed locals stay null
                        // and safeUnbox turns them into 0. For example, an empty uiRowerData shows
                        // 0 on the gauge, the heart-rate view and the odometer.
                        if (viewModelUiRowerDataGetValue != null) {
                            // read viewModel.uiRowerData.getValue().distanceInt
                            viewModelUiRowerDataDistanceInt = viewModelUiRowerDataGetValue.distanceInt;
                            // read viewModel.uiRowerData.getValue().strokeRateInt
                            viewModelUiRowerDataStrokeRateInt = viewModelUiRowerDataGetValue.strokeRateInt;
                            // read viewModel.uiRowerData.getValue().heartRateInt
                            viewModelUiRowerDataHeartRateInt = viewModelUiRowerDataGetValue.heartRateInt;
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.uiRowerData.getValue().distanceInt)
                        androidxDatabindingViewDataBindingSafeUnboxUiRowerDataDistanceIntegerValue4 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelUiRowerDataDistanceInt);
                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.uiRowerData.getValue().strokeRateInt)
                        androidxDatabindingViewDataBindingSafeUnboxUiRowerDataStrokeRateIntegerValue3 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelUiRowerDataStrokeRateInt);
                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.uiRowerData.getValue().heartRateInt)
                        androidxDatabindingViewDataBindingSafeUnboxUiRowerDataHeartRateIntegerValue6 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelUiRowerDataHeartRateInt);
                    }
            }
            if ((dirtyFlags & 0x35L) != 0) {

                // read viewModel.sessionRunning
                viewModelSessionRunning = viewModel != null ? viewModel.getSessionRunning() : null;
                // Slot 2 is re-registered on every pass through this branch, so changes to
                // sessionRunning keep setting bit 0x4.
                updateLiveDataRegistration(2, viewModelSessionRunning);


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.sessionRunning)
                androidxDatabindingViewDataBindingSafeUnboxViewModelSessionRunning5 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSessionRunning != null ? viewModelSessionRunning.getValue() : null);

                if ((dirtyFlags & 0x35L) != 0) {
                    // These bits go only into the local copy, never into mDirtyFlags. 0x200, set
                    // when running is true, is what allows sessionPaused to be read below.
                    if (androidxDatabindingViewDataBindingSafeUnboxViewModelSessionRunning5) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }
        }
        // sessionPaused only matters while the session is running
        if ((dirtyFlags & 0x200L) != 0) {

            // read viewModel.sessionPaused
            viewModelSessionPaused = viewModel != null ? viewModel.getSessionPaused() : null;
            // Slot 0 is registered only on passes where sessionRunning is true, so before the
            // first such pass, changes to sessionPaused cause no rebind.
            updateLiveDataRegistration(0, viewModelSessionPaused);


            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.sessionPaused)
            viewModelSessionPausedGetValue1 = viewModelSessionPaused != null ? viewModelSessionPaused.getValue() : null;
            // A null LiveData or value unboxes to false, which picks the pause icon.
            viewModelSessionPausedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSessionPausedGetValue1);

            if ((dirtyFlags & 0x200L) != 0) {
                if(viewModelSessionPausedGetValue) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // read viewModelSessionPausedGetValue ? @drawable/ic_play : @drawable/ic_pause
                androidxAppcompatContentResResourcesGetDrawableBtnRecordSessionGetContextIcDrawablePlayIcDrawablePause = ((viewModelSessionPausedGetValue) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(this.btnRecordSession.getContext(), R.drawable.ic_play)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(this.btnRecordSession.getContext(), R.drawable.ic_pause)));
        }

        // The final icon, traced: running with paused false gives ic_pause, running with paused
        // true gives ic_play, and not running gives ic_play whatever paused holds.
        android.graphics.drawable.Drawable viewModelSessionRunningAndroidxAppcompatContentResResourcesGetDrawableBtnRecordSessionGetContextIcDrawablePlayIcDrawablePauseAndroidxAppcompatContentResResourcesGetDrawableBtnRecordSessionGetContextIcDrawablePlay = null;
        if ((dirtyFlags & 0x35L) != 0) {
            if(androidxDatabindingViewDataBindingSafeUnboxViewModelSessionRunning5) {
                    viewModelSessionRunningAndroidxAppcompatContentResResourcesGetDrawableBtnRecordSessionGetContextIcDrawablePlayIcDrawablePauseAndroidxAppcompatContentResResourcesGetDrawableBtnRecordSessionGetContextIcDrawablePlay = androidxAppcompatContentResResourcesGetDrawableBtnRecordSessionGetContextIcDrawablePlayIcDrawablePause;
            }
            else {
                    viewModelSessionRunningAndroidxAppcompatContentResResourcesGetDrawableBtnRecordSessionGetContextIcDrawablePlayIcDrawablePauseAndroidxAppcompatContentResResourcesGetDrawableBtnRecordSessionGetContextIcDrawablePlay = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.btnRecordSession.getContext(), R.drawable.ic_play);
            }
        }
        // Applies the listeners built above, which are null when there is no handler.
        if ((dirtyFlags & 0x28L) != 0) {

            this.btnRecordSession.setOnClickListener(clickHandlerOnBtnRecordSession);
            this.btnStopSession.setOnClickListener(clickHandlerOnBtnCloseSession);
        }
        if ((dirtyFlags & 0x35L) != 0) {

            this.btnRecordSession.setIcon(viewModelSessionRunningAndroidxAppcompatContentResResourcesGetDrawableBtnRecordSessionGetContextIcDrawablePlayIcDrawablePauseAndroidxAppcompatContentResResourcesGetDrawableBtnRecordSessionGetContextIcDrawablePlay);
        }
        // All three widgets take the unboxed ints, so none of them receives null.
        if ((dirtyFlags & 0x32L) != 0) {

            this.gaugeView.setValue(androidxDatabindingViewDataBindingSafeUnboxUiRowerDataStrokeRateIntegerValue3);
            this.heartRateView.setBpm(androidxDatabindingViewDataBindingSafeUnboxUiRowerDataHeartRateIntegerValue6);
            this.odometerView.setValue(androidxDatabindingViewDataBindingSafeUnboxUiRowerDataDistanceIntegerValue4);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private org.solvofen.rowmate.clickhandlers.RowerDataViewClickHandler value;
        /**
         * Returns null for a null handler, so a caller never attaches a listener that has nothing
         * to forward to.
         */
        public OnClickListenerImpl setValue(org.solvofen.rowmate.clickhandlers.RowerDataViewClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here in the binding's own use, because the listener is attached
            // only after setValue was given a non-null handler.
            this.value.onBtnRecordSession(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, but forwards clicks to onBtnCloseSession; it is
     * attached to btnStopSession.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private org.solvofen.rowmate.clickhandlers.RowerDataViewClickHandler value;
        public OnClickListenerImpl1 setValue(org.solvofen.rowmate.clickhandlers.RowerDataViewClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onBtnCloseSession(arg0); 
        }
    }
}
// flag mapping
//   flag 0 (0x1L): viewModel.sessionPaused
//   flag 1 (0x2L): viewModel.uiRowerData
//   flag 2 (0x4L): viewModel.sessionRunning
//   flag 3 (0x8L): clickHandler
//   flag 4 (0x10L): viewModel
//   flag 5 (0x20L): invalidate all
//   flag 6 (0x40L): viewModel.sessionPaused ? @drawable/ic_play : @drawable/ic_pause == false
//   flag 7 (0x80L): viewModel.sessionPaused ? @drawable/ic_play : @drawable/ic_pause == true
//   flag 8 (0x100L): viewModel.sessionRunning ? (paused icon) : @drawable/ic_play == false
//   flag 9 (0x200L): viewModel.sessionRunning ? (paused icon) : @drawable/ic_play == true
// flag mapping end

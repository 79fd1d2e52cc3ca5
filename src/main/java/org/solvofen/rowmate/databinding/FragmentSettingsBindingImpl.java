/*
 * Binds the settings screen's views to a RowerViewModel and a SettingsFrgClickHandler. Setters and
 * the LiveData change callback only set bits in mDirtyFlags and ask for a rebind. executeBindings
 * later takes and clears those bits under the object lock, re-reads only what the set bits cover,
 * and pushes values into the search button, filter switch and device label. The filter switch also
 * works in reverse: its checked-state listener writes the new value back into the current
 * Settings. The settings LiveData is watched through local field slot 0.
 */
package org.solvofen.rowmate.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.solvofen.rowmate.BR;
import org.solvofen.rowmate.R;

/**
 * Bit layout of mDirtyFlags used throughout: 0x1 means the settings LiveData fired, 0x2 the click
 * handler was set, 0x4 the view model was set, and 0x8 means full invalidation. 0x10 and 0x20 are
 * set on the local copy inside executeBindings to record which device-name branch was taken.
 */
public class FragmentSettingsBindingImpl extends FragmentSettingsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that carry no binding expression but are still handed to the base class get fixed
        // slots 4 to 10 in the array that mapBindings fills. Slots 0 to 3 are the root ScrollView,
        // txtDevice, btnBleSearch and swtFilter, matching the casts in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card_rower, 4);
        sViewsWithIds.put(R.id.lblDevice, 5);
        sViewsWithIds.put(R.id.card_scale, 6);
        sViewsWithIds.put(R.id.card_filter, 7);
        sViewsWithIds.put(R.id.twd_filter, 8);
        sViewsWithIds.put(R.id.card_threshold, 9);
        sViewsWithIds.put(R.id.card_permInfo, 10);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Created lazily in executeBindings and kept for the life of the binding, so a new click
     * handler only retargets this one object instead of allocating another.
     */
    private OnClickListenerImpl btnSearchClickListener;
    @Nullable
    private final androidx.databinding.InverseBindingListener swtFilterCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.settings.dataFilterOn
            //         is viewModel.settings.setDataFilterOn((boolean) callbackArg_0)
            boolean callbackArg_0 = swtFilter.isChecked();
            // viewModel
            org.solvofen.rowmate.viewmodel.RowerViewModel viewModel = mViewModel;
            // viewModel.settings
            androidx.lifecycle.LiveData<org.solvofen.rowmate.data.Settings> viewModelSettings = null;
            // viewModel.settings != null
            boolean viewModelSettingsJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.settings.getValue()
            org.solvofen.rowmate.data.Settings viewModelSettingsValue = null;
            // viewModel.settings.getValue() != null
            boolean viewModelSettingsValueJavaLangObjectNull = false;

            // Each link of viewModel.settings.getValue() is checked in turn. If any link is null
            // the toggle is dropped and nothing is written, so the switch keeps its new position
            // without it being stored.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                // viewModel.settings
                viewModelSettings = viewModel.getSettings();

                viewModelSettingsJavaLangObjectNull = (viewModelSettings) != (null);
                if (viewModelSettingsJavaLangObjectNull) {

                    // viewModel.settings.getValue()
                    viewModelSettingsValue = viewModelSettings.getValue();

                    viewModelSettingsValueJavaLangObjectNull = (viewModelSettingsValue) != (null);
                    if (viewModelSettingsValueJavaLangObjectNull) {

                        viewModelSettingsValue.setDataFilterOn(((boolean) (callbackArg_0)));
                    }
                }
            }
        }
    };

    // dirty flag
    private  long mDirtyFlags = -1L;

    public FragmentSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the 11 views of the inflated tree into an array indexed by slot, with
        // sViewsWithIds supplying the slots of views found by id. sIncludes is null, so no
        // included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, which is the settings LiveData at slot 0.
        // The remaining arguments hand each slot's view to the base class in its declared order.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.google.android.material.card.MaterialCardView) bindings[7]
            , (org.solvofen.rowmate.ui.views.ExpandableCardView) bindings[10]
            , (com.google.android.material.card.MaterialCardView) bindings[4]
            , (org.solvofen.rowmate.ui.views.ExpandableCardView) bindings[6]
            , (org.solvofen.rowmate.ui.views.ExpandableCardView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (com.google.android.material.materialswitch.MaterialSwitch) bindings[3]
            , (org.solvofen.rowmate.ui.views.TextWithDescView) bindings[8]
            , (android.widget.TextView) bindings[1]
            );
        // Tags on the bound views are cleared once the views have been collected, and setRootTag
        // then links the root view to this binding.
        this.btnBleSearch.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.swtFilter.setTag(null);
        this.txtDevice.setTag(null);
        setRootTag(root);
        // Marks everything dirty and requests the first rebind, which is also the only pass that
        // attaches swtFilter's listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR. Every mask tested in executeBindings includes 0x8, so
                // 0x8 alone re-runs every section and the other bits would add nothing.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left over, including bits set by setters or LiveData callbacks since the
            // last executeBindings, means a binding pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than the click handler and the view model returns false, meaning the
        // variable is not part of this layout.
        if (BR.clickHandler == variableId) {
            setClickHandler((org.solvofen.rowmate.clickhandlers.SettingsFrgClickHandler) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((org.solvofen.rowmate.viewmodel.RowerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickHandler(@Nullable org.solvofen.rowmate.clickhandlers.SettingsFrgClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // 0x2 reaches only the click-listener sections (mask 0xa) in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }
    public void setViewModel(@Nullable org.solvofen.rowmate.viewmodel.RowerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 reaches only the settings sections (mask 0xd), where the settings LiveData is
            // re-read and re-registered for the new view model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field: the settings LiveData registered in executeBindings.
        // Any other slot id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSettings((androidx.lifecycle.LiveData<org.solvofen.rowmate.data.Settings>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSettings(androidx.lifecycle.LiveData<org.solvofen.rowmate.data.Settings> ViewModelSettings, int fieldId) {
        switch (fieldId) {
            // A LiveData change arrives as BR._all. It sets 0x1 and returns true so a rebind
            // follows; any other field id is ignored.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a setter or LiveData callback
            // that fires while this pass runs sets fresh bits and gets its own later pass instead
            // of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field name value
        java.lang.String viewModelSettingsDeviceName = null;
        // field name value
        androidx.lifecycle.LiveData<org.solvofen.rowmate.data.Settings> viewModelSettings = null;
        // field name value
        org.solvofen.rowmate.clickhandlers.SettingsFrgClickHandler clickHandler = mClickHandler;
        // field name value
        boolean viewModelSettingsDataFilterOn = false;
        // field name value
        org.solvofen.rowmate.viewmodel.RowerViewModel viewModel = mViewModel;
        // variable name value
        boolean viewModelSettingsDeviceNameJavaLangObjectNull = false;
        // variable name value
        java.lang.String viewModelSettingsDeviceNameTxtDeviceAndroidStringNoDevice = null;
        // variable name value
        org.solvofen.rowmate.data.Settings viewModelSettingsGetValue = null;
        OnClickListenerImpl clickHandlerOnBtnSearchDevice = null;

        // 0xa = 0x2 | 0x8, so the button listener is recomputed only when the click handler
        // changed or on full invalidation. With a null handler the local stays null and the button
        // ends up with no click listener.
        if ((dirtyFlags & 0xaL) != 0) {

                if (clickHandler != null) {
                    // read clickHandler::onBtnSearchDevice
                    clickHandlerOnBtnSearchDevice = (((this.btnSearchClickListener == null) ? (this.btnSearchClickListener = new OnClickListenerImpl()) : this.btnSearchClickListener).setValue(clickHandler));
                }
        }
        // 0xd = 0x1 | 0x4 | 0x8, so a settings change, a new view model or full invalidation each
        // re-read the settings chain.
        if ((dirtyFlags & 0xdL) != 0) {

                    // read viewModel.settings
                    viewModelSettings = viewModel != null ? viewModel.getSettings() : null;

                    // Moves the slot 0 observation to the current LiveData, or to null when the
                    // view model or its settings is null. Later settings changes then come back
                    // through onFieldChange.
                    updateLiveDataRegistration(0, viewModelSettings);

                    // read viewModel.settings.getValue()
                    viewModelSettingsGetValue = viewModelSettings != null ? viewModelSettings.getValue() : null;

                // With no Settings value, the device name stays null and the filter flag stays
                // false. The label then falls back to the no-device text and the switch is
                // unchecked.
                if (viewModelSettingsGetValue != null) {
                    // read viewModel.settings.getValue().getDeviceName()
                    viewModelSettingsDeviceName = viewModelSettingsGetValue.getDeviceName();
                    // read viewModel.settings.getValue().isDataFilterOn()
                    viewModelSettingsDataFilterOn = viewModelSettingsGetValue.isDataFilterOn();
                }

                    // read viewModel.settings.getValue().getDeviceName() != null
                    viewModelSettingsDeviceNameJavaLangObjectNull = (viewModelSettingsDeviceName) != (null);
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelSettingsDeviceNameJavaLangObjectNull) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

                // fall back to the "no device" text when no device name is stored
                viewModelSettingsDeviceNameTxtDeviceAndroidStringNoDevice = ((viewModelSettingsDeviceNameJavaLangObjectNull) ? (viewModelSettingsDeviceName) : (txtDevice.getResources().getString(R.string.no_device)));
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            // Pushes the filter flag into the switch and the resolved text into the label. For
            // example, a Settings with a null device name and the filter on gives a checked switch
            // and the no_device string.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.swtFilter, viewModelSettingsDataFilterOn);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDevice, viewModelSettingsDeviceNameTxtDeviceAndroidStringNoDevice);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // Installs the cached listener, or null to remove any listener when there is no click
            // handler.
            this.btnBleSearch.setOnClickListener(clickHandlerOnBtnSearchDevice);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only under 0x8, which only invalidateAll sets, so the checked-change listener
            // is attached once rather than on every rebind. No plain OnCheckedChangeListener is
            // passed, only the inverse-binding callback.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.swtFilter, (android.widget.CompoundButton.OnCheckedChangeListener)null, swtFilterCheckedAttrChanged);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private org.solvofen.rowmate.clickhandlers.SettingsFrgClickHandler value;
        public OnClickListenerImpl setValue(org.solvofen.rowmate.clickhandlers.SettingsFrgClickHandler value) {
            this.value = value;
            // Returning null for a null handler lets executeBindings pass the result straight to
            // setOnClickListener, which clears the button's listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to the handler last given to setValue. The listener is only
            // installed after setValue returned it for a non-null handler.
            this.value.onBtnSearchDevice(arg0);
        }
    }
}

/*
 * Binds the threshold section both ways. viewModel.settings is observed as LiveData and its
 * thresholdSpm is written into the text input; edits to the input are parsed back and stored into
 * the current Settings value. The view model and click handler setters raise separate dirty bits.
 * executeBindings uses bit masks to redo only what changed: the info button listener, the text
 * value, or the text watcher installed once. The settings LiveData is registered as local field 0,
 * and its changes arrive through onFieldChange.
 */
package org.solvofen.rowmate.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.solvofen.rowmate.BR;
import org.solvofen.rowmate.clickhandlers.SettingsFrgClickHandler;

public class ViewSectionThresholdBindingImpl extends ViewSectionThresholdBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private ViewSectionThresholdBindingImpl.OnClickListenerImpl mClickHandlerOnBtnThresholdInfoAndroidViewViewOnClickListener;
    /**
     * Runs on each text change once the watcher is installed. Every link of the chain (view model,
     * settings LiveData, current Settings) is null-checked, so an edit made before a view model
     * with a settings value is bound is dropped. The value is written into the Settings object in
     * place; no new LiveData value is posted.
     */
    private androidx.databinding.InverseBindingListener editTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.settings.thresholdSpm
            //         is viewModel.settings.setThresholdSpm((float) callbackArg_0)
            float callbackArg_0 = org.solvofen.rowmate.adapters.SettingsFrgBindingAdapters.getFloat(editText);
            // viewModel.settings != null
            boolean viewModelSettingsJavaLangObjectNull = false;
            // viewModel.settings.getValue()
            org.solvofen.rowmate.data.Settings viewModelSettings = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            org.solvofen.rowmate.viewmodel.RowerViewModel viewModel = mViewModel;
            // viewModel.settings
            androidx.lifecycle.LiveData<org.solvofen.rowmate.data.Settings> viewModelSettings1 = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelSettings1 = viewModel.getSettings();

                viewModelSettingsJavaLangObjectNull = (viewModelSettings1) != (null);
                if (viewModelSettingsJavaLangObjectNull) {




                    // getValue returns whatever the LiveData currently holds, which is null if no
                    // value has been set yet.
                    viewModelSettings = viewModelSettings1.getValue();


                    if (viewModelSettings != null) {
                        // Example: if getFloat returns 24.0, setThresholdSpm(24.0f) is called on
                        // the Settings object the LiveData holds.
                        viewModelSettings.setThresholdSpm(((float) (callbackArg_0)));
                    }
                }
            }
        }
    };

    public ViewSectionThresholdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root ConstraintLayout, 1 the text input and 2 the info button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewSectionThresholdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the count of observable fields, the settings LiveData watched as local field 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            );
        this.btnThresholdInfo.setTag(null);
        this.editText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x8, the bit for no variable. 0x8 lies inside both the 0xa and 0xd
                // masks and is the only bit that installs the text watcher, so the watcher is
                // added on the first pass and after each invalidateAll.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than the click handler and the view model returns false.
        if (BR.clickHandler == variableId) {
            setClickHandler((SettingsFrgClickHandler) variable);
        }
        else if (BR.viewModel == variableId) {
            // A value of the wrong type throws ClassCastException at the cast.
            setViewModel((org.solvofen.rowmate.viewmodel.RowerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Raises 0x2, which only the 0xa mask tests, so a new handler rewires the button without
     * rewriting the text.
     */
    public void setClickHandler(@Nullable SettingsFrgClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }
    /**
     * Raises 0x4, which only the 0xd mask tests. The settings LiveData is fetched and registered
     * again and the text is rewritten; the click listener is left alone.
     */
    public void setViewModel(@Nullable org.solvofen.rowmate.viewmodel.RowerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only registered field; any other id returns false and requests no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSettings((androidx.lifecycle.LiveData<org.solvofen.rowmate.data.Settings>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSettings(androidx.lifecycle.LiveData<org.solvofen.rowmate.data.Settings> ViewModelSettings, int fieldId) {
        switch (fieldId) {
            // A fieldId of BR._all reports a whole-value change. It sets flag 0 and returns true,
            // which requests a rebind.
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
            // Copying and clearing under the lock keeps a bit raised during this pass for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SettingsFrgClickHandler clickHandler = mClickHandler;
        float viewModelSettingsThresholdSpm = 0;
        org.solvofen.rowmate.viewmodel.RowerViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<org.solvofen.rowmate.data.Settings> viewModelSettings = null;
        org.solvofen.rowmate.data.Settings viewModelSettingsGetValue = null;
        ViewSectionThresholdBindingImpl.OnClickListenerImpl clickHandlerOnBtnThresholdInfoAndroidViewViewOnClickListener = null;

        // 0xa is bit 1 (click handler) or bit 3 (first bind). With a null handler the listener
        // stays null, and the button's listener is cleared below.
        if ((dirtyFlags & 0xaL) != 0) {



                if (clickHandler != null) {
                    // read clickHandler::onBtnThresholdInfo
                    clickHandlerOnBtnThresholdInfoAndroidViewViewOnClickListener = (((mClickHandlerOnBtnThresholdInfoAndroidViewViewOnClickListener == null) ? (mClickHandlerOnBtnThresholdInfoAndroidViewViewOnClickListener = new ViewSectionThresholdBindingImpl.OnClickListenerImpl()) : mClickHandlerOnBtnThresholdInfoAndroidViewViewOnClickListener).setValue(clickHandler));
                }
        }
        // 0xd is bit 0 (LiveData changed), bit 2 (view model replaced) or bit 3. Example: after
        // setViewModel(vm) the flags are 0x4. 0x4 & 0xa is 0, so the listener is skipped; 0x4 &
        // 0xd is 0x4, so the settings are read again.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.settings
                    viewModelSettings = viewModel.getSettings();
                }
                // Registers the current LiveData as local field 0, replacing any earlier one;
                // passing null when the view model or its settings is missing stops observing.
                updateLiveDataRegistration(0, viewModelSettings);


                if (viewModelSettings != null) {
                    // read viewModel.settings.getValue()
                    viewModelSettingsGetValue = viewModelSettings.getValue();
                }


                // If any link in the chain is null, thresholdSpm keeps its initial 0 and the input
                // is set to 0.
                if (viewModelSettingsGetValue != null) {
                    // read viewModel.settings.thresholdSpm
                    viewModelSettingsThresholdSpm = viewModelSettingsGetValue.getThresholdSpm();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.btnThresholdInfo.setOnClickListener(clickHandlerOnBtnThresholdInfoAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // setFloat writes the number into the input; its counterpart getFloat reads it back in
            // the inverse listener.
            org.solvofen.rowmate.adapters.SettingsFrgBindingAdapters.setFloat(this.editText, viewModelSettingsThresholdSpm);
        }
        // Only bit 3 reaches this call, so setters never add the watcher again. The three null
        // callbacks leave the inverse listener as the only hook.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextandroidTextAttrChanged);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private SettingsFrgClickHandler value;
        public OnClickListenerImpl setValue(SettingsFrgClickHandler value) {
            this.value = value;
            // Returns null for a null handler, so the button's listener is cleared rather than
            // pointed at nothing.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to onBtnThresholdInfo of the handler stored at the last
            // rebind.
            this.value.onBtnThresholdInfo(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.settings
        flag 1 (0x2L): clickHandler
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}

/*
 * Finds the permission section's root layout and five buttons through mapBindings, then wires each
 * button to a different SettingsFrgClickHandler method. Each button gets its own small listener
 * object, which is cached in a field and re-pointed at the current handler on every rebind.
 * Setting the handler raises a dirty bit and requests a rebind. executeBindings later copies and
 * clears the bits under the object lock and reattaches all five listeners together. While the
 * handler is null, every button is left without a listener.
 */
package org.solvofen.rowmate.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.solvofen.rowmate.BR;
import org.solvofen.rowmate.clickhandlers.SettingsFrgClickHandler;

/**
 * Binds the five permission info buttons to SettingsFrgClickHandler callbacks. The click handler
 * (variable id BR.clickHandler) is the only variable, so nothing here observes data.
 */
public class ViewSectionPermissionsBindingImpl extends ViewSectionPermissionsBinding  {

    /**
     * With both tables null, mapBindings looks for no included layouts and no views by id, so the
     * array it fills holds only the tagged views of this section.
     */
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
    private final android.widget.LinearLayout mboundView0;
    // variables
    private ViewSectionPermissionsBindingImpl.OnClickListenerImpl mClickHandlerOnBtnPermGeneralAndroidViewViewOnClickListener;
    /**
     * Each cached listener is created on the first bind with a non-null handler and reused after
     * that; a later rebind only swaps the handler stored inside it.
     */
    private ViewSectionPermissionsBindingImpl.OnClickListenerImpl1 mClickHandlerOnBtnPermLocAndroidViewViewOnClickListener;
    private ViewSectionPermissionsBindingImpl.OnClickListenerImpl2 mClickHandlerOnBtnPermLocEnabledAndroidViewViewOnClickListener;
    private ViewSectionPermissionsBindingImpl.OnClickListenerImpl3 mClickHandlerOnBtnPermOverlayAndroidViewViewOnClickListener;
    private ViewSectionPermissionsBindingImpl.OnClickListenerImpl4 mClickHandlerOnBtnPermBleEnabledAndroidViewViewOnClickListener;

    /**
     * mapBindings walks the inflated tree into a six-slot array: slot 0 is the root LinearLayout
     * and slots 1 to 5 are the five buttons.
     */
    public ViewSectionPermissionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewSectionPermissionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable fields, which is why onFieldChange has nothing to
        // handle. The casts assume each of slots 1 to 5 holds a MaterialButton; a layout that
        // differs fails here with ClassCastException.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            );
        // Clears the tag that let mapBindings find each view.
        this.btnBleEnabledInfo.setTag(null);
        this.btnGeneralInfo.setTag(null);
        this.btnGpsEnabledInfo.setTag(null);
        this.btnLocationInfo.setTag(null);
        this.btnOverlayInfo.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag stores this binding on the root view, so the binding can be looked up again
        // from that view.
        setRootTag(root);
        // Schedules the first bind, so every button's listener is set once even before any handler
        // is supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are replaced with 0x2, the bit that stands for no variable, rather than or-ed
        // with it. 0x2 lies inside the 0x3 mask, so the next executeBindings reattaches all five
        // listeners.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from a setter or invalidateAll until the next executeBindings, which zeroes the
        // flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Lets code that only knows a BR id set the variable. A value of the wrong type throws
     * ClassCastException at the cast, while null passes the cast and clears the handler.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.clickHandler == variableId) {
            setClickHandler((SettingsFrgClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Raises bit 0x1, which lies inside the 0x3 mask. notifyPropertyChanged tells observers of
     * this binding that clickHandler changed, and requestRebind schedules executeBindings.
     */
    public void setClickHandler(@Nullable SettingsFrgClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags in one locked step means a bit raised by a setter while
        // this pass runs survives for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SettingsFrgClickHandler clickHandler = mClickHandler;
        ViewSectionPermissionsBindingImpl.OnClickListenerImpl clickHandlerOnBtnPermGeneralAndroidViewViewOnClickListener = null;
        ViewSectionPermissionsBindingImpl.OnClickListenerImpl1 clickHandlerOnBtnPermLocAndroidViewViewOnClickListener = null;
        ViewSectionPermissionsBindingImpl.OnClickListenerImpl2 clickHandlerOnBtnPermLocEnabledAndroidViewViewOnClickListener = null;
        ViewSectionPermissionsBindingImpl.OnClickListenerImpl4 clickHandlerOnBtnPermBleEnabledAndroidViewViewOnClickListener = null;
        ViewSectionPermissionsBindingImpl.OnClickListenerImpl3 clickHandlerOnBtnPermOverlayAndroidViewViewOnClickListener = null;

        // 0x3 covers bit 0 (handler set) and bit 1 (invalidateAll). A non-null handler creates
        // each cached listener on first use and then re-points it with setValue; a null handler
        // leaves all five locals null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (clickHandler != null) {
                    // read clickHandler::onBtnPermGeneral
                    clickHandlerOnBtnPermGeneralAndroidViewViewOnClickListener = (((mClickHandlerOnBtnPermGeneralAndroidViewViewOnClickListener == null) ? (mClickHandlerOnBtnPermGeneralAndroidViewViewOnClickListener = new ViewSectionPermissionsBindingImpl.OnClickListenerImpl()) : mClickHandlerOnBtnPermGeneralAndroidViewViewOnClickListener).setValue(clickHandler));
                    // read clickHandler::onBtnPermLoc
                    clickHandlerOnBtnPermLocAndroidViewViewOnClickListener = (((mClickHandlerOnBtnPermLocAndroidViewViewOnClickListener == null) ? (mClickHandlerOnBtnPermLocAndroidViewViewOnClickListener = new ViewSectionPermissionsBindingImpl.OnClickListenerImpl1()) : mClickHandlerOnBtnPermLocAndroidViewViewOnClickListener).setValue(clickHandler));
                    // read clickHandler::onBtnPermLocEnabled
                    clickHandlerOnBtnPermLocEnabledAndroidViewViewOnClickListener = (((mClickHandlerOnBtnPermLocEnabledAndroidViewViewOnClickListener == null) ? (mClickHandlerOnBtnPermLocEnabledAndroidViewViewOnClickListener = new ViewSectionPermissionsBindingImpl.OnClickListenerImpl2()) : mClickHandlerOnBtnPermLocEnabledAndroidViewViewOnClickListener).setValue(clickHandler));
                    // read clickHandler::onBtnPermOverlay
                    clickHandlerOnBtnPermOverlayAndroidViewViewOnClickListener = (((mClickHandlerOnBtnPermOverlayAndroidViewViewOnClickListener == null) ? (mClickHandlerOnBtnPermOverlayAndroidViewViewOnClickListener = new ViewSectionPermissionsBindingImpl.OnClickListenerImpl3()) : mClickHandlerOnBtnPermOverlayAndroidViewViewOnClickListener).setValue(clickHandler));
                    // read clickHandler::onBtnPermBleEnabled
                    clickHandlerOnBtnPermBleEnabledAndroidViewViewOnClickListener = (((mClickHandlerOnBtnPermBleEnabledAndroidViewViewOnClickListener == null) ? (mClickHandlerOnBtnPermBleEnabledAndroidViewViewOnClickListener = new ViewSectionPermissionsBindingImpl.OnClickListenerImpl4()) : mClickHandlerOnBtnPermBleEnabledAndroidViewViewOnClickListener).setValue(clickHandler));
                }
        }
        // Example: after setClickHandler(null) the flags are 0x1, and 0x1 & 0x3 is non-zero. All
        // five buttons then get setOnClickListener(null), which removes any earlier listener.
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnBleEnabledInfo.setOnClickListener(clickHandlerOnBtnPermBleEnabledAndroidViewViewOnClickListener);
            this.btnGeneralInfo.setOnClickListener(clickHandlerOnBtnPermGeneralAndroidViewViewOnClickListener);
            this.btnGpsEnabledInfo.setOnClickListener(clickHandlerOnBtnPermLocEnabledAndroidViewViewOnClickListener);
            this.btnLocationInfo.setOnClickListener(clickHandlerOnBtnPermLocAndroidViewViewOnClickListener);
            this.btnOverlayInfo.setOnClickListener(clickHandlerOnBtnPermOverlayAndroidViewViewOnClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): null
    flag mapping end*/
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The handler this listener forwards to; it is replaced on each rebind that has a non-null
         * handler.
         */
        private SettingsFrgClickHandler value;
        /**
         * Returns null for a null handler, so the result can go straight to setOnClickListener and
         * clear the button.
         */
        public OnClickListenerImpl setValue(SettingsFrgClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to onBtnPermGeneral of the handler stored at the last
            // rebind.
            this.value.onBtnPermGeneral(arg0); 
        }
    }
    /**
     * OnClickListenerImpl1 to OnClickListenerImpl4 follow the same pattern, each calling a
     * different handler method: onBtnPermLoc, onBtnPermLocEnabled, onBtnPermOverlay and
     * onBtnPermBleEnabled.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private SettingsFrgClickHandler value;
        public OnClickListenerImpl1 setValue(SettingsFrgClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onBtnPermLoc(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private SettingsFrgClickHandler value;
        public OnClickListenerImpl2 setValue(SettingsFrgClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onBtnPermLocEnabled(arg0); 
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private SettingsFrgClickHandler value;
        public OnClickListenerImpl3 setValue(SettingsFrgClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onBtnPermOverlay(arg0); 
        }
    }
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private SettingsFrgClickHandler value;
        public OnClickListenerImpl4 setValue(SettingsFrgClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Which button reaches this method depends on which cached field executeBindings
            // passes to that button, not on the class name.
            this.value.onBtnPermBleEnabled(arg0); 
        }
    }
}

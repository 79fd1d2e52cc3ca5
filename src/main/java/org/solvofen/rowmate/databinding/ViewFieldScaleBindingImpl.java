/*
 * Shows a label as the hint of a TextInputLayout and a float in its edit field through
 * SettingsFrgBindingAdapters.setFloat. Each setter stores its value, sets its dirty bit under the
 * lock, notifies listeners and requests a rebind. executeBindings then takes and clears the bits
 * and writes only the views whose inputs changed. Nothing here reads text typed into the edit
 * field back into mValue.
 */
package org.solvofen.rowmate.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.solvofen.rowmate.BR;

/**
 * Label as the hint of the text input layout, value as the text of its edit field. Bits: 0x1
 * label, 0x2 value, 0x4 full rebind.
 */
public class ViewFieldScaleBindingImpl extends ViewFieldScaleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView0;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView1;

    // dirty flag
    private  long mDirtyFlags = -1L;

    public ViewFieldScaleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots: root layout (0), edit field (1).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewFieldScaleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields; the views are kept in this class's own fields.
        super(bindingComponent, root, 0);
        this.mboundView0 = (com.google.android.material.textfield.TextInputLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.textfield.TextInputEditText) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in both masks (0x5 and 0x6), so the first pass sets the hint and the
                // value.
                mDirtyFlags = 0x4L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than the label and the value returns false.
        if (BR.label == variableId) {
            setLabel((java.lang.String) variable);
        }
        else if (BR.value == variableId) {
            // Casting an Object to float unboxes a Float, so a null value throws
            // NullPointerException and a value of another type throws ClassCastException.
            setValue((float) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLabel(@Nullable java.lang.String Label) {
        this.mLabel = Label;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.label);
        super.requestRebind();
    }
    /**
     * mValue defaults to 0f, so a full rebind that runs before setValue passes 0f to setFloat.
     */
    public void setValue(float Value) {
        this.mValue = Value;
        synchronized(this) {
            // The OR runs under the same lock executeBindings uses, so a bit set during a pass is
            // kept for the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.value);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the bits and clears them atomically. A setter that runs after this sets bits
            // for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String label = mLabel;
        float value = mValue;

        // 0x5 means the label (0x1) or a full rebind (0x4). Example: setLabel alone leaves 0x1, so
        // only the hint is written and the edit field keeps its text.
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView0.setHint(label);
        }
        // 0x6 means the value (0x2) or a full rebind (0x4), so setValue alone writes only the edit
        // field.
        if ((dirtyFlags & 0x6L) != 0) {

            org.solvofen.rowmate.adapters.SettingsFrgBindingAdapters.setFloat(this.mboundView1, value);
        }
    }
}

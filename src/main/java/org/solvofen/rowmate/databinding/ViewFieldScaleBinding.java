package org.solvofen.rowmate.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base type for one scale factor field: a hint and a float, like a field of view_section_scale.
 */
public abstract class ViewFieldScaleBinding extends ViewDataBinding {
    @Bindable
    protected String mLabel;
    @Bindable
    protected float mValue;

    protected ViewFieldScaleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setLabel(@Nullable String label);

    public abstract void setValue(float value);
}

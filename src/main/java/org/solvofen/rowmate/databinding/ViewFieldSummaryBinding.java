/*
 * Declares the label and value strings of one summary row; a subclass implements the setters that
 * store them and schedule a rebind.
 */
package org.solvofen.rowmate.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base type for one label/value row of the session summary, included by fragment_session_summary.
 */
public abstract class ViewFieldSummaryBinding extends ViewDataBinding {
    @Bindable
    protected String mLabel;
    /**
     * Already formatted text, shown exactly as given.
     */
    @Bindable
    protected String mValue;

    protected ViewFieldSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setLabel(@Nullable String label);

    public abstract void setValue(@Nullable String value);
}

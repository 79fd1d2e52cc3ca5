/*
 * Declares the three text views and the two bindable variables of a session history row, along
 * with the static factories that inflate R.layout.item_session into a concrete binding. A subclass
 * maps the views from the inflated layout and implements the setters. Those setters store the
 * session and the click handler, then schedule a rebind. Callers inflate a row, set both
 * variables, and read the text views through the public final fields.
 */
package org.solvofen.rowmate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.solvofen.rowmate.R;
import org.solvofen.rowmate.clickhandlers.ItemSessionClickHandler;
import org.solvofen.rowmate.data.WorkoutSession;

/**
 * Base type for a row of the session history list.
 */
public abstract class ItemSessionBinding extends ViewDataBinding {
    @NonNull
    public final TextView txtDate;
    @NonNull
    public final TextView txtName;
    @NonNull
    public final TextView txtType;
    /**
     * Read by the subclass when it fills the texts, and again by its click listener when the card
     * is tapped.
     */
    @Bindable
    protected WorkoutSession mSession;
    @Bindable
    protected ItemSessionClickHandler mClickHandler;

    /**
     * The subclass passes the text views it mapped from the layout, in the order date, name, type.
     * _localFieldCount is the number of observable fields the binding watches.
     */
    protected ItemSessionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView txtDate, TextView txtName, TextView txtType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.txtDate = txtDate;
        this.txtName = txtName;
        this.txtType = txtType;
    }

    public abstract void setSession(@Nullable WorkoutSession session);

    public abstract void setClickHandler(@Nullable ItemSessionClickHandler clickHandler);

    @NonNull
    public static ItemSessionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the library's default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSessionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates item_session and returns the binding that the data binding
        // library maps to that layout.
        return ViewDataBinding.<ItemSessionBinding>inflateInternal(inflater, R.layout.item_session, root, attachToRoot, component);
    }
}

/*
 * Declares the binding for the history layout. inflate hands R.layout.fragment_history to data
 * binding, which returns the concrete binding made for that layout. The caller then supplies the
 * RowerViewModel through setViewModel, the one abstract method.
 */
package org.solvofen.rowmate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.solvofen.rowmate.R;
import org.solvofen.rowmate.viewmodel.RowerViewModel;

/**
 * Base type for the history screen binding: the session list and the view model variable.
 */
public abstract class FragmentHistoryBinding extends ViewDataBinding {
    /**
     * The layout's RecyclerView, assigned once by the constructor.
     */
    @NonNull
    public final RecyclerView rcyHistory;
    @Bindable
    protected RowerViewModel mViewModel;

    protected FragmentHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView rcyHistory) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rcyHistory = rcyHistory;
    }

    public abstract void setViewModel(@Nullable RowerViewModel viewModel);

    @NonNull
    public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default binding component; the four-argument form lets a caller
        // pass its own.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentHistoryBinding>inflateInternal(inflater, R.layout.fragment_history, root, attachToRoot, component);
    }
}

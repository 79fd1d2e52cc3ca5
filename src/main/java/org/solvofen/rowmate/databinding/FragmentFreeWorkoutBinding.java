/*
 * Declares the binding for the free-workout layout, with the chart and rower data views as fixed
 * fields and four bindable variables: lifecycle owner, click handler, data list and view model. A
 * concrete subclass implements the abstract setters. Each of them stores its variable here and
 * schedules a rebind, while the getters simply return the stored fields. The static factories
 * inflate R.layout.fragment_free_workout, or bind an already inflated view, through
 * ViewDataBinding. When no component is given, they use DataBindingUtil's default component.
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
import androidx.lifecycle.LifecycleOwner;

import java.util.List;

import org.solvofen.rowmate.R;
import org.solvofen.rowmate.clickhandlers.RowerDataViewClickHandler;
import org.solvofen.rowmate.data.RowerData;
import org.solvofen.rowmate.ui.views.RowerChartView;
import org.solvofen.rowmate.ui.views.RowerDataView;
import org.solvofen.rowmate.viewmodel.RowerViewModel;

public abstract class FragmentFreeWorkoutBinding extends ViewDataBinding {
    @NonNull
    public final RowerChartView chartSpm;

    @NonNull
    public final RowerDataView rowerDataView;

    /**
     * Written only by the subclass's setLifecycleOwner and read back by getLifecycleOwner below,
     * so this field, not any owner kept by the base class, is what this binding reports.
     */
    @Bindable
    protected LifecycleOwner mLifecycleOwner;

    @Bindable
    protected RowerDataViewClickHandler mRowerViewClickHandler;

    @Bindable
    protected List<RowerData> mDataList;

    @Bindable
    protected RowerViewModel mViewModel;

    /**
     * The subclass passes the two views it found in the inflated layout, so both are set before
     * any binding runs.
     */
    protected FragmentFreeWorkoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         RowerChartView chartSpm, RowerDataView rowerDataView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chartSpm = chartSpm;
        this.rowerDataView = rowerDataView;
    }

    /**
     * Redeclared abstract so the subclass, rather than the base class, decides how a new owner is
     * stored and pushed to the views.
     */
    @Override
    public abstract void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner);

    public abstract void setRowerViewClickHandler(@Nullable RowerDataViewClickHandler rowerViewClickHandler);

    public abstract void setDataList(@Nullable List<RowerData> dataList);

    public abstract void setViewModel(@Nullable RowerViewModel viewModel);

    @Nullable
    public RowerViewModel getViewModel() {
        return mViewModel;
    }

    @Nullable
    @Override
    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    @Nullable
    public RowerDataViewClickHandler getRowerViewClickHandler() {
        return mRowerViewClickHandler;
    }

    @Nullable
    public List<RowerData> getDataList() {
        return mDataList;
    }

    /**
     * Passes the default component to the four-argument overload, so both paths inflate the same
     * way.
     */
    @NonNull
    public static FragmentFreeWorkoutBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentFreeWorkoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                     boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout into root, attaching it only when attachToRoot is
        // true, and returns the binding created for that layout cast to this type.
        return ViewDataBinding.<FragmentFreeWorkoutBinding>inflateInternal(inflater, R.layout.fragment_free_workout, root, attachToRoot, component);
    }

    /**
     * With no parent, the inflated view is not attached, and the caller must add binding.getRoot()
     * to a hierarchy itself.
     */
    @NonNull
    public static FragmentFreeWorkoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentFreeWorkoutBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable Object component) {
        return ViewDataBinding.<FragmentFreeWorkoutBinding>inflateInternal(inflater, R.layout.fragment_free_workout, null, false, component);
    }

    /**
     * Binds a view that was already inflated from this layout instead of inflating a new one.
     */
    public static FragmentFreeWorkoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentFreeWorkoutBinding bind(@NonNull View view,
                                                  @Nullable Object component) {
        // The base bind looks up the binding for R.layout.fragment_free_workout, and the cast
        // narrows it to this type.
        return (FragmentFreeWorkoutBinding) bind(component, view, R.layout.fragment_free_workout);
    }
}

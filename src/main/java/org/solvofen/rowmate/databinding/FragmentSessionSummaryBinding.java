/*
 * Declares the binding for the session summary layout. Eight views are kept as fixed fields: two
 * buttons, the root ConstraintLayout and five image views. Three bindable variables hold the click
 * handler, the summary and the data list. A concrete subclass supplies the views through the
 * constructor and implements the abstract setters. The getters only return the stored fields. The
 * static factories inflate R.layout.fragment_session_summary or bind an existing view. When no
 * component is given, they use DataBindingUtil's default component.
 */
package org.solvofen.rowmate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.List;

import org.solvofen.rowmate.R;
import org.solvofen.rowmate.clickhandlers.SessionSummaryFrgClickHandler;
import org.solvofen.rowmate.data.RowerData;
import org.solvofen.rowmate.viewmodel.UiWorkoutSummary;

public abstract class FragmentSessionSummaryBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton btnDeleteSession;

    @NonNull
    public final MaterialButton btnSaveSession;

    @NonNull
    public final ConstraintLayout constraintRoot;

    @NonNull
    public final ShapeableImageView siwCardio;

    @NonNull
    public final ShapeableImageView siwEnergy;

    @NonNull
    public final ShapeableImageView siwFreeWorkout;

    @NonNull
    public final ShapeableImageView siwPerformance;

    @NonNull
    public final ShapeableImageView siwResistance;

    /**
     * Written by the subclass's setClickHandler and returned unchanged by getClickHandler.
     */
    @Bindable
    protected SessionSummaryFrgClickHandler mClickHandler;

    /**
     * Holds the summary last passed to setSummary, and stays null until one is set.
     */
    @Bindable
    protected UiWorkoutSummary mSummary;

    @Bindable
    protected List<RowerData> mDataList;

    /**
     * The subclass must pass the views in this parameter order, because each one is assigned to
     * the field of the same name.
     */
    protected FragmentSessionSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            MaterialButton btnDeleteSession, MaterialButton btnSaveSession,
                                            ConstraintLayout constraintRoot, ShapeableImageView siwCardio,
                                            ShapeableImageView siwEnergy, ShapeableImageView siwFreeWorkout,
                                            ShapeableImageView siwPerformance, ShapeableImageView siwResistance) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDeleteSession = btnDeleteSession;
        this.btnSaveSession = btnSaveSession;
        this.constraintRoot = constraintRoot;
        this.siwCardio = siwCardio;
        this.siwEnergy = siwEnergy;
        this.siwFreeWorkout = siwFreeWorkout;
        this.siwPerformance = siwPerformance;
        this.siwResistance = siwResistance;
    }

    /**
     * The setters are abstract, so only the subclass decides which views a new value updates.
     */
    public abstract void setClickHandler(@Nullable SessionSummaryFrgClickHandler clickHandler);

    public abstract void setSummary(@Nullable UiWorkoutSummary summary);

    public abstract void setDataList(@Nullable List<RowerData> dataList);

    @Nullable
    public SessionSummaryFrgClickHandler getClickHandler() {
        return mClickHandler;
    }

    @Nullable
    public UiWorkoutSummary getSummary() {
        return mSummary;
    }

    @Nullable
    public List<RowerData> getDataList() {
        return mDataList;
    }

    /**
     * Passes the default component to the four-argument overload.
     */
    @NonNull
    public static FragmentSessionSummaryBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSessionSummaryBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates into root, attaching only when attachToRoot is true, and returns the layout's
        // binding cast to this type.
        return ViewDataBinding.<FragmentSessionSummaryBinding>inflateInternal(inflater, R.layout.fragment_session_summary, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the caller must attach binding.getRoot() itself.
     */
    @NonNull
    public static FragmentSessionSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSessionSummaryBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable Object component) {
        return ViewDataBinding.<FragmentSessionSummaryBinding>inflateInternal(inflater, R.layout.fragment_session_summary, null, false, component);
    }

    /**
     * Binds a view already inflated from this layout, using the default component.
     */
    public static FragmentSessionSummaryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSessionSummaryBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind resolves the binding for R.layout.fragment_session_summary, and the cast
        // narrows it to this type.
        return (FragmentSessionSummaryBinding) bind(component, view, R.layout.fragment_session_summary);
    }
}

/*
 * Declares the typed view references and bindable variables for the fragment_training layout. It
 * also provides static factories that either inflate that layout or attach to an existing view
 * tree, and return a binding of this type.
 */
package org.solvofen.rowmate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import org.solvofen.rowmate.R;
import org.solvofen.rowmate.clickhandlers.TrainingFrgClickHandler;
import org.solvofen.rowmate.viewmodel.RowerViewModel;

public abstract class FragmentTrainingBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton btnConnect;
    @NonNull
    public final MaterialCardView btnFreeWorkout;
    @NonNull
    public final MaterialCardView btnOverlay;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ConstraintLayout motionLayout;
    @NonNull
    public final ShapeableImageView siwFreeWorkout;
    @NonNull
    public final ShapeableImageView siwOverlay;
    @Bindable
    protected RowerViewModel mViewModel;
    @Bindable
    protected TrainingFrgClickHandler mClickHandler;

    /**
     * _localFieldCount is the number of observable slots the subclass watches. The view arguments
     * come from the subclass's slot array and are stored as given.
     */
    protected FragmentTrainingBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialButton btnConnect, MaterialCardView btnFreeWorkout,
            MaterialCardView btnOverlay, ImageView imageView, ConstraintLayout motionLayout,
            ShapeableImageView siwFreeWorkout, ShapeableImageView siwOverlay) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConnect = btnConnect;
        this.btnFreeWorkout = btnFreeWorkout;
        this.btnOverlay = btnOverlay;
        this.imageView = imageView;
        this.motionLayout = motionLayout;
        this.siwFreeWorkout = siwFreeWorkout;
        this.siwOverlay = siwOverlay;
    }

    /**
     * The subclass stores the model, marks it dirty and requests a rebind; getViewModel just
     * returns that stored reference.
     */
    public abstract void setViewModel(@Nullable RowerViewModel viewModel);

    @Nullable
    public RowerViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setClickHandler(@Nullable TrainingFrgClickHandler clickHandler);

    @Nullable
    public TrainingFrgClickHandler getClickHandler() {
        return mClickHandler;
    }

    @NonNull
    public static FragmentTrainingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the app-wide default DataBindingComponent; root and attachToRoot keep
        // their usual LayoutInflater meaning.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentTrainingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.fragment_training through ViewDataBinding and returns the binding
        // built for the new view tree.
        return ViewDataBinding.<FragmentTrainingBinding>inflateInternal(inflater, R.layout.fragment_training, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentTrainingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentTrainingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null parent and false, so the new view is attached nowhere and gets no parent
        // layout parameters.
        return ViewDataBinding.<FragmentTrainingBinding>inflateInternal(inflater, R.layout.fragment_training, null, false, component);
    }

    public static FragmentTrainingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentTrainingBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up or creates the binding for a view tree from fragment_training. The cast expects
        // the view to have come from that layout.
        return (FragmentTrainingBinding)bind(component, view, R.layout.fragment_training);
    }
}

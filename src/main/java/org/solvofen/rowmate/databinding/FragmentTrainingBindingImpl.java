/*
 * Binds the training screen's views to a RowerViewModel and a TrainingFrgClickHandler. Setters and
 * LiveData callbacks record bits in mDirtyFlags and request a rebind. executeBindings snapshots
 * and clears those bits, rewires the three click listeners when the handler changes, and switches
 * which of two layouts is shown when the view model or its connection state changes. The
 * connection-state LiveData is observed through local field slot 0. The cached listener objects
 * are reused across passes and only retargeted at the current handler.
 */
package org.solvofen.rowmate.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.solvofen.rowmate.BR;
import org.solvofen.rowmate.R;

public class FragmentTrainingBindingImpl extends FragmentTrainingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the three plain views get slots by id (6 to 8). Slots 0 to 5 are the root
        // ScrollView, motionLayout, btnFreeWorkout, btnOverlay, mboundView4 and btnConnect, as the
        // constructor's casts show.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.siw_freeWorkout, 6);
        sViewsWithIds.put(R.id.siw_overlay, 7);
        sViewsWithIds.put(R.id.imageView, 8);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * The layout shown while not connected. It has no public field, so it is kept here.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView4;
    /**
     * Three cached listener objects, one per button, each forwarding to a different handler
     * method. They are created on first use and retargeted on later passes.
     */
    private OnClickListenerImpl2 connectClickListener;
    private OnClickListenerImpl freeWorkoutClickListener;
    private OnClickListenerImpl1 overlayClickListener;

    // dirty flag
    private  long mDirtyFlags = -1L;

    public FragmentTrainingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the 9 views of the tree into an array indexed by slot. sIncludes is null, so no
        // included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentTrainingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observed local fields. Slot 0 holds the connection-state LiveData
        // registered in executeBindings.
        super(bindingComponent, root, 2
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (com.google.android.material.card.MaterialCardView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[6]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[7]
            );
        // Tags are cleared on every view that was found by tag, and setRootTag then links the root
        // view to this binding.
        this.btnConnect.setTag(null);
        this.btnFreeWorkout.setTag(null);
        this.btnOverlay.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.motionLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty and requests the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is full invalidation, and every mask in executeBindings includes it, so
                // assigning it alone re-runs all sections. The other bits are 0x1 and 0x2 for the
                // two observed slots, 0x4 for the click handler and 0x8 for the view model. 0x20
                // to 0x100 only mark branches on the local copy.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means a pass is owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than the click handler and the view model returns false.
        if (BR.clickHandler == variableId) {
            setClickHandler((org.solvofen.rowmate.clickhandlers.TrainingFrgClickHandler) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((org.solvofen.rowmate.viewmodel.RowerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickHandler(@Nullable org.solvofen.rowmate.clickhandlers.TrainingFrgClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // 0x4 falls only in mask 0x14, so a new handler rewires the three buttons and leaves
            // visibility alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }
    public void setViewModel(@Nullable org.solvofen.rowmate.viewmodel.RowerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 falls only in mask 0x19, so a new view model re-reads the connection state and
            // visibility but leaves the listeners alone.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the connection-state LiveData registered in executeBindings. Slot 1 has its
        // own handler that sets 0x2, and any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelConnectionState((androidx.lifecycle.LiveData<org.solvofen.rowmate.viewmodel.RowerViewModel.ConnectionState>) object, fieldId);
            case 1 :
                return onChangeViewModelConnectionStateSecond((androidx.lifecycle.LiveData<org.solvofen.rowmate.viewmodel.RowerViewModel.ConnectionState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelConnectionState(androidx.lifecycle.LiveData<org.solvofen.rowmate.viewmodel.RowerViewModel.ConnectionState> ViewModelConnectionState, int fieldId) {
        switch (fieldId) {
            // A LiveData change arrives as BR._all. It sets 0x1 and returns true so a rebind
            // follows.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelConnectionStateSecond(androidx.lifecycle.LiveData<org.solvofen.rowmate.viewmodel.RowerViewModel.ConnectionState> ViewModelConnectionState, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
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
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock lets changes made during this pass set
            // new bits for a later pass instead of being lost.
            mDirtyFlags = 0;
        }
        int viewModelConnectionStateEqualsViewModelConnectionStateConnectedViewGONEViewVISIBLE = 0;
        // field name value
        androidx.lifecycle.LiveData<org.solvofen.rowmate.viewmodel.RowerViewModel.ConnectionState> viewModelConnectionState1 = null;
        // field name value
        org.solvofen.rowmate.clickhandlers.TrainingFrgClickHandler clickHandler = mClickHandler;
        // field name value
        boolean viewModelConnectionStateEqualsViewModelConnectionStateConnected = false;
        // field name value
        org.solvofen.rowmate.viewmodel.RowerViewModel viewModel = mViewModel;
        int viewModelConnectionStateEqualsViewModelConnectionStateConnectedViewVISIBLEViewGONE = 0;
            org.solvofen.rowmate.viewmodel.RowerViewModel.ConnectionState viewModelConnectionState3 = null;
        OnClickListenerImpl clickHandlerOnFreeWorkoutClick = null;
        OnClickListenerImpl1 clickHandlerOnOverlayClick = null;
        OnClickListenerImpl2 clickHandlerOnConnectClick = null;

        // 0x14 = 0x4 | 0x10, so this runs for a new click handler or full invalidation. With a
        // null handler all three listener locals stay null and the buttons lose their listeners.
        if ((dirtyFlags & 0x14L) != 0) {

                if (clickHandler != null) {
                    // read clickHandler::onFreeWorkoutClick
                    clickHandlerOnFreeWorkoutClick = (((this.freeWorkoutClickListener == null) ? (this.freeWorkoutClickListener = new OnClickListenerImpl()) : this.freeWorkoutClickListener).setValue(clickHandler));
                    // read clickHandler::onOverlayClick
                    clickHandlerOnOverlayClick = (((this.overlayClickListener == null) ? (this.overlayClickListener = new OnClickListenerImpl1()) : this.overlayClickListener).setValue(clickHandler));
                    // read clickHandler::onConnectClick
                    clickHandlerOnConnectClick = (((this.connectClickListener == null) ? (this.connectClickListener = new OnClickListenerImpl2()) : this.connectClickListener).setValue(clickHandler));
                }
        }
        // 0x19 = 0x1 | 0x8 | 0x10, so this runs for a connection-state change, a new view model or
        // full invalidation.
        if ((dirtyFlags & 0x19L) != 0) {

                    // read viewModel.connectionState
                    viewModelConnectionState1 = viewModel != null ? viewModel.getConnectionState() : null;

                    // Moves the slot 0 observation to the current view model's LiveData, or to
                    // null without a view model, so later state changes come back through
                    // onFieldChange.
                    updateLiveDataRegistration(0, viewModelConnectionState1);

                    // read viewModel.connectionState != null ? viewModel.connectionState.getValue() : null
                    viewModelConnectionState3 = viewModelConnectionState1 != null ? viewModelConnectionState1.getValue() : null;


                    // read viewModel.connectionState.getValue() == enum.CONNECTED

                    viewModelConnectionStateEqualsViewModelConnectionStateConnected = viewModelConnectionState3 == org.solvofen.rowmate.viewmodel.RowerViewModel.ConnectionState.CONNECTED;
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelConnectionStateEqualsViewModelConnectionStateConnected) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }
                    // read viewModel.connectionState.getValue() == enum.CONNECTED ? View.VISIBLE : View.GONE
                    viewModelConnectionStateEqualsViewModelConnectionStateConnectedViewVISIBLEViewGONE = (viewModelConnectionStateEqualsViewModelConnectionStateConnected) ? (View.VISIBLE) : (View.GONE);
                    // read viewModel.connectionState.getValue() == enum.CONNECTED ? View.GONE : View.VISIBLE
                    viewModelConnectionStateEqualsViewModelConnectionStateConnectedViewGONEViewVISIBLE = (viewModelConnectionStateEqualsViewModelConnectionStateConnected) ? (View.GONE) : (View.VISIBLE);
        }
        // batch finished
        if ((dirtyFlags & 0x14L) != 0) {

            // Each button gets its own listener object, so the three buttons call onConnectClick,
            // onFreeWorkoutClick and onOverlayClick respectively.
            this.btnConnect.setOnClickListener(clickHandlerOnConnectClick);
            this.btnFreeWorkout.setOnClickListener(clickHandlerOnFreeWorkoutClick);
            this.btnOverlay.setOnClickListener(clickHandlerOnOverlayClick);
        }
        // When connected, motionLayout shows and mboundView4 hides; otherwise the reverse. For
        // example, a null state gives mboundView4 View.VISIBLE and motionLayout View.GONE.
        if ((dirtyFlags & 0x19L) != 0) {

            // mboundView4 goes through the app's setAnimatedVisibility adapter, while motionLayout
            // has its visibility set directly.
            org.solvofen.rowmate.adapters.AnimationBindingAdapters.setAnimatedVisibility(this.mboundView4, viewModelConnectionStateEqualsViewModelConnectionStateConnectedViewGONEViewVISIBLE);
            this.motionLayout.setVisibility(viewModelConnectionStateEqualsViewModelConnectionStateConnectedViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private org.solvofen.rowmate.clickhandlers.TrainingFrgClickHandler value;
        public OnClickListenerImpl setValue(org.solvofen.rowmate.clickhandlers.TrainingFrgClickHandler value) {
            this.value = value;
            // Returning null for a null handler lets the caller pass the result straight to
            // setOnClickListener, which clears the button's listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to the handler last set; it is installed only after setValue returned it
            // for a non-null handler.
            this.value.onFreeWorkoutClick(arg0);
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, but it forwards to onOverlayClick for btnOverlay.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private org.solvofen.rowmate.clickhandlers.TrainingFrgClickHandler value;
        public OnClickListenerImpl1 setValue(org.solvofen.rowmate.clickhandlers.TrainingFrgClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onOverlayClick(arg0);
        }
    }
    /**
     * Same pattern again, forwarding to onConnectClick for btnConnect.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private org.solvofen.rowmate.clickhandlers.TrainingFrgClickHandler value;
        public OnClickListenerImpl2 setValue(org.solvofen.rowmate.clickhandlers.TrainingFrgClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onConnectClick(arg0);
        }
    }
}

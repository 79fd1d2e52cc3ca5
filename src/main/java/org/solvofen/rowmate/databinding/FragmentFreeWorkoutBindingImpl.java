/*
 * Implements the free-workout binding by tracking which variables changed in a bit mask and
 * pushing only those to the views. The dirty bits are: 0x1 lifecycle owner, 0x2 click handler, 0x4
 * data list, 0x8 view model, 0x10 full refresh. Each setter stores its value, ORs in its bit,
 * notifies observers and requests a rebind. executeBindings later takes and clears the mask under
 * the lock, then runs each view update whose mask overlaps it. The class also acts as the
 * RowerDataField listener, giving the chart the stroke rate of each row.
 */
package org.solvofen.rowmate.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import org.solvofen.rowmate.BR;
import org.solvofen.rowmate.generated.callback.RowerDataField;
import org.solvofen.rowmate.ui.views.RowerChartView;

public class FragmentFreeWorkoutBindingImpl extends FragmentFreeWorkoutBinding implements RowerDataField.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x10 before
     * any binding runs.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mboundView0;
    @Nullable
    private final RowerChartView.RowerDataField mCallback1;

    public FragmentFreeWorkoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects three views from the layout: index 0 is the root ConstraintLayout,
        // 1 the rower data view and 2 the chart.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentFreeWorkoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is registered, which is why onFieldChange
        // below never has anything to handle.
        super(bindingComponent, root, 0
                , (org.solvofen.rowmate.ui.views.RowerChartView) bindings[2]
                , (org.solvofen.rowmate.ui.views.RowerDataView) bindings[1]
        );
        // Tags are cleared once the views are mapped, and setRootTag then marks the root as
        // belonging to this binding.
        this.chartSpm.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rowerDataView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new org.solvofen.rowmate.generated.callback.RowerDataField(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Every mask tested in executeBindings includes 0x10, so a
            // full refresh reruns all five view updates.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any id this layout does not declare, so a caller can tell that the
        // variable was ignored.
        boolean variableSet = true;
        if (BR.lifecycleOwner == variableId) {
            setLifecycleOwner((androidx.lifecycle.LifecycleOwner) variable);
        } else if (BR.rowerViewClickHandler == variableId) {
            setRowerViewClickHandler((org.solvofen.rowmate.clickhandlers.RowerDataViewClickHandler) variable);
        } else if (BR.dataList == variableId) {
            // Unchecked cast, so a wrong element type is not caught here.
            setDataList((java.util.List<org.solvofen.rowmate.data.RowerData>) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((org.solvofen.rowmate.viewmodel.RowerViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner LifecycleOwner) {
        this.mLifecycleOwner = LifecycleOwner;
        synchronized (this) {
            // For example, setting only the owner leaves the mask at 0x1, and executeBindings then
            // runs only the 0x11 branch, bindLifecycleOwner.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.lifecycleOwner);
        super.requestRebind();
    }

    @Override
    public void setRowerViewClickHandler(@Nullable org.solvofen.rowmate.clickhandlers.RowerDataViewClickHandler RowerViewClickHandler) {
        this.mRowerViewClickHandler = RowerViewClickHandler;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.rowerViewClickHandler);
        super.requestRebind();
    }

    @Override
    public void setDataList(@Nullable java.util.List<org.solvofen.rowmate.data.RowerData> DataList) {
        this.mDataList = DataList;
        synchronized (this) {
            // Bit 0x4 matches only the 0x14 mask, so a new list reaches the chart through
            // bindDataList and touches no other view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.dataList);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable org.solvofen.rowmate.viewmodel.RowerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the mask inside the lock means a setter that runs while bindings execute
            // adds its bit for the next pass, and that change is not lost.
            mDirtyFlags = 0;
        }
        // The fields are copied to locals so each update in this pass uses one consistent value
        // even if a setter runs meanwhile.
        androidx.lifecycle.LifecycleOwner lifecycleOwner = mLifecycleOwner;
        org.solvofen.rowmate.clickhandlers.RowerDataViewClickHandler rowerViewClickHandler = mRowerViewClickHandler;
        java.util.List<org.solvofen.rowmate.data.RowerData> dataList = mDataList;
        org.solvofen.rowmate.viewmodel.RowerViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x10L) != 0) {
            // mCallback1 never changes, so the extractor is bound only on a full refresh.
            org.solvofen.rowmate.adapters.RowerChartViewBindingAdapters.bindExtractor(this.chartSpm, mCallback1);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            org.solvofen.rowmate.adapters.RowerChartViewBindingAdapters.bindDataList(this.chartSpm, dataList);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // Fires for mask 0x2 or 0x10, for example 0x12 when the handler changed, or 0x10 after
            // invalidateAll.
            rowerDataView.setClickHandler(rowerViewClickHandler);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.rowerDataView.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            org.solvofen.rowmate.adapters.RowerDataViewBindingAdapters.bindLifecycleOwner(this.rowerDataView, lifecycleOwner);
        }
    }

    // callback impls
    @Override
    public final java.lang.Integer _internalCallbackExtract(int sourceId, org.solvofen.rowmate.data.RowerData value) {
        java.lang.Integer result = null;
        // Gives the chart the stroke rate of each row. A null row yields null rather than
        // throwing, and sourceId is ignored.
        result = (value != null) ? value.getStrokeRate() : null;
        return result;
    }

    /**
     * Always false, because no observable fields are registered.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

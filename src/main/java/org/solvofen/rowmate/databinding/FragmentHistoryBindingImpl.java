/*
 * Binds the history layout and shows its LinearLayout only when the view model's sessionsHistory
 * LiveData holds an empty list. setViewModel sets bit 0x2, and invalidateAll sets 0x4. A change
 * reported by the LiveData observed in slot 0 sets bit 0x1 through onFieldChange. executeBindings
 * registers the current LiveData in that slot again, reads its value and computes the visibility.
 * Bits 0x8 to 0x40 are set only on the local copy of the mask during one pass, to record which
 * branch applied.
 */
package org.solvofen.rowmate.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import java.util.List;

import org.solvofen.rowmate.BR;
import org.solvofen.rowmate.R;
import org.solvofen.rowmate.data.WorkoutSession;

public class FragmentHistoryBindingImpl extends FragmentHistoryBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps R.id.rcy_history to binding index 2, so mapBindings can find the RecyclerView that
        // the constructor passes to the base class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rcy_history, 2);
    }

    private long mDirtyFlags = -1L;
    private final ConstraintLayout mboundView0;
    private final LinearLayout mboundView1;

    public FragmentHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 provides one observable slot. Index 0 is used for
        // sessionsHistory, both in updateLiveDataRegistration and in onFieldChange.
        super(bindingComponent, root, 1
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies within the 0x7 masks, so the first pass reads the history and sets the
            // visibility.
            mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((org.solvofen.rowmate.viewmodel.RowerViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable org.solvofen.rowmate.viewmodel.RowerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the slot registered in executeBindings, so this id always refers to
                // sessionsHistory.
                return onChangeViewModelSessionsHistory((androidx.lifecycle.LiveData<java.util.List<org.solvofen.rowmate.data.WorkoutSession>>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelSessionsHistory(androidx.lifecycle.LiveData<java.util.List<org.solvofen.rowmate.data.WorkoutSession>> ViewModelSessionsHistory, int fieldId) {
        // Only a whole-value change (field id BR._all) marks the list dirty.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        org.solvofen.rowmate.viewmodel.RowerViewModel viewModel = mViewModel;
        // viewModel.sessionsHistory
        LiveData<List<WorkoutSession>> viewModelSessionsHistory = null;
        // viewModel.sessionsHistory.getValue()
        List<WorkoutSession> viewModelSessionsHistoryGetValue = null;
        // viewModel.sessionsHistory.getValue() != null
        boolean viewModelSessionsHistoryGetValueJavaLangObjectNull = false;
        // viewModel.sessionsHistory.getValue().isEmpty()
        boolean viewModelSessionsHistoryGetValueEmpty = false;
        // Starts as View.VISIBLE, the value kept unless a branch below changes it.
        int viewModelSessionsHistoryGetValueEmptyVisibility = View.VISIBLE;
        int mboundView1Visibility = 0;

        // 0x7 covers a changed LiveData value, a new view model or a full refresh.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.sessionsHistory
                viewModelSessionsHistory = viewModel.getSessionsHistory();
            }
            // Runs even when viewModelSessionsHistory is null, so slot 0 always follows the
            // current view model's LiveData, or holds nothing when there is no view model.
            updateLiveDataRegistration(0, viewModelSessionsHistory);

            if (viewModelSessionsHistory != null) {
                // read viewModel.sessionsHistory.getValue()
                viewModelSessionsHistoryGetValue = viewModelSessionsHistory.getValue();
            }

            // Trace: with no view model, both the LiveData and its value stay null, so bit 0x20 is
            // set and the empty-list check below is skipped.
            viewModelSessionsHistoryGetValueJavaLangObjectNull = (viewModelSessionsHistoryGetValue) != (null);
            if (viewModelSessionsHistoryGetValueJavaLangObjectNull) {
                    dirtyFlags |= 0x40L;
            } else  {
                    dirtyFlags |= 0x20L;
            }
        }

        // Reached only when the value is non-null, because only that branch sets 0x40.
        if ((dirtyFlags & 0x40L) != 0) {
            if (viewModelSessionsHistoryGetValue != null) {
                viewModelSessionsHistoryGetValueEmpty = viewModelSessionsHistoryGetValue.isEmpty();
            }
            if (viewModelSessionsHistoryGetValueEmpty) {
                    dirtyFlags |= 0x10L;
            } else  {
                    dirtyFlags |= 0x8L;
            }
            // An empty list gives VISIBLE and a non-empty one GONE.
            viewModelSessionsHistoryGetValueEmptyVisibility = viewModelSessionsHistoryGetValueEmpty ? View.VISIBLE : View.GONE;
        }

        // Trace: a null value gives GONE, an empty list VISIBLE, and a list with one session GONE.
        if ((dirtyFlags & 0x7L) != 0) {
            // the empty-history view is shown only for a loaded, empty list
            mboundView1Visibility = viewModelSessionsHistoryGetValueJavaLangObjectNull ? viewModelSessionsHistoryGetValueEmptyVisibility : android.view.View.GONE;
            this.mboundView1.setVisibility(mboundView1Visibility);
        }
    }
}

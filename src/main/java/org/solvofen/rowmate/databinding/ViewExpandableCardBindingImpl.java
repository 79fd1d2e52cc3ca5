/*
 * Maps the card's four views once at construction and binds no data. Every rebind pass only clears
 * the dirty flag, and setVariable accepts no id.
 */
package org.solvofen.rowmate.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.solvofen.rowmate.R;

/**
 * Nothing is bound here: the binding only hands out the card's views, found by id.
 */
public class ViewExpandableCardBindingImpl extends ViewExpandableCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root card; the id-only views take slots 1 to 3.
        sViewsWithIds = new android.util.SparseIntArray();
        // mapBindings places each view with one of these ids into the given slot. The slot numbers
        // must match the indices the constructor below reads.
        sViewsWithIds.put(R.id.headerCnt, 1);
        sViewsWithIds.put(R.id.arrow, 2);
        sViewsWithIds.put(R.id.contentCnt, 3);
    }

    // dirty flag
    private  long mDirtyFlags = -1L;

    public ViewExpandableCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root card plus the three id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewExpandableCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root card comes from slot 0; the arrow, content and header come from slots 2, 3 and
        // 1, matching the base constructor's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            );
        // Only the root carried a binding tag; the other three views were found by id.
        this.cardRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding uses, and executeBindings just clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Once the flag is cleared, hasPendingBindings reports false until invalidateAll runs
            // again.
            mDirtyFlags = 0;
        }
    }
}

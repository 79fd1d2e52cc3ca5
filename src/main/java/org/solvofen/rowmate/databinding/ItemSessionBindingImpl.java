/*
 * Fills a history row from a WorkoutSession and routes taps on the card to the click handler. Each
 * setter stores its variable, sets its dirty bit under the lock and requests a rebind.
 * executeBindings then takes and clears those bits in one step and writes only the views whose
 * inputs changed. The constructor ends with invalidateAll, so the first pass writes all three
 * texts and installs the card's listener.
 */
package org.solvofen.rowmate.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.solvofen.rowmate.BR;
import org.solvofen.rowmate.utils.UiFormatterUtil;

/**
 * Binds a history row: the session name (its type when it has none), date and type, and a click on
 * the card that opens the session. Bits: 0x1 session, 0x2 click handler, 0x4 full rebind.
 */
public class ItemSessionBindingImpl extends ItemSessionBinding  {

    /**
     * With no id-only views, mapBindings finds every slot through the binding tags in the layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView0;
    /**
     * clickHandler.onSessionClick(v, session), with the variables read at click time.
     */
    private final View.OnClickListener mCallback1 = v -> {
        // Copying the handler to a local means the null check and the call use the same reference,
        // even if setClickHandler runs in between.
        org.solvofen.rowmate.clickhandlers.ItemSessionClickHandler clickHandler = mClickHandler;
        if (clickHandler != null) {
            // The session is passed as it is at tap time, so it may be null.
            clickHandler.onSessionClick(v, mSession);
        }
    };

    // dirty flag
    private  long mDirtyFlags = -1L;

    public ItemSessionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots: root card (0), txtName (1), txtDate (2), txtType (3).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemSessionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields. The views are passed in the base constructor's order (date,
        // name, type), not in slot order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        // These tags were only needed by mapBindings to locate the views; clearing them leaves the
        // views' tags unused by the binding.
        this.mboundView0.setTag(null);
        this.txtDate.setTag(null);
        this.txtName.setTag(null);
        this.txtType.setTag(null);
        // Records this binding on the root view, so the binding can be found again from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, but 0x4 falls inside every mask executeBindings
                // tests, so any pending session bit is still covered.
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // Any id other than the session and the click handler returns false.
        if (BR.session == variableId) {
            setSession((org.solvofen.rowmate.data.WorkoutSession) variable);
        }
        else if (BR.clickHandler == variableId) {
            setClickHandler((org.solvofen.rowmate.clickhandlers.ItemSessionClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSession(@Nullable org.solvofen.rowmate.data.WorkoutSession Session) {
        this.mSession = Session;
        synchronized(this) {
            // The OR runs under the same lock executeBindings uses, so a bit set during a pass is
            // kept for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.session);
        super.requestRebind();
    }
    public void setClickHandler(@Nullable org.solvofen.rowmate.clickhandlers.ItemSessionClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the bits and clears them atomically. A setter that runs after this sets bits
            // for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        org.solvofen.rowmate.data.WorkoutSession session = mSession;
        java.lang.String sessionSessionName = null;
        org.solvofen.rowmate.data.WorkoutSession.Type sessionSessionType = null;
        java.time.Instant sessionSessionTimestamp = null;
        java.lang.String sessionTypeText = null;
        java.lang.String sessionDateText = null;
        java.lang.String sessionNameText = null;

        // 0x5 = session set (0x1) or full rebind (0x4).
        if ((dirtyFlags & 0x5L) != 0) {

                // With a null session, the name, type and timestamp all stay null before they are
                // formatted.
                if (session != null) {
                    sessionSessionName = session.getSessionName();
                    sessionSessionType = session.getSessionType();
                    sessionSessionTimestamp = session.getSessionTimestamp();
                }
                sessionTypeText = UiFormatterUtil.formatSessionType(getRoot().getContext(), sessionSessionType);
                sessionDateText = UiFormatterUtil.formatDate(sessionSessionTimestamp);
                // session.sessionName ?? the type label
                sessionNameText = sessionSessionName != null ? sessionSessionName : sessionTypeText;
        }
        // The callback reads the handler and the session when clicked, so it is set once.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
        }
        // Setting only the click handler gives 0x2, which matches neither mask, so that pass
        // changes no view; the new handler is read on the next tap.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDate, sessionDateText);
            // Example: a session whose name is null shows the formatted type label in both txtName
            // and txtType.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtName, sessionNameText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtType, sessionTypeText);
        }
    }
}

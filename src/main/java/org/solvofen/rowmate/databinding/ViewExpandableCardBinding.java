/*
 * Exposes the card, the arrow and the header and content frames of view_expandable_card as public
 * final fields, and inflates that layout into a concrete binding. There are no variables, so
 * callers only inflate the card and then place views into its frames through these fields.
 */
package org.solvofen.rowmate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import org.solvofen.rowmate.R;

/**
 * Base type for the expandable card frame: the card, its header and content containers and the
 * arrow. The layout has no variables.
 */
public abstract class ViewExpandableCardBinding extends ViewDataBinding {
    @NonNull
    public final ImageView arrow;
    @NonNull
    public final MaterialCardView cardRoot;
    @NonNull
    public final FrameLayout contentCnt;
    @NonNull
    public final FrameLayout headerCnt;

    /**
     * The subclass passes the views it mapped from the layout, and this constructor only stores
     * them.
     */
    protected ViewExpandableCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView arrow, MaterialCardView cardRoot, FrameLayout contentCnt, FrameLayout headerCnt) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrow = arrow;
        this.cardRoot = cardRoot;
        this.contentCnt = contentCnt;
        this.headerCnt = headerCnt;
    }

    @NonNull
    public static ViewExpandableCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the library's default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewExpandableCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates view_expandable_card and returns the binding that the data
        // binding library maps to that layout.
        return ViewDataBinding.<ViewExpandableCardBinding>inflateInternal(inflater, R.layout.view_expandable_card, root, attachToRoot, component);
    }
}

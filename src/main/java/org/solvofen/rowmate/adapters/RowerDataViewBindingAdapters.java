/*
 * Lets a layout hand a LifecycleOwner to a RowerDataView through the "lifecycleOwner" attribute,
 * forwarded unchanged.
 */
package org.solvofen.rowmate.adapters;

import androidx.databinding.BindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import org.solvofen.rowmate.ui.views.RowerDataView;

public class RowerDataViewBindingAdapters {

    @BindingAdapter("lifecycleOwner")
    public static void bindLifecycleOwner(RowerDataView view, LifecycleOwner owner) {
        view.setLifecycleOwner(owner);
    }
}

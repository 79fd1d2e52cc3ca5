/*
 * Declares the binding for the settings layout. inflate passes R.layout.fragment_settings to data
 * binding, which creates the concrete binding and hands each view that has an id to the
 * constructor. The caller then sets the RowerViewModel and the SettingsFrgClickHandler through the
 * two abstract setters, which the concrete binding implements.
 */
package org.solvofen.rowmate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.materialswitch.MaterialSwitch;

import org.solvofen.rowmate.R;
import org.solvofen.rowmate.clickhandlers.SettingsFrgClickHandler;
import org.solvofen.rowmate.ui.views.ExpandableCardView;
import org.solvofen.rowmate.ui.views.TextWithDescView;
import org.solvofen.rowmate.viewmodel.RowerViewModel;

/**
 * Base type for the settings screen binding: the views with ids and the two variables.
 */
public abstract class FragmentSettingsBinding extends ViewDataBinding {
    /**
     * Each view field is final, assigned once in the constructor from the inflated layout.
     */
    @NonNull
    public final MaterialButton btnBleSearch;
    @NonNull
    public final MaterialCardView cardFilter;
    @NonNull
    public final ExpandableCardView cardPermInfo;
    @NonNull
    public final MaterialCardView cardRower;
    @NonNull
    public final ExpandableCardView cardScale;
    @NonNull
    public final ExpandableCardView cardThreshold;
    @NonNull
    public final TextView lblDevice;
    @NonNull
    public final MaterialSwitch swtFilter;
    @NonNull
    public final TextWithDescView twdFilter;
    @NonNull
    public final TextView txtDevice;
    /**
     * Neither variable is set by the constructor, so both stay null until their setters are
     * called.
     */
    @Bindable
    protected RowerViewModel mViewModel;
    @Bindable
    protected SettingsFrgClickHandler mClickHandler;

    /**
     * The view arguments arrive in the same order as the fields above. _localFieldCount is passed
     * to ViewDataBinding unchanged.
     */
    protected FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialButton btnBleSearch, MaterialCardView cardFilter, ExpandableCardView cardPermInfo,
            MaterialCardView cardRower, ExpandableCardView cardScale, ExpandableCardView cardThreshold,
            TextView lblDevice, MaterialSwitch swtFilter, TextWithDescView twdFilter, TextView txtDevice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBleSearch = btnBleSearch;
        this.cardFilter = cardFilter;
        this.cardPermInfo = cardPermInfo;
        this.cardRower = cardRower;
        this.cardScale = cardScale;
        this.cardThreshold = cardThreshold;
        this.lblDevice = lblDevice;
        this.swtFilter = swtFilter;
        this.twdFilter = twdFilter;
        this.txtDevice = txtDevice;
    }

    public abstract void setViewModel(@Nullable RowerViewModel viewModel);

    public abstract void setClickHandler(@Nullable SettingsFrgClickHandler clickHandler);

    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding typed as this class.
        // attachToRoot decides, as with LayoutInflater, whether the new view is added to root.
        return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, component);
    }
}

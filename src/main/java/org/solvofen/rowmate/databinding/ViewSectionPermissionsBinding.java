/*
 * Declares the binding for the view_section_permissions layout: five info buttons held in final
 * fields, plus a bindable SettingsFrgClickHandler variable whose setter a subclass must supply.
 * All the static inflate and bind overloads end in inflateInternal or bind with
 * R.layout.view_section_permissions. They use DataBindingUtil's default component when the caller
 * passes none.
 */
package org.solvofen.rowmate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import org.solvofen.rowmate.R;
import org.solvofen.rowmate.clickhandlers.SettingsFrgClickHandler;

/**
 * Holds only the views and the variable; a concrete subclass supplies setClickHandler and the code
 * that applies values to the buttons.
 */
public abstract class ViewSectionPermissionsBinding extends ViewDataBinding {
  // Variables
  @Bindable
  protected SettingsFrgClickHandler mClickHandler;

  // Views
  public final MaterialButton btnBleEnabledInfo;

  public final MaterialButton btnGeneralInfo;

  public final MaterialButton btnGpsEnabledInfo;

  public final MaterialButton btnLocationInfo;

  public final MaterialButton btnOverlayInfo;

  protected ViewSectionPermissionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnBleEnabledInfo, MaterialButton btnGeneralInfo,
      MaterialButton btnGpsEnabledInfo, MaterialButton btnLocationInfo,
      MaterialButton btnOverlayInfo) {
    // The views are assigned after the superclass constructor has run, and they never change
    // afterwards.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBleEnabledInfo = btnBleEnabledInfo;
    this.btnGeneralInfo = btnGeneralInfo;
    this.btnGpsEnabledInfo = btnGpsEnabledInfo;
    this.btnLocationInfo = btnLocationInfo;
    this.btnOverlayInfo = btnOverlayInfo;
  }

  public abstract void setClickHandler(@Nullable SettingsFrgClickHandler ClickHandler);

  @Nullable
  public SettingsFrgClickHandler getClickHandler() {
    // Returns whatever the subclass setter last stored, which is null before the first set.
    return mClickHandler;
  }

  @NonNull
  public static ViewSectionPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSectionPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root; otherwise root only
    // supplies layout parameters.
    return ViewDataBinding.<ViewSectionPermissionsBinding>inflateInternal(inflater, R.layout.view_section_permissions, root, attachToRoot, component);
  }

  @NonNull
  public static ViewSectionPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSectionPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach the result, so no parent layout parameters are
    // applied to the root view.
    return ViewDataBinding.<ViewSectionPermissionsBinding>inflateInternal(inflater, R.layout.view_section_permissions, null, false, component);
  }

  public static ViewSectionPermissionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSectionPermissionsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a view_section_permissions layout for the cast to hold.
    return (ViewSectionPermissionsBinding)bind(component, view, R.layout.view_section_permissions);
  }
}

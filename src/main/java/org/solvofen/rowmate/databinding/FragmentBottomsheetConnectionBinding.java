/*
 * Abstract data binding base for the fragment_bottomsheet_connection layout, holding the six views
 * it exposes and the RowerViewModel variable. The static inflate and bind factories all pass that
 * layout id into ViewDataBinding. The overloads without a component fill in DataBindingUtil's
 * default one. The subclass creates the views and implements setViewModel.
 */
package org.solvofen.rowmate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.solvofen.rowmate.R;
import org.solvofen.rowmate.viewmodel.RowerViewModel;

public abstract class FragmentBottomsheetConnectionBinding extends ViewDataBinding {
  @NonNull
  public final Button btnScan;

  @NonNull
  public final ProgressBar prgScan;

  @NonNull
  public final RecyclerView rcyDeviceList;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView txtConnected;

  @NonNull
  public final TextView txtConnecting;

  /**
   * Assigned by the subclass's setViewModel, which also schedules a rebind; getViewModel just
   * returns it.
   */
  @Bindable
  protected RowerViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks; the views arrive
   * already found in the inflated layout.
   */
  protected FragmentBottomsheetConnectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnScan, ProgressBar prgScan, RecyclerView rcyDeviceList,
      TextView title, TextView txtConnected, TextView txtConnecting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnScan = btnScan;
    this.prgScan = prgScan;
    this.rcyDeviceList = rcyDeviceList;
    this.title = title;
    this.txtConnected = txtConnected;
    this.txtConnecting = txtConnecting;
  }

  public abstract void setViewModel(@Nullable RowerViewModel viewModel);

  @Nullable
  public RowerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentBottomsheetConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBottomsheetConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBottomsheetConnectionBinding>inflateInternal(inflater, R.layout.fragment_bottomsheet_connection, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBottomsheetConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBottomsheetConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the root view itself.
    return ViewDataBinding.<FragmentBottomsheetConnectionBinding>inflateInternal(inflater, R.layout.fragment_bottomsheet_connection, null, false, component);
  }

  public static FragmentBottomsheetConnectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBottomsheetConnectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout; the result is cast to this binding type.
    return (FragmentBottomsheetConnectionBinding)bind(component, view, R.layout.fragment_bottomsheet_connection);
  }
}

/*
 * Binds the view_rower_data layout to a click handler and a RowerViewModel through the androidx
 * data binding library. It keeps final references to the layout's views: two session buttons, a
 * gauge, a heart-rate view, an odometer, a frame, and four single-value views. It also keeps the
 * two bindable variables. The static inflate and bind methods hand the layout id to
 * ViewDataBinding, which returns a concrete subclass that implements the abstract setters. Callers
 * inflate or bind first and then set the variables. The getters return whatever the setters last
 * stored, which is null until then.
 */
package org.solvofen.rowmate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import org.solvofen.rowmate.R;
import org.solvofen.rowmate.clickhandlers.RowerDataViewClickHandler;
import org.solvofen.rowmate.ui.views.ExpandableIconButton;
import org.solvofen.rowmate.ui.views.GaugeView;
import org.solvofen.rowmate.ui.views.HeartRateView;
import org.solvofen.rowmate.ui.views.OdometerView;
import org.solvofen.rowmate.ui.views.SingleDataView;
import org.solvofen.rowmate.viewmodel.RowerViewModel;

public abstract class ViewRowerDataBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnRecordSession;

  @NonNull
  public final ExpandableIconButton btnStopSession;

  @NonNull
  public final GaugeView gaugeView;

  @NonNull
  public final HeartRateView heartRateView;

  @NonNull
  public final OdometerView odometerView;

  @NonNull
  public final FrameLayout resSpace;

  @NonNull
  public final SingleDataView viewElapsedTime;

  @NonNull
  public final SingleDataView viewPace;

  @NonNull
  public final SingleDataView viewPower;

  @NonNull
  public final SingleDataView viewTotalEnergy;

  /**
   * Only the subclass's setter writes this. getClickHandler returns it unchanged, so it stays null
   * until a handler is set.
   */
  @Bindable
  protected RowerDataViewClickHandler mClickHandler;

  /**
   * Only setViewModel in the subclass assigns this. The subclass reads it once per rebind to get
   * the LiveData it observes.
   */
  @Bindable
  protected RowerViewModel mViewModel;

  /**
   * _localFieldCount is how many observable fields the subclass can watch. Each view argument is
   * copied into the final field of the same name, so a mismatched argument order would swap views.
   */
  protected ViewRowerDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnRecordSession, ExpandableIconButton btnStopSession, GaugeView gaugeView,
      HeartRateView heartRateView, OdometerView odometerView, FrameLayout resSpace,
      SingleDataView viewElapsedTime, SingleDataView viewPace, SingleDataView viewPower,
      SingleDataView viewTotalEnergy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRecordSession = btnRecordSession;
    this.btnStopSession = btnStopSession;
    this.gaugeView = gaugeView;
    this.heartRateView = heartRateView;
    this.odometerView = odometerView;
    this.resSpace = resSpace;
    this.viewElapsedTime = viewElapsedTime;
    this.viewPace = viewPace;
    this.viewPower = viewPower;
    this.viewTotalEnergy = viewTotalEnergy;
  }

  public abstract void setClickHandler(@Nullable RowerDataViewClickHandler clickHandler);

  @Nullable
  public RowerDataViewClickHandler getClickHandler() {
    return mClickHandler;
  }

  public abstract void setViewModel(@Nullable RowerViewModel viewModel);

  @Nullable
  public RowerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewRowerDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default component, so both
    // give the same binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRowerDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.view_rower_data under root, attaching it only when
    // attachToRoot is true, and returns the binding for the new view tree.
    return ViewDataBinding.<ViewRowerDataBinding>inflateInternal(inflater, R.layout.view_rower_data, root, attachToRoot, component);
  }

  @NonNull
  public static ViewRowerDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRowerDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // container itself.
    return ViewDataBinding.<ViewRowerDataBinding>inflateInternal(inflater, R.layout.view_rower_data, null, false, component);
  }

  @NonNull
  public static ViewRowerDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRowerDataBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from R.layout.view_rower_data. The cast assumes the view came
    // from that layout.
    return (ViewRowerDataBinding)bind(component, view, R.layout.view_rower_data);
  }
}

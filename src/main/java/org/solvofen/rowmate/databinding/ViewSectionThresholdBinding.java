/*
 * Gives typed access to the view_section_threshold layout: an info button, a text input, and two
 * bindable variables, a RowerViewModel and a SettingsFrgClickHandler. Both setters are abstract,
 * and the getters return the stored fields, which are null until set. The static factories inflate
 * or bind R.layout.view_section_threshold through ViewDataBinding, using the default component
 * unless one is passed.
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
import com.google.android.material.textfield.TextInputEditText;

import org.solvofen.rowmate.R;
import org.solvofen.rowmate.clickhandlers.SettingsFrgClickHandler;
import org.solvofen.rowmate.viewmodel.RowerViewModel;

public abstract class ViewSectionThresholdBinding extends ViewDataBinding
{
	@Bindable
	protected RowerViewModel mViewModel;
	/**
	 * Read when the info button's click listener is attached during a rebind.
	 */
	@Bindable
	protected SettingsFrgClickHandler mClickHandler;

	public final MaterialButton btnThresholdInfo;
	public final TextInputEditText editText;

	protected ViewSectionThresholdBinding(Object _bindingComponent, View _root, int _localFieldCount
		, MaterialButton btnThresholdInfo, TextInputEditText editText
	)
	{
		super(_bindingComponent, _root, _localFieldCount);
		this.btnThresholdInfo = btnThresholdInfo;
		this.editText = editText;
	}

	/**
	 * The implementation stores the handler, raises its own dirty bit and requests a rebind, which
	 * rewires only the info button.
	 */
	public abstract void setClickHandler(@Nullable SettingsFrgClickHandler clickHandler);

	@Nullable
	public SettingsFrgClickHandler getClickHandler()
	{
		return mClickHandler;
	}

	public abstract void setViewModel(@Nullable RowerViewModel vm);

	@Nullable
	public RowerViewModel getViewModel()
	{
		return mViewModel;
	}

	public static ViewSectionThresholdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot)
	{
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	public static ViewSectionThresholdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component)
	{
		// Passes the component through unchanged; the non-deprecated overload supplies the default
		// one.
		return ViewDataBinding.inflateInternal(inflater, R.layout.view_section_threshold, root, attachToRoot, component);
	}
	public static ViewSectionThresholdBinding inflate(LayoutInflater inflater)
	{
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	public static ViewSectionThresholdBinding inflate(LayoutInflater inflater, Object component)
	{
		return ViewDataBinding.inflateInternal(inflater, R.layout.view_section_threshold, null, false, component);
	}
	public static ViewSectionThresholdBinding bind(@NonNull View view)
	{
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	public static ViewSectionThresholdBinding bind(@NonNull View view, Object component)
	{
		// The cast assumes the view was inflated from view_section_threshold.
		return (ViewSectionThresholdBinding)bind(component, view, R.layout.view_section_threshold);
	}
}

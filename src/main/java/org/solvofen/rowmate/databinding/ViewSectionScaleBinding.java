/*
 * Gives typed access to the view_section_scale layout. It exposes the section's flexbox container
 * and sixteen text inputs as final fields, and holds a RowerViewModel whose binding is left to a
 * concrete subclass. Every static inflate and bind method resolves to R.layout.view_section_scale
 * through ViewDataBinding. The shorter overloads fill in the default DataBindingComponent and
 * delegate to the deprecated ones that take a component. After inflating, callers set the view
 * model, and getViewModel reads the stored field back.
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

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.textfield.TextInputEditText;

import org.solvofen.rowmate.R;
import org.solvofen.rowmate.viewmodel.RowerViewModel;

public abstract class ViewSectionScaleBinding extends ViewDataBinding
{
	@Bindable
	protected RowerViewModel mViewModel;

	/**
	 * The container and inputs are fixed at construction, so callers reach them directly instead
	 * of searching the view tree.
	 */
	public final FlexboxLayout flex;
	public final TextInputEditText scaleAveragePace;
	public final TextInputEditText scaleAveragePower;
	public final TextInputEditText scaleAverageStrokeRate;
	public final TextInputEditText scaleElapsedTime;
	public final TextInputEditText scaleEnergyPerHour;
	public final TextInputEditText scaleEnergyPerMinute;
	public final TextInputEditText scaleHeartRate;
	public final TextInputEditText scaleInstantaneousPace;
	public final TextInputEditText scaleInstantaneousPower;
	public final TextInputEditText scaleMetabolicEquivalent;
	public final TextInputEditText scaleRemainingTime;
	public final TextInputEditText scaleResistanceLevel;
	public final TextInputEditText scaleStrokeCount;
	public final TextInputEditText scaleStrokeRate;
	public final TextInputEditText scaleTotalDistance;
	public final TextInputEditText scaleTotalEnergy;

	/**
	 * _localFieldCount tells ViewDataBinding how many observable fields the subclass will watch;
	 * the view arguments are stored as given.
	 */
	protected ViewSectionScaleBinding(Object _bindingComponent, View _root, int _localFieldCount
		, FlexboxLayout flex, TextInputEditText scaleAveragePace, TextInputEditText scaleAveragePower, TextInputEditText scaleAverageStrokeRate, TextInputEditText scaleElapsedTime, TextInputEditText scaleEnergyPerHour, TextInputEditText scaleEnergyPerMinute, TextInputEditText scaleHeartRate, TextInputEditText scaleInstantaneousPace, TextInputEditText scaleInstantaneousPower, TextInputEditText scaleMetabolicEquivalent, TextInputEditText scaleRemainingTime, TextInputEditText scaleResistanceLevel, TextInputEditText scaleStrokeCount, TextInputEditText scaleStrokeRate, TextInputEditText scaleTotalDistance, TextInputEditText scaleTotalEnergy
	)
	{
		super(_bindingComponent, _root, _localFieldCount);
		this.flex = flex;
		this.scaleAveragePace = scaleAveragePace;
		this.scaleAveragePower = scaleAveragePower;
		this.scaleAverageStrokeRate = scaleAverageStrokeRate;
		this.scaleElapsedTime = scaleElapsedTime;
		this.scaleEnergyPerHour = scaleEnergyPerHour;
		this.scaleEnergyPerMinute = scaleEnergyPerMinute;
		this.scaleHeartRate = scaleHeartRate;
		this.scaleInstantaneousPace = scaleInstantaneousPace;
		this.scaleInstantaneousPower = scaleInstantaneousPower;
		this.scaleMetabolicEquivalent = scaleMetabolicEquivalent;
		this.scaleRemainingTime = scaleRemainingTime;
		this.scaleResistanceLevel = scaleResistanceLevel;
		this.scaleStrokeCount = scaleStrokeCount;
		this.scaleStrokeRate = scaleStrokeRate;
		this.scaleTotalDistance = scaleTotalDistance;
		this.scaleTotalEnergy = scaleTotalEnergy;
	}

	/**
	 * Abstract here, so how a new view model reaches the inputs is decided by the concrete
	 * binding.
	 */
	public abstract void setViewModel(@Nullable RowerViewModel vm);

	@Nullable
	public RowerViewModel getViewModel()
	{
		return mViewModel;
	}

	public static ViewSectionScaleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot)
	{
		// Supplies DataBindingUtil.getDefaultComponent(), which is null unless the app has set a
		// default component.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	public static ViewSectionScaleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component)
	{
		// With attachToRoot false, the root only supplies layout parameters and the caller adds
		// the returned view itself.
		return ViewDataBinding.inflateInternal(inflater, R.layout.view_section_scale, root, attachToRoot, component);
	}
	public static ViewSectionScaleBinding inflate(LayoutInflater inflater)
	{
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	public static ViewSectionScaleBinding inflate(LayoutInflater inflater, Object component)
	{
		// With no parent, the layout_ attributes on the layout's root element have nothing to
		// resolve against, so the caller must attach the view with its own parameters.
		return ViewDataBinding.inflateInternal(inflater, R.layout.view_section_scale, null, false, component);
	}
	public static ViewSectionScaleBinding bind(@NonNull View view)
	{
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	public static ViewSectionScaleBinding bind(@NonNull View view, Object component)
	{
		// Wraps a view already inflated from view_section_scale; the cast assumes the view's
		// binding belongs to this type.
		return (ViewSectionScaleBinding)bind(component, view, R.layout.view_section_scale);
	}
}

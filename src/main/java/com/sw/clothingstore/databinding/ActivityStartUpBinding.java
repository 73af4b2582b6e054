/*
 * Typed binding for the start-up screen layout. It exposes three views from that layout as final
 * fields and holds one bindable variable, an ObservableField of strings named times. The static
 * inflate and bind helpers all cast the result of ViewDataBinding for R.layout.activity_start_up.
 * The short overloads pass DataBindingUtil's default component to the longer ones. The concrete
 * subclass supplies setTimes and decides how the value reaches the views.
 */
package com.sw.clothingstore.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.sw.clothingstore.R;

public abstract class ActivityStartUpBinding extends ViewDataBinding {
	@NonNull
	public final ConstraintLayout clBg1;
	@NonNull
	public final FrameLayout flTimer;
	@NonNull
	public final ImageView ivBg;

	/**
	 * _localFieldCount is the number of observable slots the subclass watches, and the view
	 * arguments arrive in the order the subclass pulls them from its bindings array.
	 */
	protected ActivityStartUpBinding(Object _bindingComponent, View _root, int _localFieldCount
		, ConstraintLayout clBg1
		, FrameLayout flTimer
		, ImageView ivBg
		) {
		super(_bindingComponent, _root, _localFieldCount);
		this.clBg1 = clBg1;
		this.flTimer = flTimer;
		this.ivBg = ivBg;
	}
	/**
	 * The subclass must both store the value in mTimes and schedule a rebind, since getTimes only
	 * reads the field.
	 */
	public abstract void setTimes(@Nullable ObservableField<String> times);

	@Nullable
	public ObservableField<String> getTimes() {
		return mTimes;
	}

	@NonNull
	public static ActivityStartUpBinding inflate(@NonNull LayoutInflater inflater,
		@Nullable ViewGroup root, boolean attachToRoot) {
		// Null root with attachToRoot false is valid. The view is then inflated without a parent.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static ActivityStartUpBinding inflate(@NonNull LayoutInflater inflater) {
		// Inflates without a parent and without attaching, through the two-argument deprecated
		// overload.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	public static ActivityStartUpBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	@NonNull
	public static ActivityStartUpBinding inflate(@NonNull LayoutInflater inflater,
		@Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
		// The cast holds only because the layout resource is activity_start_up. Inflating it
		// yields a binding of this type.
		return (ActivityStartUpBinding)ViewDataBinding
			.inflateInternal(inflater, R.layout.activity_start_up, root, attachToRoot, bindingComponent);
	}
	@Deprecated
	@NonNull
	public static ActivityStartUpBinding inflate(@NonNull LayoutInflater inflater,
		@Nullable Object bindingComponent) {
		return (ActivityStartUpBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_start_up, null, false, bindingComponent);
	}
	@Deprecated
	public static ActivityStartUpBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
		// The view must be the root of an inflated activity_start_up layout for the cast to
		// succeed.
		return (ActivityStartUpBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_start_up);
	}

	/**
	 * Stays null until setTimes runs. A null value makes the bound text null rather than throwing.
	 */
	protected ObservableField<String> mTimes;
}

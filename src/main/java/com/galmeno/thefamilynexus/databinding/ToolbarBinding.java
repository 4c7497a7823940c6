/*
 * Gives typed access to R.layout.toolbar, a layout with no bound variables, and offers the inflate
 * and bind entry points. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to the overload that takes one, which names the layout id
 * to DataBindingUtil or ViewDataBinding's bind and casts the result to this type.
 */
package com.galmeno.thefamilynexus.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galmeno.thefamilynexus.R;

/**
 * Binding for R.layout.toolbar. No variables are bound.
 */
public abstract class ToolbarBinding extends ViewDataBinding {
  /**
   * Has no view fields or variables; _localFieldCount is the number of observed slots the base
   * keeps for this binding.
   */
  protected ToolbarBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the toolbar to root; a non-null root also supplies its layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent _bindingComponent) {
    return (ToolbarBinding)DataBindingUtil.<ToolbarBinding>inflate(inflater, R.layout.toolbar, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent _bindingComponent) {
    // No root and no attach, so the toolbar comes back with no parent until the caller adds it.
    return (ToolbarBinding)DataBindingUtil.<ToolbarBinding>inflate(inflater, R.layout.toolbar, null, false, _bindingComponent);
  }

  public static ToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ToolbarBinding bind(@NonNull View view,
      @Nullable DataBindingComponent _bindingComponent) {
    // The layout id tells the base which layout's binding to build for the given view.
    return (ToolbarBinding)bind(_bindingComponent, view, R.layout.toolbar);
  }
}

/*
 * Abstract binding for R.layout.fragment_details_family that holds one bindable model field, with
 * an abstract setter and a plain getter. The static inflate and bind overloads all end in
 * DataBindingUtil or ViewDataBinding.bind with this layout id. The overloads that take no
 * component pass DataBindingUtil's default one.
 */
package com.galmeno.thefamilynexus.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galmeno.thefamilynexus.R;
import com.galmeno.thefamilynexus.viewModels.DetailsFamilyViewModel;

/**
 * Binding for R.layout.fragment_details_family, with its DetailsFamilyViewModel variable.
 */
public abstract class FragmentDetailsFamilyBinding extends ViewDataBinding {
  @Bindable
  protected DetailsFamilyViewModel mModel;

  protected FragmentDetailsFamilyBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass decides whether setting the model also schedules a rebind.
   */
  public abstract void setModel(@Nullable DetailsFamilyViewModel model);

  @Nullable
  public DetailsFamilyViewModel getModel() {
    // Returns whatever was last stored, or null before any set.
    return mModel;
  }

  @NonNull
  public static FragmentDetailsFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component and keeps the caller's parent and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDetailsFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent _bindingComponent) {
    return (FragmentDetailsFamilyBinding)DataBindingUtil.<FragmentDetailsFamilyBinding>inflate(inflater, R.layout.fragment_details_family, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static FragmentDetailsFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDetailsFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent _bindingComponent) {
    // Inflates with no parent and no attach, so the returned root is left detached.
    return (FragmentDetailsFamilyBinding)DataBindingUtil.<FragmentDetailsFamilyBinding>inflate(inflater, R.layout.fragment_details_family, null, false, _bindingComponent);
  }

  public static FragmentDetailsFamilyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentDetailsFamilyBinding bind(@NonNull View view,
      @Nullable DataBindingComponent _bindingComponent) {
    // Wraps a view that was already inflated from this layout.
    return (FragmentDetailsFamilyBinding)bind(_bindingComponent, view, R.layout.fragment_details_family);
  }
}

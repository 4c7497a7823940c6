/*
 * Abstract binding for R.layout.fragment_details_memories with one bindable model field, an
 * abstract setter and a plain getter. Every static inflate or bind overload reaches
 * DataBindingUtil or ViewDataBinding.bind with this layout id. DataBindingUtil's default component
 * fills in when the caller gives none.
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
import com.galmeno.thefamilynexus.viewModels.DetailsMemoriesViewModel;

/**
 * Binding for R.layout.fragment_details_memories, with its DetailsMemoriesViewModel variable.
 */
public abstract class FragmentDetailsMemoriesBinding extends ViewDataBinding {
  @Bindable
  protected DetailsMemoriesViewModel mModel;

  protected FragmentDetailsMemoriesBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Left to the subclass, which decides whether storing the model also schedules a rebind.
   */
  public abstract void setModel(@Nullable DetailsMemoriesViewModel model);

  @Nullable
  public DetailsMemoriesViewModel getModel() {
    // Null until a model has been set.
    return mModel;
  }

  @NonNull
  public static FragmentDetailsMemoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Substitutes the default component and keeps the caller's parent and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDetailsMemoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent _bindingComponent) {
    return (FragmentDetailsMemoriesBinding)DataBindingUtil.<FragmentDetailsMemoriesBinding>inflate(inflater, R.layout.fragment_details_memories, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static FragmentDetailsMemoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDetailsMemoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent _bindingComponent) {
    // No parent and no attach, so the caller places the returned root itself.
    return (FragmentDetailsMemoriesBinding)DataBindingUtil.<FragmentDetailsMemoriesBinding>inflate(inflater, R.layout.fragment_details_memories, null, false, _bindingComponent);
  }

  public static FragmentDetailsMemoriesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentDetailsMemoriesBinding bind(@NonNull View view,
      @Nullable DataBindingComponent _bindingComponent) {
    // Binds a view that was already inflated from this layout, casting the result to this type.
    return (FragmentDetailsMemoriesBinding)bind(_bindingComponent, view, R.layout.fragment_details_memories);
  }
}

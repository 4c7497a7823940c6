/*
 * Gives typed access to the drawer header's avatar, name, email and people-count views of
 * R.layout.nav_header_main, plus the NavigationViewModel they show. The inflate and bind overloads
 * without a component argument supply DataBindingUtil.getDefaultComponent() and delegate to the
 * overload that takes one, which names the layout id to DataBindingUtil or to ViewDataBinding's
 * bind. Setting the viewmodel, observing its LiveData and writing the views all happen in the
 * concrete subclass; this class keeps the final view fields and the stored viewmodel.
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
import android.widget.TextView;

import com.galmeno.thefamilynexus.R;
import com.galmeno.thefamilynexus.viewModels.NavigationViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding for R.layout.nav_header_main: the signed-in user's avatar, name and email and the count
 * of people, from one NavigationViewModel variable.
 */
public abstract class NavHeaderMainBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TextView email;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView peopleCount;

  @Bindable
  protected NavigationViewModel mViewmodel;

  /**
   * Views are passed in already located, so each field is set once; _localFieldCount tells the
   * base how many observed LiveData slots to keep.
   */
  protected NavHeaderMainBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CircleImageView avatar, TextView email, TextView name,
      TextView peopleCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.email = email;
    this.name = name;
    this.peopleCount = peopleCount;
  }

  /**
   * Abstract so the subclass can mark its viewmodel bit and request a rebind; assigning mViewmodel
   * alone would not refresh the header.
   */
  public abstract void setViewmodel(@Nullable NavigationViewModel viewmodel);

  @Nullable
  public NavigationViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent _bindingComponent) {
    // With attachToRoot true the header is added to root; a non-null root also supplies its layout
    // params.
    return (NavHeaderMainBinding)DataBindingUtil.<NavHeaderMainBinding>inflate(inflater, R.layout.nav_header_main, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent _bindingComponent) {
    // No root and no attach, so the returned header has no parent until the caller adds it.
    return (NavHeaderMainBinding)DataBindingUtil.<NavHeaderMainBinding>inflate(inflater, R.layout.nav_header_main, null, false, _bindingComponent);
  }

  public static NavHeaderMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static NavHeaderMainBinding bind(@NonNull View view,
      @Nullable DataBindingComponent _bindingComponent) {
    // The layout id tells the base which layout's binding to build for the given view.
    return (NavHeaderMainBinding)bind(_bindingComponent, view, R.layout.nav_header_main);
  }
}

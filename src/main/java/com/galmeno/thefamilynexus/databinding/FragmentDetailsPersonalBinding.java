/*
 * Abstract binding for R.layout.fragment_details_personal. It exposes four views as final fields
 * plus a bindable model field, and leaves setModel to the subclass. The subclass constructor maps
 * the layout and passes the views in. The static inflate overloads create the binding from the
 * layout, the bind overloads wrap an inflated view, and DataBindingUtil's default component fills
 * in whenever none is given.
 */
package com.galmeno.thefamilynexus.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.galmeno.thefamilynexus.R;
import com.galmeno.thefamilynexus.viewModels.DetailsPersonalViewModel;

/**
 * Binding for R.layout.fragment_details_personal: the person's events list, the FamilySearch link
 * and the filters button, filled from one DetailsPersonalViewModel variable.
 */
public abstract class FragmentDetailsPersonalBinding extends ViewDataBinding {
  /**
   * Each view field is final and is assigned once in the constructor below from the views the
   * subclass mapped.
   */
  @NonNull
  public final RecyclerView eventsList;

  @NonNull
  public final TextView familySearchLink;

  @NonNull
  public final Button filtersButton;

  /**
   * The scroll container is exposed like the other views, so callers reach it without a
   * findViewById.
   */
  @NonNull
  public final NestedScrollView nestedScroll;

  @Bindable
  protected DetailsPersonalViewModel mModel;

  /**
   * _localFieldCount tells the base class how many observables to track. The four views arrive
   * already cast from the subclass's slot array.
   */
  protected FragmentDetailsPersonalBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView eventsList, TextView familySearchLink, Button filtersButton,
      NestedScrollView nestedScroll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.eventsList = eventsList;
    this.familySearchLink = familySearchLink;
    this.filtersButton = filtersButton;
    this.nestedScroll = nestedScroll;
  }

  /**
   * Implemented by the subclass, which decides whether storing the model also schedules a rebind.
   */
  public abstract void setModel(@Nullable DetailsPersonalViewModel model);

  @Nullable
  public DetailsPersonalViewModel getModel() {
    // Null until a model has been set.
    return mModel;
  }

  @NonNull
  public static FragmentDetailsPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component and keeps the parent and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDetailsPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent _bindingComponent) {
    // The layout id picks the concrete binding class, and the cast narrows the result to this
    // type.
    return (FragmentDetailsPersonalBinding)DataBindingUtil.<FragmentDetailsPersonalBinding>inflate(inflater, R.layout.fragment_details_personal, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static FragmentDetailsPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDetailsPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent _bindingComponent) {
    // With a null parent and no attach, the caller must place the root view itself.
    return (FragmentDetailsPersonalBinding)DataBindingUtil.<FragmentDetailsPersonalBinding>inflate(inflater, R.layout.fragment_details_personal, null, false, _bindingComponent);
  }

  public static FragmentDetailsPersonalBinding bind(@NonNull View view) {
    // Wraps an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentDetailsPersonalBinding bind(@NonNull View view,
      @Nullable DataBindingComponent _bindingComponent) {
    // Binds the view as this layout and narrows the returned binding to this class.
    return (FragmentDetailsPersonalBinding)bind(_bindingComponent, view, R.layout.fragment_details_personal);
  }
}

/*
 * Gives callers typed access to the two TextViews of R.layout.item_search_result_place and to the
 * AutocompletePrediction they show, and offers the inflate and bind entry points that create such
 * a binding. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() on to the overload that takes one, and that overload hands
 * the layout id to DataBindingUtil or to ViewDataBinding's bind. The concrete subclass does the
 * text updates through setPlaceAutoComplete; this class only stores the view fields and the
 * prediction that getPlaceAutoComplete reads back.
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

import com.google.android.gms.location.places.AutocompletePrediction;

/**
 * Binding for R.layout.item_search_result_place: the primary and secondary text of one
 * AutocompletePrediction variable.
 */
public abstract class ItemSearchResultPlaceBinding extends ViewDataBinding {
  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  @Bindable
  protected AutocompletePrediction mPlaceAutoComplete;

  /**
   * The views arrive already located by the subclass, so each field is final and set once here;
   * _localFieldCount is the number of observed slots the base class keeps for this binding.
   */
  protected ItemSearchResultPlaceBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView primaryText, TextView secondaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  /**
   * Left abstract so the subclass can set its dirty bit and ask for a rebind along with storing
   * the value; writing mPlaceAutoComplete directly would leave the texts unchanged.
   */
  public abstract void setPlaceAutoComplete(@Nullable AutocompletePrediction placeAutoComplete);

  @Nullable
  public AutocompletePrediction getPlaceAutoComplete() {
    return mPlaceAutoComplete;
  }

  @NonNull
  public static ItemSearchResultPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSearchResultPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent _bindingComponent) {
    // With attachToRoot true the inflated view is added to root; with a non-null root the view
    // also takes its layout params from it.
    return (ItemSearchResultPlaceBinding)DataBindingUtil.<ItemSearchResultPlaceBinding>inflate(inflater, R.layout.item_search_result_place, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static ItemSearchResultPlaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSearchResultPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent _bindingComponent) {
    // A null root with attachToRoot false returns a view with no parent, which the caller must add
    // itself.
    return (ItemSearchResultPlaceBinding)DataBindingUtil.<ItemSearchResultPlaceBinding>inflate(inflater, R.layout.item_search_result_place, null, false, _bindingComponent);
  }

  public static ItemSearchResultPlaceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemSearchResultPlaceBinding bind(@NonNull View view,
      @Nullable DataBindingComponent _bindingComponent) {
    return (ItemSearchResultPlaceBinding)bind(_bindingComponent, view, R.layout.item_search_result_place);
  }
}

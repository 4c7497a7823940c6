/*
 * Abstract binding for R.layout.dialog_share that holds its two image views as final fields,
 * filled by the subclass constructor. Each inflate or bind overload without a component forwards
 * with DataBindingUtil's default component. Every path therefore reaches DataBindingUtil.inflate
 * or ViewDataBinding.bind with this layout id and casts the result to this type.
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
import android.widget.ImageView;

import com.galmeno.thefamilynexus.R;

/**
 * Binding for R.layout.dialog_share: the Facebook and Twitter buttons, whose clicks DialogShare
 * wires itself. No variables are bound.
 */
public abstract class DialogShareBinding extends ViewDataBinding {
  @NonNull
  public final ImageView facebook;

  @NonNull
  public final ImageView twitter;

  /**
   * The subclass passes in the views it mapped from the layout. _localFieldCount tells the base
   * class how many observables the binding tracks.
   */
  protected DialogShareBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView facebook, ImageView twitter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.facebook = facebook;
    this.twitter = twitter;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Component-less overload: it substitutes the default component and keeps the caller's parent
    // and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent _bindingComponent) {
    return (DialogShareBinding)DataBindingUtil.<DialogShareBinding>inflate(inflater, R.layout.dialog_share, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent _bindingComponent) {
    // With no parent and no attach, the caller must add the returned root view to a hierarchy
    // itself.
    return (DialogShareBinding)DataBindingUtil.<DialogShareBinding>inflate(inflater, R.layout.dialog_share, null, false, _bindingComponent);
  }

  public static DialogShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogShareBinding bind(@NonNull View view,
      @Nullable DataBindingComponent _bindingComponent) {
    // Wraps an already inflated view instead of inflating one. The layout id selects which binding
    // class is built for it.
    return (DialogShareBinding)bind(_bindingComponent, view, R.layout.dialog_share);
  }
}

/*
 * Declares the views and the model property of the edit-location dialog layout, with static
 * helpers that inflate or bind that layout and return it typed as this binding. Overloads without
 * a component pass DataBindingUtil's default component, and all of them use
 * R.layout.activity_edit_location_dialog. setModel is left abstract for the concrete binding,
 * while getModel returns the stored mModel.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.galmeno.thefamilynexus.R;
import com.galmeno.thefamilynexus.viewModels.EditLocationDialogViewModel;

public abstract class ActivityEditLocationDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView body;

  @NonNull
  public final TextView button;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView title;

  @Bindable
  protected EditLocationDialogViewModel mModel;

  /**
   * _localFieldCount tells the base class how many observed fields the concrete binding tracks.
   */
  protected ActivityEditLocationDialogBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView body, TextView button, ImageView icon, View separator,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.body = body;
    this.button = button;
    this.icon = icon;
    this.separator = separator;
    this.title = title;
  }

  public abstract void setModel(@Nullable EditLocationDialogViewModel model);

  @Nullable
  public EditLocationDialogViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityEditLocationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEditLocationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityEditLocationDialogBinding)DataBindingUtil.<ActivityEditLocationDialogBinding>inflate(inflater, R.layout.activity_edit_location_dialog, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityEditLocationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEditLocationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With no parent and attachToRoot false, the returned root view is not attached anywhere.
    return (ActivityEditLocationDialogBinding)DataBindingUtil.<ActivityEditLocationDialogBinding>inflate(inflater, R.layout.activity_edit_location_dialog, null, false, bindingComponent);
  }

  /**
   * The view passed in must be the root of the dialog layout, because the call binds against that
   * layout id.
   */
  public static ActivityEditLocationDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityEditLocationDialogBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityEditLocationDialogBinding)bind(bindingComponent, view, R.layout.activity_edit_location_dialog);
  }
}

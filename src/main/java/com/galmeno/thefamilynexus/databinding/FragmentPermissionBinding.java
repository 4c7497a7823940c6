/*
 * Binds the fragment_permission layout. It exposes two buttons, a title and a description
 * TextView, and an ImageView, and holds one nullable PermissionModel variable. The subclass
 * supplies the views to the constructor and implements setModel; getModel returns whatever was
 * last stored. The static inflate and bind overloads use the default DataBindingComponent when
 * none is passed. They cast DataBindingUtil's result to this type, which matches because the
 * layout id is fixed.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.galmeno.thefamilynexus.R;
import com.galmeno.thefamilynexus.models.PermissionModel;

public abstract class FragmentPermissionBinding extends ViewDataBinding {
  /**
   * The subclass sets this button's label from the model's allowText and routes its clicks to
   * allowPermission.
   */
  @NonNull
  public final Button allow;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView image;

  /**
   * The subclass sets this button's label from the model's dennyText and routes its clicks to
   * denyPermission.
   */
  @NonNull
  public final Button later;

  @NonNull
  public final TextView title;

  /**
   * Unlike a plain variable, the subclass registers this model for change observation, so its
   * change events can trigger a rebind.
   */
  @Bindable
  protected PermissionModel mModel;

  /**
   * The subclass passes 1 for _localFieldCount, reserving observed slot 0 for the model.
   */
  protected FragmentPermissionBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button allow, TextView description, ImageView image, Button later,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allow = allow;
    this.description = description;
    this.image = image;
    this.later = later;
    this.title = title;
  }

  public abstract void setModel(@Nullable PermissionModel model);

  @Nullable
  public PermissionModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so adapters installed there also apply here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true, the inflated view is added to root; with false, root only supplies
    // layout params.
    return (FragmentPermissionBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_permission, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent with false means the caller must add the returned root view to a container.
    return (FragmentPermissionBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_permission, null, false, bindingComponent);
  }

  public static FragmentPermissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentPermissionBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast relies on the view having been inflated from fragment_permission, since the layout
    // id passed here selects the binding class.
    return (FragmentPermissionBinding)bind(bindingComponent, view, R.layout.fragment_permission);
  }
}

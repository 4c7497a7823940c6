/*
 * Abstract binding for the activity_permission layout, which exposes only fragmentContainer, a
 * FrameLayout, and has no bindable variable. The static inflate overloads build the layout with or
 * without a parent, and the bind overloads wrap a view that is already inflated. Overloads without
 * a DataBindingComponent use DataBindingUtil's default component.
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
import android.widget.FrameLayout;

import com.galmeno.thefamilynexus.R;

public abstract class ActivityPermissionBinding extends ViewDataBinding {
  /**
   * The implementation finds this container by its id and places it in slot 1 of its bindings
   * array.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  protected ActivityPermissionBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentContainer) {
    // ActivityPermissionBindingImpl passes 0 here, since this layout observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true, the new view is added to root; the cast holds only because
    // activity_permission maps to this binding class.
    return (ActivityPermissionBinding) DataBindingUtil.inflate(inflater, R.layout.activity_permission, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given, so the view is returned unattached and gets no layout params from a
    // parent.
    return (ActivityPermissionBinding) DataBindingUtil.inflate(inflater, R.layout.activity_permission, null, false, component);
  }

  public static ActivityPermissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityPermissionBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Wraps a view already inflated from activity_permission instead of inflating a new one.
    return (ActivityPermissionBinding)bind(component, view, R.layout.activity_permission);
  }
}

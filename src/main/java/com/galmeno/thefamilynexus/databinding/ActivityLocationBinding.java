/*
 * Declares the location screen's views (a LocationMapView, a set-home button and an included
 * titled toolbar) plus the LocationViewModel slot. It also offers ways to inflate
 * activity_location or bind an existing view of it. Subclasses implement setModel and the binding
 * logic; this class only keeps the references its constructor receives.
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

import com.galmeno.thefamilynexus.R;
import com.galmeno.thefamilynexus.customComponents.LocationMapView;
import com.galmeno.thefamilynexus.viewModels.LocationViewModel;

public abstract class ActivityLocationBinding extends ViewDataBinding {
  @NonNull
  public final LocationMapView map;

  @NonNull
  public final Button setHome;

  @NonNull
  public final ToolbarTittledBinding toolBar;

  /**
   * Set through the subclass's setModel; getModel returns null until then.
   */
  @Bindable
  protected LocationViewModel mModel;

  protected ActivityLocationBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      LocationMapView map, Button setHome, ToolbarTittledBinding toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.map = map;
    this.setHome = setHome;
    this.toolBar = toolBar;
    // Makes this binding the container of the included toolbar binding, linking the two for
    // rebinding.
    setContainedBinding(this.toolBar);
  }

  public abstract void setModel(@Nullable LocationViewModel model);

  @Nullable
  public LocationViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; the four-argument overload takes a caller's own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (ActivityLocationBinding)DataBindingUtil.inflate(inflater, R.layout.activity_location, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and no attachment, so the caller must place the returned root view.
    return (ActivityLocationBinding)DataBindingUtil.inflate(inflater, R.layout.activity_location, null, false, bindingComponent);
  }

  public static ActivityLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityLocationBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must come from activity_location, since the result is cast to this type.
    return (ActivityLocationBinding)bind(bindingComponent, view, R.layout.activity_location);
  }
}

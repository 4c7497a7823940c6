/*
 * Declares the view fields and factory methods for the location editing screen's layout, with its
 * EditLocationViewModel held as a bindable model whose setter subclasses supply. The constructor
 * stores each view found in the layout, including the map, the loading overlay and the save and
 * cancel buttons, and registers the included toolbar binding as a child so it is rebound with this
 * one. The inflate overloads pass the activity_edit_location layout id to DataBindingUtil, falling
 * back to the default component when none is given, and the bind overloads attach to a view
 * already inflated from that layout.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.galmeno.thefamilynexus.R;
import com.galmeno.thefamilynexus.customComponents.LocationMapView;
import com.galmeno.thefamilynexus.viewModels.EditLocationViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityEditLocationBinding extends ViewDataBinding {

  @Bindable
  protected EditLocationViewModel mModel;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final Button cancel;

  @NonNull
  public final ImageView eventIcon;

  @NonNull
  public final TextView eventName;

  @NonNull
  public final TextView eventText;

  @NonNull
  public final FrameLayout loadingView;

  @NonNull
  public final LocationMapView map;

  @NonNull
  public final View placeAutocompleteBackground;

  @NonNull
  public final Button saveLocation;

  @NonNull
  public final ToolbarTittledBinding toolBar;

  protected ActivityEditLocationBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, CircleImageView avatar, Button cancel, ImageView eventIcon,
      TextView eventName, TextView eventText, FrameLayout loadingView, LocationMapView map,
      View placeAutocompleteBackground, Button saveLocation, ToolbarTittledBinding toolBar) {
    // localFieldCount is passed through to size the base class's tracking of observable fields for
    // the subclass.
    super(bindingComponent, root, localFieldCount);
    this.avatar = avatar;
    this.cancel = cancel;
    this.eventIcon = eventIcon;
    this.eventName = eventName;
    this.eventText = eventText;
    this.loadingView = loadingView;
    this.map = map;
    this.placeAutocompleteBackground = placeAutocompleteBackground;
    this.saveLocation = saveLocation;
    this.toolBar = toolBar;
    // Registering the toolbar as a contained binding makes it part of this binding's rebind cycle.
    setContainedBinding(this.toolBar);
  }

  public abstract void setModel(@Nullable EditLocationViewModel model);

  @Nullable
  public EditLocationViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityEditLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEditLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityEditLocationBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_edit_location, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityEditLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEditLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null parent and attachToRoot false, the returned root view is not attached to any
    // view group.
    return (ActivityEditLocationBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_edit_location, null, false, bindingComponent);
  }

  public static ActivityEditLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityEditLocationBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Casts the result of binding the view to activity_edit_location, so the view passed in must
    // come from that layout.
    return (ActivityEditLocationBinding)bind(bindingComponent, view, R.layout.activity_edit_location);
  }
}

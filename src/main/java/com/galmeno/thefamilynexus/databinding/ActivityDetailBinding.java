/*
 * Declares the view fields and factory methods for the person detail screen's layout, with the
 * screen's DetailsViewModel held as a bindable model whose setter subclasses supply. Each inflate
 * overload passes the activity_detail layout id to DataBindingUtil, and the bind overloads attach
 * to an already inflated view of that layout. The constructor stores the views found in the layout
 * and registers the included toolbar binding as a child, so the two are bound together.
 */
package com.galmeno.thefamilynexus.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galmeno.thefamilynexus.R;
import com.galmeno.thefamilynexus.viewModels.DetailsViewModel;

public abstract class ActivityDetailBinding extends ViewDataBinding {

  @Bindable
  protected DetailsViewModel mModel;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView lifePeriod;

  @NonNull
  public final TextView name;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TextView relationship;

  @NonNull
  public final ToolbarTittledBinding toolBarCommunity;

  protected ActivityDetailBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, ImageView avatar, TextView lifePeriod, TextView name, ViewPager pager,
      TextView relationship, ToolbarTittledBinding toolBarCommunity) {
    // localFieldCount is the number of observable fields the subclass tracks, and the base class
    // sizes its per-field observer bookkeeping by it.
    super(bindingComponent, root, localFieldCount);
    this.avatar = avatar;
    this.lifePeriod = lifePeriod;
    this.name = name;
    this.pager = pager;
    this.relationship = relationship;
    this.toolBarCommunity = toolBarCommunity;
    // Registering the toolbar as a contained binding links it to this binding, so it is rebound
    // along with the parent layout.
    setContainedBinding(this.toolBarCommunity);
  }

  public abstract void setModel(@Nullable DetailsViewModel model);

  @Nullable
  public DetailsViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component argument fall back to DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityDetailBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_detail, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Passes a null parent with attachToRoot false, so the returned binding's root view is not
    // attached to any view group.
    return (ActivityDetailBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_detail, null, false, bindingComponent);
  }

  public static ActivityDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityDetailBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Casts the result of binding the given view to the activity_detail layout, so the view must
    // come from that layout.
    return (ActivityDetailBinding)bind(bindingComponent, view, R.layout.activity_detail);
  }
}

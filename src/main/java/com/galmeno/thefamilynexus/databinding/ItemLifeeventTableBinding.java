/*
 * Gives typed access to the views of the item_lifeevent_table layout and holds two bindable
 * inputs, a ShimmerFrameLayout and a LifeEventJoin. A subclass implements the setters, and the
 * getters here return what those setters stored. Every static inflate and bind overload passes
 * through DataBindingUtil with R.layout.item_lifeevent_table and casts the result to this type.
 * When no binding component is given, the default component is used.
 */
package com.galmeno.thefamilynexus.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Guideline;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.galmeno.thefamilynexus.R;
import com.galmeno.thefamilynexus.data.LifeEventJoin;

public abstract class ItemLifeeventTableBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline;
  @NonNull
  public final ImageView imageView2;
  @NonNull
  public final ImageView imageView3;
  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;
  @NonNull
  public final TextView textView;
  @NonNull
  public final TextView textView2;
  /**
   * The subclass setter stores this value. At bind time it is passed with the first person's id to
   * the image adapter of imageView2, so changing it re-runs only that binding.
   */
  @Bindable
  protected ShimmerFrameLayout mShimmerFrameLayout;
  @Bindable
  protected LifeEventJoin mLifeEventJoin;

  /**
   * The six view references arrive already resolved from the layout, and this constructor only
   * stores them.
   */
  protected ItemLifeeventTableBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline, ImageView imageView2, ImageView imageView3,
      ShimmerFrameLayout shimmerViewContainer, TextView textView, TextView textView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.shimmerViewContainer = shimmerViewContainer;
    this.textView = textView;
    this.textView2 = textView2;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind. The views change on the
   * next binding pass, not inside the setter.
   */
  public abstract void setShimmerFrameLayout(@Nullable ShimmerFrameLayout ShimmerFrameLayout);

  @Nullable
  public ShimmerFrameLayout getShimmerFrameLayout() {
    return mShimmerFrameLayout;
  }

  public abstract void setLifeEventJoin(@Nullable LifeEventJoin LifeEventJoin);

  @Nullable
  public LifeEventJoin getLifeEventJoin() {
    return mLifeEventJoin;
  }

  @NonNull
  public static ItemLifeeventTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated row is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLifeeventTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ItemLifeeventTableBinding) DataBindingUtil.inflate(inflater, R.layout.item_lifeevent_table, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLifeeventTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLifeeventTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given, so the row's root view comes back detached, with no layout parameters
    // from a container.
    return (ItemLifeeventTableBinding) DataBindingUtil.inflate(inflater, R.layout.item_lifeevent_table, null, false, component);
  }

  public static ItemLifeeventTableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemLifeeventTableBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view is expected to come from the item_lifeevent_table layout so that the cast to this
    // type holds.
    return (ItemLifeeventTableBinding)bind(component, view, R.layout.item_lifeevent_table);
  }
}

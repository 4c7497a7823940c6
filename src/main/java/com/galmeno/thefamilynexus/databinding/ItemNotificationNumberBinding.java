/*
 * Declares the binding type for the item_notification_number layout. It holds the seven views of
 * that layout as public final fields, and five bindable values (distance, subtitle, title,
 * notification and listener) that a subclass pushes into those views. Setters are abstract so the
 * implementing class can mark which views depend on a change and request a rebind; getters just
 * return the stored field. The inflate overloads go through DataBindingUtil with
 * R.layout.item_notification_number, and the bind overloads go through the inherited bind. Each
 * one uses the default binding component when none is passed.
 */
package com.galmeno.thefamilynexus.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.galmeno.thefamilynexus.R;
import com.galmeno.thefamilynexus.data.NotificationJoin;
import com.galmeno.thefamilynexus.viewHolders.NotificationHolder;

public abstract class ItemNotificationNumberBinding extends ViewDataBinding {
  @NonNull
  public final Button accept;

  @NonNull
  public final Button decline;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView16;

  /**
   * Each bindable value starts null and holds whatever the last setter call stored; the getters
   * below return it unchanged.
   */
  @Bindable
  protected SpannableString mDistance;

  @Bindable
  protected SpannableString mSubtitle;

  @Bindable
  protected SpannableString mTitle;

  @Bindable
  protected NotificationJoin mNotification;

  @Bindable
  protected NotificationHolder.ItemListener mListener;

  /**
   * The subclass passes in the views it has already located, and _localFieldCount tells the base
   * class how many observable slots to track for this binding.
   */
  protected ItemNotificationNumberBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button accept, Button decline, ImageView imageView6,
      TextView subtitleView, TextView textView14, TextView textView15, TextView textView16) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accept = accept;
    this.decline = decline;
    this.imageView6 = imageView6;
    this.subtitleView = subtitleView;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView16 = textView16;
  }

  /**
   * Abstract so the implementing class can flag which views depend on the new value before asking
   * for a rebind.
   */
  public abstract void setDistance(@Nullable SpannableString distance);

  @Nullable
  public SpannableString getDistance() {
    return mDistance;
  }

  public abstract void setSubtitle(@Nullable SpannableString subtitle);

  @Nullable
  public SpannableString getSubtitle() {
    return mSubtitle;
  }

  public abstract void setTitle(@Nullable SpannableString title);

  @Nullable
  public SpannableString getTitle() {
    return mTitle;
  }

  public abstract void setNotification(@Nullable NotificationJoin Notification);

  @Nullable
  public NotificationJoin getNotification() {
    return mNotification;
  }

  public abstract void setListener(@Nullable NotificationHolder.ItemListener Listener);

  @Nullable
  public NotificationHolder.ItemListener getListener() {
    return mListener;
  }

  @NonNull
  public static ItemNotificationNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component DataBindingUtil holds as its default, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemNotificationNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent _bindingComponent) {
    // When attachToRoot is false, the parent only supplies layout parameters and the inflated view
    // is left detached.
    return (ItemNotificationNumberBinding)DataBindingUtil.<ItemNotificationNumberBinding>inflate(inflater, R.layout.item_notification_number, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static ItemNotificationNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemNotificationNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent _bindingComponent) {
    // A null parent and false mean the root view comes back detached, with no layout parameters
    // taken from a parent.
    return (ItemNotificationNumberBinding)DataBindingUtil.<ItemNotificationNumberBinding>inflate(inflater, R.layout.item_notification_number, null, false, _bindingComponent);
  }

  public static ItemNotificationNumberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemNotificationNumberBinding bind(@NonNull View view,
      @Nullable DataBindingComponent _bindingComponent) {
    // The view must be the root of an inflated item_notification_number layout, or the cast to
    // this type does not hold.
    return (ItemNotificationNumberBinding)bind(_bindingComponent, view, R.layout.item_notification_number);
  }
}

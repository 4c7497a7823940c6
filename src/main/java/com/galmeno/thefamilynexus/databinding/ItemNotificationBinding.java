/*
 * Gives typed access to the six views of the item_notification layout and to four bindable inputs:
 * a NotificationJoin, a LifeEventWrapper, and two SpannableStrings for distance and subtitle. A
 * subclass implements each setter, and the getters here return whatever it stored. All static
 * inflate and bind overloads route through DataBindingUtil with R.layout.item_notification. When
 * no binding component is given, the default component is used.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.galmeno.thefamilynexus.R;
import com.galmeno.thefamilynexus.data.NotificationJoin;
import com.galmeno.thefamilynexus.database.wrappers.LifeEventWrapper;

public abstract class ItemNotificationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView6;
  @NonNull
  public final ImageView imageView7;
  @NonNull
  public final TextView textView13;
  @NonNull
  public final TextView textView14;
  @NonNull
  public final TextView textView15;
  @NonNull
  public final TextView textView16;
  @Bindable
  protected NotificationJoin mNotification;
  @Bindable
  protected LifeEventWrapper mLifeEventWrapper;
  /**
   * Passed to its text view unchanged at bind time, with no formatting in between.
   */
  @Bindable
  protected SpannableString mDistance;
  @Bindable
  protected SpannableString mSubtitle;

  /**
   * The view references arrive resolved from the layout, and this constructor only keeps them.
   */
  protected ItemNotificationBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView6, ImageView imageView7, TextView textView13, TextView textView14,
      TextView textView15, TextView textView16) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView16 = textView16;
  }

  /**
   * Implementations mark the value dirty and request a rebind, so the views change on the next
   * binding pass and not inside the setter.
   */
  public abstract void setNotification(@Nullable NotificationJoin Notification);

  @Nullable
  public NotificationJoin getNotification() {
    return mNotification;
  }

  public abstract void setLifeEventWrapper(@Nullable LifeEventWrapper LifeEventWrapper);

  @Nullable
  public LifeEventWrapper getLifeEventWrapper() {
    return mLifeEventWrapper;
  }

  public abstract void setDistance(@Nullable SpannableString Distance);

  @Nullable
  public SpannableString getDistance() {
    return mDistance;
  }

  public abstract void setSubtitle(@Nullable SpannableString Subtitle);

  @Nullable
  public SpannableString getSubtitle() {
    return mSubtitle;
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root still provides layout parameters but the new row is not added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ItemNotificationBinding) DataBindingUtil.inflate(inflater, R.layout.item_notification, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflated without a parent, so the root view comes back detached.
    return (ItemNotificationBinding) DataBindingUtil.inflate(inflater, R.layout.item_notification, null, false, component);
  }

  public static ItemNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemNotificationBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view is expected to come from the item_notification layout so that the cast to this type
    // holds.
    return (ItemNotificationBinding)bind(component, view, R.layout.item_notification);
  }
}

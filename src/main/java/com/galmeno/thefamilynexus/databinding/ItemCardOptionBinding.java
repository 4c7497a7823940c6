/*
 * Binds the item_card_option layout, exposing one TextView and holding a nullable MenuCardOption
 * variable that is stored through the abstract setCardOption. Static factories inflate the layout
 * or wrap an existing view, using the default DataBindingComponent when none is given. Each casts
 * the result to this type.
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
import android.widget.TextView;

import com.galmeno.thefamilynexus.R;
import com.galmeno.thefamilynexus.data.MenuCardOption;

public abstract class ItemCardOptionBinding extends ViewDataBinding {
  /**
   * The subclass constructor supplies this reference once, and it does not change afterwards.
   */
  @NonNull
  public final TextView textView3;

  /**
   * Stored by the subclass's setCardOption and returned unchanged by getCardOption; null is
   * allowed.
   */
  @Bindable
  protected MenuCardOption mCardOption;

  protected ItemCardOptionBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView textView3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView3 = textView3;
  }

  public abstract void setCardOption(@Nullable MenuCardOption cardOption);

  @Nullable
  public MenuCardOption getCardOption() {
    return mCardOption;
  }

  @NonNull
  public static ItemCardOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so adapters installed there also apply to this layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCardOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true, the inflated view is added to root; otherwise root, if given, only
    // supplies layout params.
    return (ItemCardOptionBinding)DataBindingUtil.inflate(inflater, R.layout.item_card_option, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemCardOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCardOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent with false returns a detached root view, as list adapters usually need before
    // the view is placed in a parent.
    return (ItemCardOptionBinding)DataBindingUtil.inflate(inflater, R.layout.item_card_option, null, false, bindingComponent);
  }

  public static ItemCardOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemCardOptionBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast relies on the view having been inflated from item_card_option, since the layout id
    // passed here selects the binding class.
    return (ItemCardOptionBinding)bind(bindingComponent, view, R.layout.item_card_option);
  }
}

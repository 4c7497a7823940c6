/*
 * Declares the binding type for the item_search_result_person layout. It exposes a CircleImageView
 * and three text views as public fields and holds one bindable Person for a subclass to show.
 * setPerson is abstract so the implementing class can flag the change and rebind, and getPerson
 * returns the stored value, which is null until set. Inflation goes through DataBindingUtil with
 * R.layout.item_search_result_person and bind goes through the inherited bind, with the default
 * component used when none is passed.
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
import com.galmeno.thefamilynexus.database.data.tables.Person;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemSearchResultPersonBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView personImage;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @Bindable
  protected Person mPerson;

  /**
   * The subclass passes in the views it has already located; _localFieldCount sets how many
   * observable slots the base class tracks.
   */
  protected ItemSearchResultPersonBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CircleImageView personImage, TextView textView10, TextView textView8,
      TextView textView9) {
    super(_bindingComponent, _root, _localFieldCount);
    this.personImage = personImage;
    this.textView10 = textView10;
    this.textView8 = textView8;
    this.textView9 = textView9;
  }

  public abstract void setPerson(@Nullable Person Person);

  @Nullable
  public Person getPerson() {
    return mPerson;
  }

  @NonNull
  public static ItemSearchResultPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSearchResultPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent _bindingComponent) {
    // When attachToRoot is false, the parent only supplies layout parameters and the view stays
    // detached.
    return (ItemSearchResultPersonBinding)DataBindingUtil.<ItemSearchResultPersonBinding>inflate(inflater, R.layout.item_search_result_person, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static ItemSearchResultPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSearchResultPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent _bindingComponent) {
    // A null parent and false mean the root view comes back detached, without layout parameters
    // from a parent.
    return (ItemSearchResultPersonBinding)DataBindingUtil.<ItemSearchResultPersonBinding>inflate(inflater, R.layout.item_search_result_person, null, false, _bindingComponent);
  }

  public static ItemSearchResultPersonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemSearchResultPersonBinding bind(@NonNull View view,
      @Nullable DataBindingComponent _bindingComponent) {
    // The view must be the root of an inflated item_search_result_person layout, or the cast to
    // this type does not hold.
    return (ItemSearchResultPersonBinding)bind(_bindingComponent, view, R.layout.item_search_result_person);
  }
}

/*
 * Binds the fragment_historic_photo layout to two nullable string variables, a site id and a photo
 * id. It also provides static factories that either inflate that layout or wrap an existing view
 * through DataBindingUtil. Subclasses implement both setters, and the getters return the protected
 * fields, so a value read back is whatever the last setter stored. Each factory overload without a
 * DataBindingComponent uses DataBindingUtil.getDefaultComponent(), delegates to the overload that
 * takes one, and casts the library result to this type.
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

import com.galmeno.thefamilynexus.R;

public abstract class FragmentHistoricPhotoBinding extends ViewDataBinding {
  /**
   * Last site id given to setHistoricSiteId; the subclass reads it on each rebind and passes it to
   * the image adapter together with the photo id.
   */
  @Bindable
  protected String mHistoricSiteId;

  @Bindable
  protected String mPhotoId;

  /**
   * _localFieldCount is the number of observable objects the binding tracks; the subclass passes 0
   * because neither string is observed.
   */
  protected FragmentHistoricPhotoBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setHistoricSiteId(@Nullable String historicSiteId);

  @Nullable
  public String getHistoricSiteId() {
    return mHistoricSiteId;
  }

  public abstract void setPhotoId(@Nullable String photoId);

  @Nullable
  public String getPhotoId() {
    return mPhotoId;
  }

  @NonNull
  public static FragmentHistoricPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, so any custom binding adapters installed there also
    // apply to this layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHistoricPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only because the layout id is fixed to fragment_historic_photo, which is the
    // layout the library maps to this binding type.
    return (FragmentHistoricPhotoBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_historic_photo, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentHistoricPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHistoricPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent with attachToRoot false means the returned root view is not added to any
    // container, and no parent supplies its layout params.
    return (FragmentHistoricPhotoBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_historic_photo, null, false, bindingComponent);
  }

  public static FragmentHistoricPhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentHistoricPhotoBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps a view that is already inflated instead of creating one; the protected
    // ViewDataBinding.bind takes the component first and the layout id last.
    return (FragmentHistoricPhotoBinding)bind(bindingComponent, view, R.layout.fragment_historic_photo);
  }
}

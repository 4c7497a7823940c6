/*
 * Declares the typed view fields for the container_search_view layout and the static inflate and
 * bind entry points that produce a binding for it. Each overload without a DataBindingComponent
 * falls back to DataBindingUtil.getDefaultComponent(), and every path casts the library's result
 * to this type.
 */
package com.galmeno.thefamilynexus.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Guideline;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.galmeno.thefamilynexus.R;

/**
 * Abstract class that holds nine views, each assigned once by the constructor; a concrete subclass
 * supplies the binding logic.
 */
public abstract class ContainerSearchViewBinding extends ViewDataBinding {
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView resultList;

  @NonNull
  public final EditText searchBox;

  @NonNull
  public final Button searchButton;

  @NonNull
  public final Button searchByPerson;

  @NonNull
  public final Button searchByPlace;

  /**
   * A plain View field named view; its widget type is not narrowed here.
   */
  @NonNull
  public final View view;

  /**
   * _localFieldCount is passed through to ViewDataBinding and sets how many observed fields the
   * subclass may register.
   */
  protected ContainerSearchViewBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button cancelButton, Guideline guideline3, ProgressBar progressBar,
      RecyclerView resultList, EditText searchBox, Button searchButton, Button searchByPerson,
      Button searchByPlace, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.guideline3 = guideline3;
    this.progressBar = progressBar;
    this.resultList = resultList;
    this.searchBox = searchBox;
    this.searchButton = searchButton;
    this.searchByPerson = searchByPerson;
    this.searchByPlace = searchByPlace;
    this.view = view;
  }

  @NonNull
  public static ContainerSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ContainerSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the inflated tree is added to root; root may be null, in which case
    // nothing is attached.
    return (ContainerSearchViewBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.container_search_view, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ContainerSearchViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ContainerSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and does not attach, so the caller must add the root view itself.
    return (ContainerSearchViewBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.container_search_view, null, false, bindingComponent);
  }

  public static ContainerSearchViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ContainerSearchViewBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps an existing view tree instead of inflating one; it expects a root inflated from
    // container_search_view.
    return (ContainerSearchViewBinding)bind(bindingComponent, view, R.layout.container_search_view);
  }
}

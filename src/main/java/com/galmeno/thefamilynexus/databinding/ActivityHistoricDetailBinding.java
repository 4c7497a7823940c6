/*
 * Declares the views of the historic-detail layout and the model slot, and gives the entry points
 * that inflate that layout or bind an existing view, returning the binding typed as this class.
 * The concrete subclass supplies setModel and the rebinding logic; this class only stores the view
 * references passed to its constructor.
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
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.galmeno.thefamilynexus.R;
import com.galmeno.thefamilynexus.viewModels.HistoricDetailViewModel;

public abstract class ActivityHistoricDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final ViewPager pagerContent;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final ToolbarTittledWithColorBinding toolbar;

  /**
   * Written by the subclass's setModel; getModel returns it as is, which is null until a model is
   * set.
   */
  @Bindable
  protected HistoricDetailViewModel mModel;

  protected ActivityHistoricDetailBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearLayout, ViewPager pager, ViewPager pagerContent, RadioGroup radioGroup,
      ToolbarTittledWithColorBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayout = linearLayout;
    this.pager = pager;
    this.pagerContent = pagerContent;
    this.radioGroup = radioGroup;
    this.toolbar = toolbar;
    // Makes this binding the container of the included toolbar binding, so the two are linked for
    // rebinding.
    setContainedBinding(this.toolbar);
  }

  public abstract void setModel(@Nullable HistoricDetailViewModel model);

  @Nullable
  public HistoricDetailViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityHistoricDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; the four-argument overload lets a caller supply its
    // own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHistoricDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // attachToRoot decides whether the inflated root is added to root or only uses it for layout
    // parameters.
    return (ActivityHistoricDetailBinding)DataBindingUtil.inflate(inflater, R.layout.activity_historic_detail, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityHistoricDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHistoricDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view
    // itself.
    return (ActivityHistoricDetailBinding)DataBindingUtil.inflate(inflater, R.layout.activity_historic_detail, null, false, bindingComponent);
  }

  public static ActivityHistoricDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityHistoricDetailBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must come from activity_historic_detail, since the result is cast to this type.
    return (ActivityHistoricDetailBinding)bind(bindingComponent, view, R.layout.activity_historic_detail);
  }
}

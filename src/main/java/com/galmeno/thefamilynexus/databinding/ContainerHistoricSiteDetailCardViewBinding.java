/*
 * Declares the typed binding for the container_historic_site_detail_card_view layout. A
 * ConstraintLayout, a circular image view and three text views are public final fields, and a
 * bindable HistoricDetailCardViewModel is held for a subclass to apply. The static inflate and
 * bind overloads delegate to DataBindingUtil with the layout id. They use the default
 * DataBindingComponent unless one is passed, and their results are annotated @NonNull.
 */
package com.galmeno.thefamilynexus.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galmeno.thefamilynexus.R;
import com.galmeno.thefamilynexus.viewModels.HistoricDetailCardViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ContainerHistoricSiteDetailCardViewBinding extends ViewDataBinding {
  /**
   * The ConstraintLayout is exposed under the field name bottomSheet.
   */
  @NonNull
  public final ConstraintLayout bottomSheet;

  /**
   * CircleImageView comes from the de.hdodenhof circleimageview library, so this binding and its
   * layout depend on that library being on the classpath.
   */
  @NonNull
  public final CircleImageView imageView2;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView20;

  @Bindable
  protected HistoricDetailCardViewModel mHistoricDetailCardViewModel;

  /**
   * No included binding is passed in, so the constructor only stores the views and registers no
   * contained binding.
   */
  protected ContainerHistoricSiteDetailCardViewBinding(DataBindingComponent _bindingComponent,
      View _root, int _localFieldCount, ConstraintLayout bottomSheet, CircleImageView imageView2,
      TextView textView18, TextView textView19, TextView textView20) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheet = bottomSheet;
    this.imageView2 = imageView2;
    this.textView18 = textView18;
    this.textView19 = textView19;
    this.textView20 = textView20;
  }

  /**
   * Left to the subclass; the getter below returns whatever was last stored, null before any call.
   */
  public abstract void setHistoricDetailCardViewModel(
      @Nullable HistoricDetailCardViewModel historicDetailCardViewModel);

  @Nullable
  public HistoricDetailCardViewModel getHistoricDetailCardViewModel() {
    return mHistoricDetailCardViewModel;
  }

  @NonNull
  public static ContainerHistoricSiteDetailCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ContainerHistoricSiteDetailCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id lets DataBindingUtil choose the concrete binding class; attachToRoot decides
    // whether the root is added to root or root only supplies layout parameters.
    return DataBindingUtil.<ContainerHistoricSiteDetailCardViewBinding>inflate(inflater, R.layout.container_historic_site_detail_card_view, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ContainerHistoricSiteDetailCardViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ContainerHistoricSiteDetailCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent with attachToRoot false returns a detached root, so no parent layout
    // parameters are applied until the caller adds it.
    return DataBindingUtil.<ContainerHistoricSiteDetailCardViewBinding>inflate(inflater, R.layout.container_historic_site_detail_card_view, null, false, bindingComponent);
  }

  @NonNull
  public static ContainerHistoricSiteDetailCardViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ContainerHistoricSiteDetailCardViewBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast only succeeds for a view inflated from this layout; a view bound to another layout
    // yields a different binding type and the cast fails.
    return (ContainerHistoricSiteDetailCardViewBinding)bind(bindingComponent, view, R.layout.container_historic_site_detail_card_view);
  }
}

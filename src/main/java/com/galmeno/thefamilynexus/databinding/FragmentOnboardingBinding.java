/*
 * Binds the fragment_onboarding layout, exposing six of its views as public final fields along
 * with one nullable OnboardingModel variable. The subclass constructor supplies the view
 * references, so they are fixed once the binding exists. The model field changes only through the
 * abstract setModel. Static inflate and bind overloads resolve the layout id, fall back to the
 * default DataBindingComponent when none is passed, and cast the library result to this type.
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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galmeno.thefamilynexus.R;
import com.galmeno.thefamilynexus.customComponents.ImageSpinnerView;
import com.galmeno.thefamilynexus.models.OnboardingModel;

public abstract class FragmentOnboardingBinding extends ViewDataBinding {
  /**
   * The subclass finds this view by its id and binds no value or listener to it, so it is exposed
   * only for direct use.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView footer;

  @NonNull
  public final TextView header;

  /**
   * Custom ImageSpinnerView; the subclass hands it the model's array of image resource ids through
   * a binding adapter.
   */
  @NonNull
  public final ImageSpinnerView icon;

  /**
   * The subclass sets this button's visibility from the model and routes its clicks to the model's
   * startExploring.
   */
  @NonNull
  public final Button startExplore;

  @NonNull
  public final TextView title;

  /**
   * Null is allowed. getModel returns it as stored, and the subclass reads it on every rebind and
   * on every click.
   */
  @Bindable
  protected OnboardingModel mModel;

  /**
   * The parameter order must match the subclass's super call, which takes each view from a fixed
   * slot of the mapped bindings array.
   */
  protected FragmentOnboardingBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout content, TextView footer, TextView header,
      ImageSpinnerView icon, Button startExplore, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.footer = footer;
    this.header = header;
    this.icon = icon;
    this.startExplore = startExplore;
    this.title = title;
  }

  public abstract void setModel(@Nullable OnboardingModel model);

  @Nullable
  public OnboardingModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so custom adapters installed there also apply to this
    // layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true, the inflated view is added to root; otherwise root, if given, only
    // supplies layout params.
    return (FragmentOnboardingBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_onboarding, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent with false means the root view comes back detached, and the caller must add it
    // to a container.
    return (FragmentOnboardingBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_onboarding, null, false, bindingComponent);
  }

  public static FragmentOnboardingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentOnboardingBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast relies on the view having been inflated from fragment_onboarding; the layout id
    // passed here selects the binding class.
    return (FragmentOnboardingBinding)bind(bindingComponent, view, R.layout.fragment_onboarding);
  }
}

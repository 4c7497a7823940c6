/*
 * Abstract binding for the activity_onboarding layout that holds a ViewPager, six RadioButtons and
 * their RadioGroup as public final fields, plus a bindable OnboardingActivityModel. A subclass
 * supplies setModel and the actual binding logic. The static inflate overloads create the layout,
 * and the bind overloads wrap a view that is already inflated. Overloads without a
 * DataBindingComponent fall back to DataBindingUtil's default component.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.galmeno.thefamilynexus.R;
import com.galmeno.thefamilynexus.models.OnboardingActivityModel;

public abstract class ActivityOnboardingBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager pager;

  @NonNull
  public final RadioButton radio1;

  @NonNull
  public final RadioButton radio2;

  @NonNull
  public final RadioButton radio3;

  @NonNull
  public final RadioButton radio4;

  @NonNull
  public final RadioButton radio5;

  @NonNull
  public final RadioButton radio6;

  @NonNull
  public final RadioGroup radioGroup;

  @Bindable
  protected OnboardingActivityModel mModel;

  protected ActivityOnboardingBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ViewPager pager, RadioButton radio1, RadioButton radio2, RadioButton radio3,
      RadioButton radio4, RadioButton radio5, RadioButton radio6, RadioGroup radioGroup) {
    // _localFieldCount is the number of observed fields the subclass tracks;
    // ActivityOnboardingBindingImpl passes 1, for the model.
    super(_bindingComponent, _root, _localFieldCount);
    this.pager = pager;
    this.radio1 = radio1;
    this.radio2 = radio2;
    this.radio3 = radio3;
    this.radio4 = radio4;
    this.radio5 = radio5;
    this.radio6 = radio6;
    this.radioGroup = radioGroup;
  }

  public abstract void setModel(@Nullable OnboardingActivityModel Model);

  @Nullable
  public OnboardingActivityModel getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, using DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true, the inflated view is added to root; the cast holds only because
    // activity_onboarding maps to this binding class.
    return (ActivityOnboardingBinding) DataBindingUtil.inflate(inflater, R.layout.activity_onboarding, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // The parent is null and attachToRoot is false, so the view is returned unattached and gets no
    // layout params from a parent.
    return (ActivityOnboardingBinding) DataBindingUtil.inflate(inflater, R.layout.activity_onboarding, null, false, component);
  }

  public static ActivityOnboardingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityOnboardingBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Wraps a view already inflated from activity_onboarding instead of inflating a new one.
    return (ActivityOnboardingBinding)bind(component, view, R.layout.activity_onboarding);
  }
}

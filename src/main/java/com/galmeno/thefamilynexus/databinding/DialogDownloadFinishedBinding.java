/*
 * Holds the three views of the dialog_download_finished layout, an ImageView and two TextViews,
 * and offers static inflate and bind entry points that return this type. Overloads without a
 * DataBindingComponent pass DataBindingUtil.getDefaultComponent(), and each result is cast from
 * the library's return value.
 */
package com.galmeno.thefamilynexus.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galmeno.thefamilynexus.R;

public abstract class DialogDownloadFinishedBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  /**
   * The fields are final and set once here, through a subclass constructor.
   */
  protected DialogDownloadFinishedBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView5, TextView textView4, TextView textView5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView5 = imageView5;
    this.textView4 = textView4;
    this.textView5 = textView5;
  }

  @NonNull
  public static DialogDownloadFinishedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogDownloadFinishedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // root is optional; with attachToRoot false it only supplies layout parameters to the inflated
    // root.
    return (DialogDownloadFinishedBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.dialog_download_finished, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DialogDownloadFinishedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogDownloadFinishedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With no parent, the root gets no layout parameters from a container and is not attached.
    return (DialogDownloadFinishedBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.dialog_download_finished, null, false, bindingComponent);
  }

  public static DialogDownloadFinishedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogDownloadFinishedBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps an already inflated dialog_download_finished view instead of inflating a new one.
    return (DialogDownloadFinishedBinding)bind(bindingComponent, view, R.layout.dialog_download_finished);
  }
}

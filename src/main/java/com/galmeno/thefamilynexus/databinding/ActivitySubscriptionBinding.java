/*
 * Declares the typed binding for the activity_subscription layout. Public final fields expose an
 * image, a text view and the binding of an included toolbar, and a bindable SubscriptionViewModel
 * is held for a subclass to apply. The static inflate and bind overloads go through
 * DataBindingUtil with the layout id. They use the default DataBindingComponent unless one is
 * passed, and return the result as this abstract type.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.galmeno.thefamilynexus.R;
import com.galmeno.thefamilynexus.viewModels.SubscriptionViewModel;

public abstract class ActivitySubscriptionBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView8;
    @NonNull
    public final TextView textView17;
    /**
     * The toolbar field holds the binding of the included toolbar_tittled layout rather than a
     * plain view, which is why the constructor registers it as a contained binding.
     */
    @NonNull
    public final ToolbarTittledBinding toolbar;
    @Bindable
    protected SubscriptionViewModel mModel;

    protected ActivitySubscriptionBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView imageView8, TextView textView17, ToolbarTittledBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView8 = imageView8;
        this.textView17 = textView17;
        this.toolbar = toolbar;
        // setContainedBinding links the toolbar binding to this one, so rebind requests from the
        // toolbar are routed through this parent instead of scheduling separately.
        setContainedBinding(this.toolbar);
    }
    /**
     * Left to the subclass, which stores the model, marks it dirty and schedules a rebind;
     * getModel just returns the last stored value, null before any call.
     */
    public abstract void setModel(@Nullable SubscriptionViewModel model);
    @Nullable
    public SubscriptionViewModel getModel() {
        return mModel;
    }

    /**
     * Same as the four-argument overload with DataBindingUtil's default component.
     */
    public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivitySubscriptionBinding>inflate(inflater, R.layout.activity_subscription, root, attachToRoot, bindingComponent);
    }
    public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Uses a null parent and attachToRoot false, so the caller receives a detached root and must
     * add it to a hierarchy itself.
     */
    public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivitySubscriptionBinding>inflate(inflater, R.layout.activity_subscription, null, false, bindingComponent);
    }
    public static ActivitySubscriptionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast only succeeds for a view inflated from activity_subscription; a view belonging to
     * another layout yields a different binding type and the cast fails.
     */
    public static ActivitySubscriptionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ActivitySubscriptionBinding)bind(bindingComponent, view, R.layout.activity_subscription);
    }
}

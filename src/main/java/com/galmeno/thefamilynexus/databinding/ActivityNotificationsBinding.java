/*
 * Holds the binding for the activity_notifications layout: a button, an included titled-toolbar
 * binding and a NotificationsViewModel variable whose setter a subclass supplies. The static
 * inflate and bind overloads all resolve to DataBindingUtil with that layout, the shorter ones
 * filling in the default component.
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

import com.galmeno.thefamilynexus.R;
import com.galmeno.thefamilynexus.viewModels.NotificationsViewModel;

public abstract class  ActivityNotificationsBinding extends ViewDataBinding  {

    @NonNull
    public final Button button2;
    @NonNull
    public final ToolbarTittledBinding toolbar;
    // variables
    @Bindable
    protected NotificationsViewModel mModel;

    /**
     * Subclasses pass the views they located; localFieldCount sizes the observation slots in the
     * base class.
     */
    protected ActivityNotificationsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , Button button2
        , ToolbarTittledBinding toolbar
        ) {
        super(bindingComponent, root, localFieldCount);
        this.button2 = button2;
        this.toolbar = toolbar;
        // Links the included toolbar binding to this one as its container.
        setContainedBinding(this.toolbar);
    }
    /**
     * Left to the subclass, which decides how a new model is marked for rebinding.
     */
    public abstract void setModel(@Nullable NotificationsViewModel model);
    @Nullable
    public NotificationsViewModel getModel() {
        return mModel;
    }
    @NonNull
    public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Without a component argument, DataBindingUtil's default component is used.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityNotificationsBinding>inflate(inflater, R.layout.activity_notifications, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the view is not attached anywhere.
        return DataBindingUtil.<ActivityNotificationsBinding>inflate(inflater, R.layout.activity_notifications, null, false, bindingComponent);
    }
    public static ActivityNotificationsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityNotificationsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds a view already inflated from activity_notifications; the result is cast to this
        // type.
        return (ActivityNotificationsBinding)bind(bindingComponent, view, R.layout.activity_notifications);
    }
}

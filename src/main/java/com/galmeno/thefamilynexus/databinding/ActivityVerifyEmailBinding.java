/*
 * Declares the typed binding for the activity_verify_email layout. Three buttons and a permission
 * container are public final fields, and a bindable VerifyEmailModel is held for a subclass to
 * apply. The static inflate and bind overloads delegate to DataBindingUtil with the layout id.
 * They use the default DataBindingComponent unless one is given, and return this abstract type.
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

import com.galmeno.thefamilynexus.R;
import com.galmeno.thefamilynexus.models.VerifyEmailModel;

public abstract class ActivityVerifyEmailBinding extends ViewDataBinding {
    @NonNull
    public final Button loginButton;
    @NonNull
    public final Button permissionButton;
    /**
     * The container is exposed by id only; the implementing class attaches click listeners to the
     * buttons but not to it.
     */
    @NonNull
    public final LinearLayout permissionContainer;
    @NonNull
    public final Button reloginButton;
    /**
     * Protected so the subclass's click handling can read the current model at the moment of each
     * click.
     */
    @Bindable
    protected VerifyEmailModel mModel;

    protected ActivityVerifyEmailBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, Button loginButton, Button permissionButton, LinearLayout permissionContainer, Button reloginButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loginButton = loginButton;
        this.permissionButton = permissionButton;
        this.permissionContainer = permissionContainer;
        this.reloginButton = reloginButton;
    }
    /**
     * Implemented by the subclass to store, observe and rebind the model; getModel returns the
     * last stored value, null before any call.
     */
    public abstract void setModel(@Nullable VerifyEmailModel model);
    @Nullable
    public VerifyEmailModel getModel() {
        return mModel;
    }

    public static ActivityVerifyEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The layout id lets DataBindingUtil choose the concrete binding class; attachToRoot decides
     * whether the root is added to root or root only supplies layout parameters.
     */
    public static ActivityVerifyEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityVerifyEmailBinding>inflate(inflater, R.layout.activity_verify_email, root, attachToRoot, bindingComponent);
    }
    public static ActivityVerifyEmailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * With no parent and attachToRoot false, the caller receives a detached root to add itself.
     */
    public static ActivityVerifyEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityVerifyEmailBinding>inflate(inflater, R.layout.activity_verify_email, null, false, bindingComponent);
    }
    public static ActivityVerifyEmailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast only succeeds for a view inflated from activity_verify_email; a view from another
     * layout gives a different binding type.
     */
    public static ActivityVerifyEmailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityVerifyEmailBinding)bind(bindingComponent, view, R.layout.activity_verify_email);
    }
}

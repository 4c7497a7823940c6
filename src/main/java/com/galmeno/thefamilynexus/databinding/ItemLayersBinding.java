/*
 * Holds the views of the item_layers layout and the Layers value they show: a container, an icon,
 * an FNSwitch and a label. It builds that holder either by inflating the layout or by wrapping a
 * view that is already inflated. Overloads without a DataBindingComponent use DataBindingUtil's
 * default component and pass on to the ones that take one. setLayer is left to the subclass, which
 * stores the value in mLayer and schedules the views to be refreshed.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.galmeno.thefamilynexus.R;
import com.galmeno.thefamilynexus.customComponents.FNSwitch;
import com.galmeno.thefamilynexus.data.Layers;

public abstract class ItemLayersBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout bottomSheet;

    @NonNull
    public final ImageView imageView9;

    @NonNull
    public final FNSwitch permissionNotificationsSwitch;

    @NonNull
    public final TextView textView26;

    /**
     * The layer currently shown, null until setLayer runs; getLayer returns it as stored.
     */
    @Bindable
    protected Layers mLayer;

    /**
     * Receives views the subclass has already found and keeps them in final fields;
     * _localFieldCount passes straight to ViewDataBinding.
     */
    protected ItemLayersBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout bottomSheet, ImageView imageView9, FNSwitch permissionNotificationsSwitch,
        TextView textView26) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomSheet = bottomSheet;
        this.imageView9 = imageView9;
        this.permissionNotificationsSwitch = permissionNotificationsSwitch;
        this.textView26 = textView26;
    }

    public abstract void setLayer(@Nullable Layers layer);

    @Nullable
    public Layers getLayer() {
        return mLayer;
    }

    /**
     * attachToRoot true adds the row to root; false uses root only for the row's layout
     * parameters.
     */
    @NonNull
    public static ItemLayersBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemLayersBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable android.view.ViewGroup root, boolean attachToRoot,
        @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemLayersBinding>inflate(inflater, R.layout.item_layers, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemLayersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * With no parent, the row is neither attached nor given parent layout parameters.
     */
    @NonNull
    public static ItemLayersBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemLayersBinding>inflate(inflater, R.layout.item_layers, null, false, bindingComponent);
    }
    public static ItemLayersBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps an existing view inflated from item_layers rather than creating one.
     */
    public static ItemLayersBinding bind(@NonNull View view,
        @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ItemLayersBinding)bind(bindingComponent, view, R.layout.item_layers);
    }
}

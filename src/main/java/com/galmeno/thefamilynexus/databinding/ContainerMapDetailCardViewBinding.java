/*
 * Holds the view fields and the bindable PersonDetailCardViewModel for the map detail card layout,
 * together with static factories that inflate or bind that layout. The overloads without a
 * DataBindingComponent pass the default component, and every overload ends in a DataBindingUtil
 * call with R.layout.container_map_detail_card_view. The cast on each result relies on that layout
 * producing a subclass of this type. A subclass supplies setPersonDetailCardViewModel, and the
 * getter only returns the stored field.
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
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galmeno.thefamilynexus.R;
import com.galmeno.thefamilynexus.viewModels.PersonDetailCardViewModel;

public abstract class ContainerMapDetailCardViewBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout bottomSheet;
    @NonNull
    public final Button expandButton;
    @NonNull
    public final ImageView imageView2;
    @NonNull
    public final LinearLayout optionsView;
    @Bindable
    protected PersonDetailCardViewModel mPersonDetailCardViewModel;

    /**
     * Implemented by the concrete binding; the argument may be null.
     */
    public abstract void setPersonDetailCardViewModel(@Nullable PersonDetailCardViewModel personDetailCardViewModel);
    @Nullable
    public PersonDetailCardViewModel getPersonDetailCardViewModel() {
        return mPersonDetailCardViewModel;
    }

    /**
     * localFieldCount tells the base class how many observable fields the subclass will register;
     * the four views must already have been found by the caller.
     */
    protected ContainerMapDetailCardViewBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , LinearLayout bottomSheet, Button expandButton, ImageView imageView2, LinearLayout optionsView) {
        super(bindingComponent, root, localFieldCount);
        this.bottomSheet = bottomSheet;
        this.expandButton = expandButton;
        this.imageView2 = imageView2;
        this.optionsView = optionsView;
    }

    @NonNull
    public static ContainerMapDetailCardViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ContainerMapDetailCardViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent with attachToRoot false gives a detached root view with no parent layout
        // params applied.
        return inflate(inflater, null, false, bindingComponent);
    }

    @NonNull
    public static ContainerMapDetailCardViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ContainerMapDetailCardViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ContainerMapDetailCardViewBinding)DataBindingUtil.<ContainerMapDetailCardViewBinding>inflate(inflater, R.layout.container_map_detail_card_view, root, attachToRoot, bindingComponent);
    }

    public static ContainerMapDetailCardViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ContainerMapDetailCardViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view passed in must have been inflated from container_map_detail_card_view for the
        // cast to hold.
        return (ContainerMapDetailCardViewBinding)bind(bindingComponent, view, R.layout.container_map_detail_card_view);
    }
}

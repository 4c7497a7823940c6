/*
 * Declares the binding type for the item_options layout. It exposes the layout's FNStreetView as a
 * public field and holds one bindable PersonDetailCardViewModel. The setter is abstract so the
 * implementing class can track the change and rebind, while the getter returns the stored value,
 * which is null until set. The inflate overloads go through DataBindingUtil with
 * R.layout.item_options and the bind overloads go through the inherited bind, each using the
 * default binding component when none is given.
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

import com.galmeno.thefamilynexus.R;
import com.galmeno.thefamilynexus.customComponents.FNStreetView;
import com.galmeno.thefamilynexus.viewModels.PersonDetailCardViewModel;

public abstract class ItemOptionsBinding extends ViewDataBinding {
    @NonNull
    public final FNStreetView streetviewpanorama;

    @Bindable
    protected PersonDetailCardViewModel mPersonDetailCardViewModel;

    /**
     * _localFieldCount is the number of observable slots the base class tracks; the subclass
     * passes in the street view it has already located.
     */
    protected ItemOptionsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, FNStreetView streetviewpanorama
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.streetviewpanorama = streetviewpanorama;
    }

    public abstract void setPersonDetailCardViewModel(@Nullable PersonDetailCardViewModel PersonDetailCardViewModel);

    @Nullable
    public PersonDetailCardViewModel getPersonDetailCardViewModel() {
        return mPersonDetailCardViewModel;
    }

    @NonNull
    public static ItemOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent _bindingComponent) {
        // When attachToRoot is false, the parent only supplies layout parameters and the view is
        // left detached.
        return (ItemOptionsBinding) DataBindingUtil.<ItemOptionsBinding>inflate(inflater, R.layout.item_options, root, attachToRoot, _bindingComponent);
    }

    @NonNull
    public static ItemOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent _bindingComponent) {
        // A null parent and false mean the view is returned detached and gets no layout parameters
        // from a parent.
        return (ItemOptionsBinding) DataBindingUtil.<ItemOptionsBinding>inflate(inflater, R.layout.item_options, null, false, _bindingComponent);
    }

    public static ItemOptionsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemOptionsBinding bind(@NonNull View view, @Nullable DataBindingComponent _bindingComponent) {
        // The view must be the root of an inflated item_options layout, or the cast to this type
        // does not hold.
        return (ItemOptionsBinding) bind(_bindingComponent, view, R.layout.item_options);
    }
}

/*
 * Declares the data-binding type for the fragment_historic_details layout: two bindable strings, a
 * URL and a description, with abstract setters that the concrete binding implements. Every static
 * inflate and bind method goes to DataBindingUtil with that layout id, and the shorter forms
 * supply the default binding component.
 */
package com.galmeno.thefamilynexus.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class FragmentHistoricDetailsBinding extends ViewDataBinding {
    // fields
    @Bindable
    protected String mUrl;
    /**
     * Both strings are written only through the concrete setters, so the getters return null until
     * a setter runs.
     */
    @Bindable
    protected String mDescription;
    // getters
    @Nullable
    public String getUrl() { return mUrl; }
    @Nullable
    public String getDescription() { return mDescription; }
    // constructor
    protected FragmentHistoricDetailsBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
                        ) {
        super(bindingComponent, root, localFieldCount);
    }
    // static bind methods
    @NonNull
    public static FragmentHistoricDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the parent only supplies layout parameters and the inflated
        // root is not added to it.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHistoricDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentHistoricDetailsBinding>inflate(inflater, com.galmeno.thefamilynexus.R.layout.fragment_historic_details, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentHistoricDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHistoricDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, so the caller must add the returned root view
        // itself.
        return android.databinding.DataBindingUtil.<FragmentHistoricDetailsBinding>inflate(inflater, com.galmeno.thefamilynexus.R.layout.fragment_historic_details, null, false, bindingComponent);
    }
    public static FragmentHistoricDetailsBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentHistoricDetailsBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view is expected to be the root of a fragment_historic_details layout, and the
        // result is cast to this type.
        return (FragmentHistoricDetailsBinding)bind(bindingComponent, view, com.galmeno.thefamilynexus.R.layout.fragment_historic_details);
    }
    // setters
    public abstract void setUrl(@Nullable String Url);
    public abstract void setDescription(@Nullable String Description);
}

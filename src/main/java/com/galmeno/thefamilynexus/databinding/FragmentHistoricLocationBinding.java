/*
 * Declares the data-binding type for the fragment_historic_location layout: public handles to its
 * button, schedule table, six text views and a plain view, plus one bindable view model. The
 * protected constructor only stores the views the concrete binding passes in, in a fixed parameter
 * order. Every static inflate and bind method goes through DataBindingUtil with that layout id,
 * and the shorter forms supply the default binding component.
 */
package com.galmeno.thefamilynexus.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galmeno.thefamilynexus.viewModels.HistoricDetailViewLocationViewModel;

public abstract class FragmentHistoricLocationBinding extends ViewDataBinding {
    // fields
    @NonNull
    public final android.widget.Button button3;
    /**
     * Holds the schedule rows; the concrete binding fills it through setSchedules from the model's
     * site.
     */
    @NonNull
    public final android.widget.TableLayout containerSchedules;
    @NonNull
    public final android.widget.TextView textView18;
    @NonNull
    public final android.widget.TextView textView19;
    @NonNull
    public final android.widget.TextView textView20;
    @NonNull
    public final android.widget.TextView textView21;
    @NonNull
    public final android.widget.TextView textView22;
    @NonNull
    public final android.widget.TextView textView23;
    @NonNull
    public final android.view.View view3;
    /**
     * Written only through setModel in the concrete binding, so getModel returns null until then.
     */
    @Bindable
    protected HistoricDetailViewLocationViewModel mModel;
    // getters
    @Nullable
    public HistoricDetailViewLocationViewModel getModel() { return mModel; }
    // constructor
    protected FragmentHistoricLocationBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.Button button3
        , android.widget.TableLayout containerSchedules
        , android.widget.TextView textView18
        , android.widget.TextView textView19
        , android.widget.TextView textView20
        , android.widget.TextView textView21
        , android.widget.TextView textView22
        , android.widget.TextView textView23
        , android.view.View view3
        ) {
        // The order of the view parameters after localFieldCount must match the casts in the
        // concrete constructor, or views would land in the wrong fields.
        super(bindingComponent, root, localFieldCount);
        this.button3 = button3;
        this.containerSchedules = containerSchedules;
        this.textView18 = textView18;
        this.textView19 = textView19;
        this.textView20 = textView20;
        this.textView21 = textView21;
        this.textView22 = textView22;
        this.textView23 = textView23;
        this.view3 = view3;
    }
    // static bind methods
    @NonNull
    public static FragmentHistoricLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, using the default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHistoricLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentHistoricLocationBinding>inflate(inflater, com.galmeno.thefamilynexus.R.layout.fragment_historic_location, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentHistoricLocationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHistoricLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, so the caller adds the returned root view.
        return android.databinding.DataBindingUtil.<FragmentHistoricLocationBinding>inflate(inflater, com.galmeno.thefamilynexus.R.layout.fragment_historic_location, null, false, bindingComponent);
    }
    public static FragmentHistoricLocationBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentHistoricLocationBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view is expected to be the root of a fragment_historic_location layout, and the
        // result is cast to this type.
        return (FragmentHistoricLocationBinding)bind(bindingComponent, view, com.galmeno.thefamilynexus.R.layout.fragment_historic_location);
    }
    // setters
    public abstract void setModel(@Nullable HistoricDetailViewLocationViewModel Model);
}

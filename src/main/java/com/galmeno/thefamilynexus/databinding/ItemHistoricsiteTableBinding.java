/*
 * Holds the views of the item_historicsite_table layout and the HistoricalSite they show. It
 * builds that holder either by inflating the layout or by wrapping a view that is already
 * inflated. Each static inflate or bind overload without a DataBindingComponent fills in
 * DataBindingUtil's default component and passes on to the overload that takes one. The subclass
 * supplies setHistoricSite, which stores the site in mHistoricSite and schedules the views to be
 * refreshed from it.
 */
package com.galmeno.thefamilynexus.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.galmeno.thefamilynexus.R;
import com.galmeno.thefamilynexus.database.data.tables.HistoricalSite;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemHistoricsiteTableBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout bottomSheet;

    @NonNull
    public final Guideline guideline4;

    @NonNull
    public final CircleImageView imageView2;

    @NonNull
    public final TextView textView18;

    @NonNull
    public final TextView textView25;

    @Bindable
    protected HistoricalSite mHistoricSite;

    /**
     * Receives views that the subclass has already located and keeps each in a final field;
     * _localFieldCount goes to ViewDataBinding unchanged.
     */
    protected ItemHistoricsiteTableBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout bottomSheet, Guideline guideline4, CircleImageView imageView2, TextView textView18,
        TextView textView25) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomSheet = bottomSheet;
        this.guideline4 = guideline4;
        this.imageView2 = imageView2;
        this.textView18 = textView18;
        this.textView25 = textView25;
    }

    /**
     * Implementations must put the value in mHistoricSite, because getHistoricSite reads only that
     * field.
     */
    public abstract void setHistoricSite(@Nullable HistoricalSite historicSite);

    @Nullable
    public HistoricalSite getHistoricSite() {
        return mHistoricSite;
    }

    /**
     * With attachToRoot true the inflated row is added to root; with false, root only supplies the
     * row's layout parameters.
     */
    @NonNull
    public static ItemHistoricsiteTableBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHistoricsiteTableBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable android.view.ViewGroup root, boolean attachToRoot,
        @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemHistoricsiteTableBinding>inflate(inflater, R.layout.item_historicsite_table, root, attachToRoot, bindingComponent);
    }
    /**
     * No parent is given, so the row is not attached and gets no parent layout parameters.
     */
    @NonNull
    public static ItemHistoricsiteTableBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHistoricsiteTableBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemHistoricsiteTableBinding>inflate(inflater, R.layout.item_historicsite_table, null, false, bindingComponent);
    }
    /**
     * Wraps a view already inflated from item_historicsite_table instead of inflating a new one.
     */
    public static ItemHistoricsiteTableBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemHistoricsiteTableBinding bind(@NonNull View view,
        @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ItemHistoricsiteTableBinding)bind(bindingComponent, view, R.layout.item_historicsite_table);
    }
}

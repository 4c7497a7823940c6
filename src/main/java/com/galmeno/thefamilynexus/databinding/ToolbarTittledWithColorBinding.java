/*
 * Declares the typed binding for the toolbar_tittled_with_color layout. Its static inflate and
 * bind methods pass that layout id to DataBindingUtil, which returns the concrete subclass, and
 * the constructor receives the four toolbar views from that subclass. The four bindable values, a
 * LiveData of HistoricalSite, a background color, a title color and a ToolbarTitledViewModel, sit
 * in protected fields that subclass setters fill and the getters here return.
 */
package com.galmeno.thefamilynexus.databinding;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galmeno.thefamilynexus.R;
import com.galmeno.thefamilynexus.database.data.tables.HistoricalSite;
import com.galmeno.thefamilynexus.viewModels.ToolbarTitledViewModel;

public abstract class ToolbarTittledWithColorBinding extends android.databinding.ViewDataBinding {

    /**
     * The subclass setters write these fields and also mark the binding dirty; assigning a field
     * directly does not refresh any view.
     */
    @Bindable
    protected MutableLiveData<HistoricalSite> mHistoricSite;
    @Bindable
    protected Integer mColor;
    @Bindable
    protected ToolbarTitledViewModel mModel;
    @Bindable
    protected Integer mColorTitle;

    @NonNull
    public final ImageView leftButton;
    @NonNull
    public final ImageView rightButton;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView toolbarTitle;

    /**
     * localFieldCount tells the superclass how many observed-object slots to keep; the views
     * arrive already located in the inflated hierarchy.
     */
    protected ToolbarTittledWithColorBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount,
        ImageView leftButton,
        ImageView rightButton,
        Toolbar toolbar,
        TextView toolbarTitle) {
        super(bindingComponent, root, localFieldCount);
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
    }
    /**
     * Inflates with no parent and without attaching, using the default DataBindingComponent.
     */
    @NonNull
    public static ToolbarTittledWithColorBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ToolbarTittledWithColorBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ToolbarTittledWithColorBinding>inflate(inflater, R.layout.toolbar_tittled_with_color, null, false, bindingComponent);
    }
    /**
     * The parent supplies layout params for the inflated root, and attachToRoot decides whether
     * the root is also added to it.
     */
    @NonNull
    public static ToolbarTittledWithColorBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ToolbarTittledWithColorBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ToolbarTittledWithColorBinding>inflate(inflater, R.layout.toolbar_tittled_with_color, root, attachToRoot, bindingComponent);
    }
    /**
     * Wraps a view already inflated from toolbar_tittled_with_color; the cast in the two-argument
     * form expects a binding for that layout.
     */
    public static ToolbarTittledWithColorBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ToolbarTittledWithColorBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ToolbarTittledWithColorBinding)bind(bindingComponent, view, R.layout.toolbar_tittled_with_color);
    }

    public abstract void setHistoricSite(@Nullable MutableLiveData<HistoricalSite> HistoricSite);
    /**
     * Each getter returns the value the last setter stored, or null if none has been set.
     */
    @Nullable
    public MutableLiveData<HistoricalSite> getHistoricSite() {
        return mHistoricSite;
    }
    public abstract void setColor(@Nullable Integer Color);
    @Nullable
    public Integer getColor() {
        return mColor;
    }
    public abstract void setModel(@Nullable ToolbarTitledViewModel Model);
    @Nullable
    public ToolbarTitledViewModel getModel() {
        return mModel;
    }
    public abstract void setColorTitle(@Nullable Integer ColorTitle);
    @Nullable
    public Integer getColorTitle() {
        return mColorTitle;
    }
}

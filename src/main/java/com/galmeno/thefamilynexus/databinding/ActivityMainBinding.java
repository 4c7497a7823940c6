/*
 * Defines the binding for the activity_main layout: public handles to its views and to three
 * included layouts' bindings, observable slots for the screen's view models, search listener,
 * street view callback and search view, and static factories that inflate or bind that layout.
 * Setters are abstract and left to a subclass, while this class stores the values and returns them
 * through getters. The protected constructor only keeps views already located by a subclass, so
 * callers obtain instances through inflate or bind.
 */
package com.galmeno.thefamilynexus.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import com.google.android.gms.maps.OnStreetViewPanoramaReadyCallback;
import com.galmeno.thefamilynexus.customComponents.FNSearchView;
import com.galmeno.thefamilynexus.customComponents.OnItemSearchPlaceListener;
import com.galmeno.thefamilynexus.viewModels.HistoricDetailCardViewModel;
import com.galmeno.thefamilynexus.viewModels.HistoricSitesTableMapViewModel;
import com.galmeno.thefamilynexus.viewModels.LifeEventsTableMapViewModel;
import com.galmeno.thefamilynexus.viewModels.MainViewModel;
import com.galmeno.thefamilynexus.viewModels.PersonDetailCardViewModel;

/**
 * Abstract, so a subclass must implement the setters and decide what a change to each variable
 * rebinds.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button btnSingIn;
    @NonNull
    public final com.galmeno.thefamilynexus.customComponents.FNSearchView containerSearch;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final CoordinatorLayout coordinatorLayout2;
    @NonNull
    public final DrawerLayout drawerLayout;
    /**
     * This field, mapDetailCardView and toolBarMain hold bindings of included layouts, not plain
     * views, and are linked to this binding in the constructor.
     */
    @NonNull
    public final com.galmeno.thefamilynexus.databinding.ContainerHistoricSiteDetailCardViewBinding historicalDetailCardView;
    @NonNull
    public final com.galmeno.thefamilynexus.customComponents.FNMapView map;
    @NonNull
    public final com.galmeno.thefamilynexus.databinding.ContainerMapDetailCardViewBinding mapDetailCardView;
    @NonNull
    public final NavigationView navView;
    @NonNull
    public final com.galmeno.thefamilynexus.databinding.ToolbarMainBinding toolBarMain;
    @Bindable
    protected HistoricDetailCardViewModel mHistoricSiteDetailCardViewModel;
    @Bindable
    protected HistoricSitesTableMapViewModel mHistoricSitesTableModel;
    @Bindable
    protected LifeEventsTableMapViewModel mLifeEventTableModel;
    @Bindable
    protected MainViewModel mMainModel;
    @Bindable
    protected OnItemSearchPlaceListener mOnItemSearchPlaceListener;
    @Bindable
    protected OnStreetViewPanoramaReadyCallback mOnStreetViewPanoramaReadyCallback;
    @Bindable
    protected PersonDetailCardViewModel mPersonDetailCardViewModel;
    @Bindable
    protected FNSearchView mSearchView;

    /**
     * Views arrive already located from the layout; _localFieldCount tells the base class how many
     * observable fields the subclass will register.
     */
    protected ActivityMainBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnSingIn
        , com.galmeno.thefamilynexus.customComponents.FNSearchView containerSearch
        , CoordinatorLayout coordinatorLayout
        , CoordinatorLayout coordinatorLayout2
        , DrawerLayout drawerLayout
        , com.galmeno.thefamilynexus.databinding.ContainerHistoricSiteDetailCardViewBinding historicalDetailCardView
        , com.galmeno.thefamilynexus.customComponents.FNMapView map
        , com.galmeno.thefamilynexus.databinding.ContainerMapDetailCardViewBinding mapDetailCardView
        , NavigationView navView
        , com.galmeno.thefamilynexus.databinding.ToolbarMainBinding toolBarMain
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSingIn = btnSingIn;
        this.containerSearch = containerSearch;
        this.coordinatorLayout = coordinatorLayout;
        this.coordinatorLayout2 = coordinatorLayout2;
        this.drawerLayout = drawerLayout;
        this.historicalDetailCardView = historicalDetailCardView;
        // Links each included binding to this outer binding so its rebind requests go through the
        // outer one; only the three included bindings get this call.
        setContainedBinding(this.historicalDetailCardView);
        this.map = map;
        this.mapDetailCardView = mapDetailCardView;
        setContainedBinding(this.mapDetailCardView);
        this.navView = navView;
        this.toolBarMain = toolBarMain;
        setContainedBinding(this.toolBarMain);
    }
    /**
     * The setters carry no body here, so an implementation can set its own dirty bits and request
     * a rebind; the annotation allows null.
     */
    public abstract void setHistoricSiteDetailCardViewModel(@Nullable com.galmeno.thefamilynexus.viewModels.HistoricDetailCardViewModel HistoricSiteDetailCardViewModel);
    @Nullable
    public com.galmeno.thefamilynexus.viewModels.HistoricDetailCardViewModel getHistoricSiteDetailCardViewModel() {
        return mHistoricSiteDetailCardViewModel;
    }
    public abstract void setHistoricSitesTableModel(@Nullable com.galmeno.thefamilynexus.viewModels.HistoricSitesTableMapViewModel HistoricSitesTableModel);
    @Nullable
    public com.galmeno.thefamilynexus.viewModels.HistoricSitesTableMapViewModel getHistoricSitesTableModel() {
        return mHistoricSitesTableModel;
    }
    public abstract void setLifeEventTableModel(@Nullable com.galmeno.thefamilynexus.viewModels.LifeEventsTableMapViewModel LifeEventTableModel);
    @Nullable
    public com.galmeno.thefamilynexus.viewModels.LifeEventsTableMapViewModel getLifeEventTableModel() {
        return mLifeEventTableModel;
    }
    public abstract void setMainModel(@Nullable com.galmeno.thefamilynexus.viewModels.MainViewModel MainModel);
    @Nullable
    public com.galmeno.thefamilynexus.viewModels.MainViewModel getMainModel() {
        return mMainModel;
    }
    public abstract void setOnItemSearchPlaceListener(@Nullable com.galmeno.thefamilynexus.customComponents.OnItemSearchPlaceListener OnItemSearchPlaceListener);
    @Nullable
    public com.galmeno.thefamilynexus.customComponents.OnItemSearchPlaceListener getOnItemSearchPlaceListener() {
        return mOnItemSearchPlaceListener;
    }
    public abstract void setOnStreetViewPanoramaReadyCallback(@Nullable com.google.android.gms.maps.OnStreetViewPanoramaReadyCallback OnStreetViewPanoramaReadyCallback);
    @Nullable
    public com.google.android.gms.maps.OnStreetViewPanoramaReadyCallback getOnStreetViewPanoramaReadyCallback() {
        return mOnStreetViewPanoramaReadyCallback;
    }
    public abstract void setPersonDetailCardViewModel(@Nullable com.galmeno.thefamilynexus.viewModels.PersonDetailCardViewModel PersonDetailCardViewModel);
    @Nullable
    public com.galmeno.thefamilynexus.viewModels.PersonDetailCardViewModel getPersonDetailCardViewModel() {
        return mPersonDetailCardViewModel;
    }
    public abstract void setSearchView(@Nullable com.galmeno.thefamilynexus.customComponents.FNSearchView SearchView);
    @Nullable
    public com.galmeno.thefamilynexus.customComponents.FNSearchView getSearchView() {
        return mSearchView;
    }
    /**
     * With attachToRoot false, root only supplies layout parameters and the caller adds the view;
     * true adds it to root at once.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent set on DataBindingUtil, which is null if none was
        // set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMainBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<ActivityMainBinding>inflate(inflater, com.galmeno.thefamilynexus.R.layout.activity_main, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityMainBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and unattached, so the returned root gets no layout parameters from
     * a container.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<ActivityMainBinding>inflate(inflater, com.galmeno.thefamilynexus.R.layout.activity_main, null, false, component);
    }
    /**
     * The view must come from activity_main, since the binding is looked up by that layout id and
     * cast to this type.
     */
    public static ActivityMainBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMainBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent component) {
        return (ActivityMainBinding)bind(component, view, com.galmeno.thefamilynexus.R.layout.activity_main);
    }
}

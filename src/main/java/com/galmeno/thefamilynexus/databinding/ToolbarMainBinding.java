/*
 * Holds typed references to the views of the R.layout.toolbar_main toolbar and to three bound
 * variables (a download model, a main model and a search view). It also offers static factories
 * that inflate or bind that layout through DataBindingUtil. The constructor receives views a
 * subclass has already looked up, and the setters are abstract so that subclass can mark what
 * changed and schedule a rebind. Callers get an instance from inflate or bind, then assign the
 * variables, and view state follows the models from then on.
 */
package com.galmeno.thefamilynexus.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galmeno.thefamilynexus.R;
import com.galmeno.thefamilynexus.customComponents.FNSearchView;
import com.galmeno.thefamilynexus.viewModels.DownloadViewModel;
import com.galmeno.thefamilynexus.viewModels.MainViewModel;

public abstract class ToolbarMainBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBarLayout;
    /**
     * Only the subclass setters write the bound variables, so each getter returns the last value
     * assigned, or null before any assignment.
     */
    @Bindable
    protected DownloadViewModel mDownloadModel;
    @Bindable
    protected MainViewModel mMainViewModel;
    @Bindable
    protected FNSearchView mSearchView;
    @NonNull
    public final LinearLayout containerTitle;
    @NonNull
    public final RelativeLayout downloadBarContainer;
    @NonNull
    public final Button filters;
    @NonNull
    public final Button notifications;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final Button search;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView txv;

    /**
     * localFieldCount is the number of observed fields the subclass tracks; ToolbarMainBindingImpl
     * passes 4, one for each LiveData it watches.
     */
    protected ToolbarMainBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                 AppBarLayout appBarLayout, LinearLayout containerTitle, RelativeLayout downloadBarContainer,
                                 Button filters, Button notifications, ProgressBar progressBar, Button search, Toolbar toolbar,
                                 TextView txv) {
        super(bindingComponent, root, localFieldCount);
        this.appBarLayout = appBarLayout;
        this.containerTitle = containerTitle;
        this.downloadBarContainer = downloadBarContainer;
        this.filters = filters;
        this.notifications = notifications;
        this.progressBar = progressBar;
        this.search = search;
        this.toolbar = toolbar;
        this.txv = txv;
    }

    @Nullable
    public DownloadViewModel getDownloadModel() {
        return mDownloadModel;
    }

    @Nullable
    public MainViewModel getMainViewModel() {
        return mMainViewModel;
    }

    @Nullable
    public FNSearchView getSearchView() {
        return mSearchView;
    }

    /**
     * In ToolbarMainBindingImpl each setter stores the value, sets its dirty bit and requests a
     * rebind, so the views refresh on the next binding pass.
     */
    public abstract void setDownloadModel(@Nullable DownloadViewModel downloadModel);

    public abstract void setMainViewModel(@Nullable MainViewModel mainViewModel);

    public abstract void setSearchView(@Nullable FNSearchView searchView);

    /**
     * Uses the default DataBindingComponent; when attachToRoot is true the inflated toolbar is
     * added to root.
     */
    @NonNull
    public static ToolbarMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ToolbarMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The cast holds only while R.layout.toolbar_main is a data-binding layout mapped to this
        // class, since DataBindingUtil returns the binding instance it created for that layout.
        return ((ToolbarMainBinding)(DataBindingUtil.inflate(inflater, R.layout.toolbar_main, root, attachToRoot, component)));
    }

    @NonNull
    public static ToolbarMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * No parent is given, so the view is returned unattached and without layout params from a
     * container.
     */
    @NonNull
    public static ToolbarMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return ((ToolbarMainBinding)(DataBindingUtil.inflate(inflater, R.layout.toolbar_main, null, false, component)));
    }

    public static ToolbarMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view that is already inflated instead of inflating one; the view must come from
     * toolbar_main for the cast to hold.
     */
    public static ToolbarMainBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return ((ToolbarMainBinding)(bind(component, view, R.layout.toolbar_main)));
    }
}

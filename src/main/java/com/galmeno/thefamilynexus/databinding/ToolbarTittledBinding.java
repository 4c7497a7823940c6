/*
 * Holds the views of R.layout.toolbar_tittled (two image buttons, a Toolbar and a title TextView)
 * plus one ToolbarTitledViewModel variable. It offers static factories that inflate or bind that
 * layout through DataBindingUtil. The setter is abstract, so a subclass decides how a new model
 * marks the views for refresh. The getter returns the last model assigned, or null before any.
 */
package com.galmeno.thefamilynexus.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galmeno.thefamilynexus.R;
import com.galmeno.thefamilynexus.viewModels.ToolbarTitledViewModel;

public abstract class ToolbarTittledBinding extends ViewDataBinding {
    @NonNull
    public final ImageView leftButton;
    @Bindable
    protected ToolbarTitledViewModel mModel;
    @NonNull
    public final ImageView rightButton;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView toolbarTitle;

    /**
     * The views arrive already looked up by the subclass; localFieldCount is the number of
     * observable fields that subclass watches.
     */
    protected ToolbarTittledBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                    ImageView leftButton, ImageView rightButton, Toolbar toolbar, TextView toolbarTitle) {
        super(bindingComponent, root, localFieldCount);
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
    }

    @Nullable
    public ToolbarTitledViewModel getModel() {
        return mModel;
    }

    public abstract void setModel(@Nullable ToolbarTitledViewModel model);

    /**
     * Uses the default DataBindingComponent; when attachToRoot is true the inflated toolbar is
     * added to root.
     */
    @NonNull
    public static ToolbarTittledBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ToolbarTittledBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The cast holds only while toolbar_tittled is a data-binding layout mapped to this class.
        return ((ToolbarTittledBinding)(DataBindingUtil.inflate(inflater, R.layout.toolbar_tittled, root, attachToRoot, component)));
    }

    @NonNull
    public static ToolbarTittledBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ToolbarTittledBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // No parent is given, so the view is returned unattached and without layout params from a
        // container.
        return ((ToolbarTittledBinding)(DataBindingUtil.inflate(inflater, R.layout.toolbar_tittled, null, false, component)));
    }

    public static ToolbarTittledBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ToolbarTittledBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Binds a view that is already inflated; it must come from toolbar_tittled for the cast to
        // hold.
        return ((ToolbarTittledBinding)(bind(component, view, R.layout.toolbar_tittled)));
    }
}

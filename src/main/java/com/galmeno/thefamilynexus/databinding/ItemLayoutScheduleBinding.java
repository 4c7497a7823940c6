/*
 * Holds the views of the item_layout_schedule layout and the Schedules value they display. It
 * builds that holder either by inflating the layout or by wrapping an already inflated view.
 * Overloads without a DataBindingComponent take DataBindingUtil's default component and pass on to
 * the overload that accepts one. The subclass implements setSchedule, which stores the value in
 * mSchedule and schedules the three text views to be refreshed.
 */
package com.galmeno.thefamilynexus.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Guideline;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.galmeno.thefamilynexus.R;
import com.galmeno.thefamilynexus.data.Schedules;

public abstract class ItemLayoutScheduleBinding extends ViewDataBinding {

    @NonNull
    public final Guideline guideline2;

    @NonNull
    public final TextView textView22;

    @NonNull
    public final TextView textView24;

    @NonNull
    public final TextView textView25;

    /**
     * view3 and view4 are plain Views that no expression writes to; they are exposed only so
     * callers can reach them.
     */
    @NonNull
    public final View view3;

    @NonNull
    public final View view4;

    /**
     * The schedule currently shown, null until setSchedule runs; getSchedule returns it as stored.
     */
    @Bindable
    protected Schedules mSchedule;

    /**
     * Receives views already located by the subclass; the layout's root is not among these
     * parameters.
     */
    protected ItemLayoutScheduleBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        Guideline guideline2, TextView textView22, TextView textView24, TextView textView25, View view3,
        View view4) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline2 = guideline2;
        this.textView22 = textView22;
        this.textView24 = textView24;
        this.textView25 = textView25;
        this.view3 = view3;
        this.view4 = view4;
    }

    public abstract void setSchedule(@Nullable Schedules schedule);

    @Nullable
    public Schedules getSchedule() {
        return mSchedule;
    }

    /**
     * attachToRoot true adds the row to root; false uses root only for layout parameters.
     */
    @NonNull
    public static ItemLayoutScheduleBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemLayoutScheduleBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable android.view.ViewGroup root, boolean attachToRoot,
        @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemLayoutScheduleBinding>inflate(inflater, R.layout.item_layout_schedule, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemLayoutScheduleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, so nothing is attached and no parent layout parameters are applied.
     */
    @NonNull
    public static ItemLayoutScheduleBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemLayoutScheduleBinding>inflate(inflater, R.layout.item_layout_schedule, null, false, bindingComponent);
    }
    public static ItemLayoutScheduleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps a view already inflated from item_layout_schedule instead of inflating a new one.
     */
    public static ItemLayoutScheduleBinding bind(@NonNull View view,
        @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ItemLayoutScheduleBinding)bind(bindingComponent, view, R.layout.item_layout_schedule);
    }
}

/*
 * Declares the binding for the life-event detail row layout item_details_event. It holds nine
 * public view references, fixed at construction, and two bindable values: a LifeEventWrapper model
 * and an EventDetailListener callback. Their getters are here, and a subclass supplies the
 * setters. The inflate overloads inflate the layout through DataBindingUtil, and the bind
 * overloads attach to a view that is already inflated. Overloads without a component argument use
 * DataBindingUtil's default component, and each result is cast to this type.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galmeno.thefamilynexus.R;
import com.galmeno.thefamilynexus.adapters.PersonalDetailsLifeEventsAdapter;
import com.galmeno.thefamilynexus.database.wrappers.LifeEventWrapper;

public abstract class ItemDetailsEventBinding extends ViewDataBinding {

    @NonNull
    public final TextView eventDate;
    @NonNull
    public final ImageView eventIcon;
    @NonNull
    public final TextView eventType;
    @NonNull
    public final ImageView infoIcon;
    @NonNull
    public final ImageView placeIcon;
    @NonNull
    public final TextView placeName;
    @NonNull
    public final ImageView spouseAvatar;
    @NonNull
    public final LinearLayout spouseContainer;
    @NonNull
    public final TextView spouseName;
    @Bindable
    protected LifeEventWrapper mModel;
    @Bindable
    protected PersonalDetailsLifeEventsAdapter.EventDetailListener mCallback;

    /**
     * The subclass locates the views and hands them in; they are stored as given and never
     * reassigned, and localFieldCount goes straight to ViewDataBinding.
     */
    protected ItemDetailsEventBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                      TextView eventDate, ImageView eventIcon, TextView eventType, ImageView infoIcon,
                                      ImageView placeIcon, TextView placeName, ImageView spouseAvatar,
                                      LinearLayout spouseContainer, TextView spouseName) {
        super(bindingComponent, root, localFieldCount);
        this.eventDate = eventDate;
        this.eventIcon = eventIcon;
        this.eventType = eventType;
        this.infoIcon = infoIcon;
        this.placeIcon = placeIcon;
        this.placeName = placeName;
        this.spouseAvatar = spouseAvatar;
        this.spouseContainer = spouseContainer;
        this.spouseName = spouseName;
    }

    @Nullable
    public LifeEventWrapper getModel() {
        return mModel;
    }

    /**
     * Abstract so that the implementing class can mark the model dirty and schedule a rebind as
     * well as store it.
     */
    public abstract void setModel(@Nullable LifeEventWrapper model);

    @Nullable
    public PersonalDetailsLifeEventsAdapter.EventDetailListener getCallback() {
        return mCallback;
    }

    /**
     * Abstract for the same reason as setModel: the implementation records the change and requests
     * a rebind.
     */
    public abstract void setCallback(@Nullable PersonalDetailsLifeEventsAdapter.EventDetailListener callback);

    @NonNull
    public static ItemDetailsEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component and defers to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemDetailsEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast requires that inflating item_details_event produce a binding of this type.
        return (ItemDetailsEventBinding) DataBindingUtil.inflate(inflater, R.layout.item_details_event, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemDetailsEventBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemDetailsEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passing a null parent and false returns a detached row, which the caller must add to a
        // parent itself.
        return (ItemDetailsEventBinding) DataBindingUtil.inflate(inflater, R.layout.item_details_event, null, false, bindingComponent);
    }

    public static ItemDetailsEventBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemDetailsEventBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Resolves to the inherited static bind, with the component moved to the front and this
        // row's layout id supplied.
        return (ItemDetailsEventBinding) bind(bindingComponent, view, R.layout.item_details_event);
    }
}

/*
 * Exposes the views of the activity_register layout as public final fields and holds the
 * RegisterModel that drives them. Every static inflate and bind method goes through
 * DataBindingUtil with the activity_register layout id, filling in the default
 * DataBindingComponent when none is passed. Each returns this type, backed by a concrete subclass.
 * A subclass implements setModel to store the model in mModel and schedule a rebind, and getModel
 * reads that stored value back.
 */
package com.galmeno.thefamilynexus.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.galmeno.thefamilynexus.models.RegisterModel;

public abstract class ActivityRegisterBinding extends android.databinding.ViewDataBinding {

    /**
     * Model shared with the subclass; it stays null until setModel runs, which is why getModel is
     * marked Nullable.
     */
    @Bindable
    protected RegisterModel mModel;
    @NonNull
    public final Button btnExplore;
    @NonNull
    public final CheckBox chkbxTerms;
    @NonNull
    public final CheckBox chkbxUpdates;
    @NonNull
    public final AppCompatImageView imgLogoFnex;
    @NonNull
    public final TextView txvTerms;
    @NonNull
    public final AppCompatTextView txvTitle;
    @NonNull
    public final TextView txvUpdates;
    @NonNull
    public final AppCompatTextView userEmail;
    @NonNull
    public final AppCompatTextView userName;
    /**
     * Receives views already found in the inflated root and only stores them. localFieldCount, the
     * number of observable objects the subclass watches, goes to the base class first.
     */
    protected ActivityRegisterBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount, Button btnExplore, CheckBox chkbxTerms, CheckBox chkbxUpdates, AppCompatImageView imgLogoFnex, TextView txvTerms, AppCompatTextView txvTitle, TextView txvUpdates, AppCompatTextView userEmail, AppCompatTextView userName) {
        super(bindingComponent, root, localFieldCount);
        this.btnExplore = btnExplore;
        this.chkbxTerms = chkbxTerms;
        this.chkbxUpdates = chkbxUpdates;
        this.imgLogoFnex = imgLogoFnex;
        this.txvTerms = txvTerms;
        this.txvTitle = txvTitle;
        this.txvUpdates = txvUpdates;
        this.userEmail = userEmail;
        this.userName = userName;
    }
    public abstract void setModel(@Nullable com.galmeno.thefamilynexus.models.RegisterModel model);
    @Nullable
    public com.galmeno.thefamilynexus.models.RegisterModel getModel() {
        return mModel;
    }

    /**
     * With attachToRoot true the inflated view is added to root; with false, root only supplies
     * layout parameters.
     */
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityRegisterBinding>inflate(inflater, com.galmeno.thefamilynexus.R.layout.activity_register, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, so the caller must place the returned root
     * view itself.
     */
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityRegisterBinding>inflate(inflater, com.galmeno.thefamilynexus.R.layout.activity_register, null, false, bindingComponent);
    }
    public static ActivityRegisterBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * For a view already inflated from activity_register; the base bind looks up the binding for
     * that layout id and the result is cast to this type.
     */
    public static ActivityRegisterBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityRegisterBinding)bind(bindingComponent, view, com.galmeno.thefamilynexus.R.layout.activity_register);
    }
}

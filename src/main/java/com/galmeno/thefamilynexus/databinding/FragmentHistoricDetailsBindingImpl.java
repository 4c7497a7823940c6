/*
 * Binds a URL and a description string to a constraint layout that holds a text view and a button.
 * Each setter stores its value, sets its own dirty bit and requests a rebind. executeBindings then
 * takes the bits and reruns only the adapters whose inputs changed: the description is rendered as
 * HTML into the text, and the URL is handed to the button through goToWebView.
 */
package com.galmeno.thefamilynexus.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class FragmentHistoricDetailsBindingImpl extends FragmentHistoricDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.Button mboundView2;

    public FragmentHistoricDetailsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are mapped, 0 the root, 1 the text and 2 the button; no view is looked up by
        // id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentHistoricDetailsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: both inputs are plain strings, so nothing is observed and
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone matches both masks 0x6 and 0x5, so a full invalidate reruns both
                // adapters.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 33 and 11 go to setUrl and setDescription; any other id returns false.
        if (33 == variableId) {
            setUrl((java.lang.String) variable);
        }
        else if (11 == variableId) {
            setDescription((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUrl(@Nullable java.lang.String Url) {
        this.mUrl = Url;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public void setDescription(@Nullable java.lang.String Description) {
        this.mDescription = Description;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flag bits: 0x1 url set, 0x2 description set, 0x4 full invalidate; the constructor's
        // invalidateAll replaces the all-ones start value.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String Url = mUrl;
        java.lang.String Description = mDescription;

        // Mask 0x6 is description change or invalidate. Example: only setDescription ran, flags
        // 0x2, so this matches, 0x5 does not, and the button is left alone.
        if ((dirtyFlags & 0x6L) != 0) {

            com.galmeno.thefamilynexus.adapters.BindingAdaptersKt.setHTML(this.mboundView1, Description);
        }
        // Mask 0x5 is url change or invalidate; when no url was set, goToWebView receives null.
        if ((dirtyFlags & 0x5L) != 0) {

            com.galmeno.thefamilynexus.adapters.BindingAdaptersKt.goToWebView(this.mboundView2, Url);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

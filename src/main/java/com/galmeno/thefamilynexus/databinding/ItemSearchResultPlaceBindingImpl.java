/*
 * Keeps the search-result row's two TextViews in step with the AutocompletePrediction held by the
 * binding. setPlaceAutoComplete and invalidateAll only set a dirty bit under the lock and call
 * requestRebind. executeBindings later takes and clears the bits in one synchronized step and, if
 * either bit is set, passes the same prediction to both text adapters. No observable fields are
 * tracked, so onFieldChange never marks anything dirty.
 */
package com.galmeno.thefamilynexus.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.google.android.gms.location.places.AutocompletePrediction;

/**
 * Dirty bits: 0x1 marks a new prediction and 0x2 a full invalidate. Either one rebinds the primary
 * and secondary texts together.
 */
public class ItemSearchResultPlaceBindingImpl extends ItemSearchResultPlaceBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public ItemSearchResultPlaceBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the number of view slots mapBindings fills: 0 for the root ConstraintLayout, then 1
        // and 2 for the primary and secondary texts, as the private constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemSearchResultPlaceBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clearing the tags mapBindings used to locate the views leaves them untagged; setRootTag
        // then ties the root to this binding.
        this.mboundView0.setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        setRootTag(root);
        // The all-ones field initializer has already run by now, and invalidateAll narrows it to
        // 0x2, so the first executeBindings fills both texts even if no prediction is ever set,
        // passing null to the adapters.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, whether it came from a new prediction or a full
            // invalidate.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7 is the placeAutoComplete variable id. Any other id returns false.
        if (7 == variableId) {
            setPlaceAutoComplete((AutocompletePrediction) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlaceAutoComplete(@Nullable AutocompletePrediction PlaceAutoComplete) {
        this.mPlaceAutoComplete = PlaceAutoComplete;
        synchronized(this) {
            // OR keeps a pending 0x2, so dirtyFlags can be 0x3 and still lead to a single pass
            // that rebinds both texts once.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under one lock means a change arriving during the adapter calls
            // sets a fresh bit and gets its own rebind instead of being lost.
            mDirtyFlags = 0;
        }
        // Read outside the lock, so a prediction set right after the swap is shown in this pass
        // and, through its own dirty bit, again in the next.
        AutocompletePrediction placeAutoComplete = mPlaceAutoComplete;
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            com.galmeno.thefamilynexus.adapters.BindingAdaptersKt.setPrimaryText(this.primaryText, placeAutoComplete);
            com.galmeno.thefamilynexus.adapters.BindingAdaptersKt.setSecondaryText(this.secondaryText, placeAutoComplete);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}

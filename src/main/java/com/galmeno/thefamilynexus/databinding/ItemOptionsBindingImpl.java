/*
 * Implements the options item binding, which feeds a PersonDetailCardViewModel into a RecyclerView
 * and an FNStreetView. Dirty bits record what changed: 0x1 means the state LiveData emitted, 0x2
 * means the lifeEventJoin LiveData emitted, 0x4 means a new view model was set and 0x8 means a
 * full refresh. On any change executeBindings re-reads and re-registers both LiveData. It resets
 * the adapter only for a new view model or a full refresh, and it passes both current values to
 * setState on every pass.
 */
package com.galmeno.thefamilynexus.databinding;

import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ItemOptionsBindingImpl extends ItemOptionsBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // dirty flag
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final RecyclerView mboundView2;

    public ItemOptionsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are mapped: index 0 is the root LinearLayout, 1 is the street view and 2 is
        // the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemOptionsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are tracked: slot 0 watches the state LiveData and slot 1 the
        // lifeEventJoin LiveData, matching the ids used in onFieldChange and
        // updateLiveDataRegistration.
        super(bindingComponent, root, 2
            , (com.galmeno.thefamilynexus.customComponents.FNStreetView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        this.streetviewpanorama.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x8 alone is enough, because every mask tested in executeBindings (0xf,
                // 0xc and 0x8) includes it.
                mDirtyFlags = 0x8L;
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
        // Any other id returns false, so this binding accepts only the view model.
        if (19 == variableId) {
            setPersonDetailCardViewModel((com.galmeno.thefamilynexus.viewModels.PersonDetailCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPersonDetailCardViewModel(@Nullable com.galmeno.thefamilynexus.viewModels.PersonDetailCardViewModel PersonDetailCardViewModel) {
        this.mPersonDetailCardViewModel = PersonDetailCardViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Runs when a watched LiveData emits: the slot number picks which dirty bit to set, and
        // returning true tells the base class that a rebind is needed.
        switch (localFieldId) {
            case 0 : {
                return onChangePersonDetailCardViewModelState((android.arch.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            }
            case 1 : {
                return onChangePersonDetailCardViewModelLifeEventJoin((android.arch.lifecycle.MutableLiveData<com.galmeno.thefamilynexus.data.LifeEventJoin>) object, fieldId);
            }
        }
        return false;
    }
    private boolean onChangePersonDetailCardViewModelState(android.arch.lifecycle.MutableLiveData<java.lang.Integer> PersonDetailCardViewModelState, int fieldId) {
        switch (fieldId) {
            // A fieldId of 0 means the whole value changed; any other id is ignored and returns
            // false.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangePersonDetailCardViewModelLifeEventJoin(android.arch.lifecycle.MutableLiveData<com.galmeno.thefamilynexus.data.LifeEventJoin> PersonDetailCardViewModelLifeEventJoin, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock, so a change arriving during this pass
        // schedules another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer personDetailCardViewModelStateValue = null;
        com.galmeno.thefamilynexus.adapters.PersonDetailCardOptionAdapter recyclerViewAdapter = null;
        MutableLiveData<java.lang.Integer> personDetailCardViewModelState = null;
        com.galmeno.thefamilynexus.data.LifeEventJoin personDetailCardViewModelLifeEventJoinValue = null;
        MutableLiveData<com.galmeno.thefamilynexus.data.LifeEventJoin> personDetailCardViewModelLifeEventJoin = null;
        com.galmeno.thefamilynexus.viewModels.PersonDetailCardViewModel personDetailCardViewModel = mPersonDetailCardViewModel;

        // Example: if state emits alone the flags are 0x1, so this block runs and reads both
        // values, but the 0xc checks fail, leaving the adapter as it is while setState still runs.
        if ((dirtyFlags & 0xfL) != 0) {


            if (personDetailCardViewModel != null) {
                // read personDetailCardViewModel.state
                personDetailCardViewModelState = personDetailCardViewModel.getState();
                // read personDetailCardViewModel.lifeEventJoin
                personDetailCardViewModelLifeEventJoin = personDetailCardViewModel.getLifeEventJoin();
            }
            // Registration runs on every pass, so the LiveData of a new view model replaces the
            // old observers, and a null LiveData clears its slot.
            updateLiveDataRegistration(0, personDetailCardViewModelState);
            updateLiveDataRegistration(1, personDetailCardViewModelLifeEventJoin);


            if (personDetailCardViewModelState != null) {
                // read personDetailCardViewModel.state.getValue()
                personDetailCardViewModelStateValue = personDetailCardViewModelState.getValue();
            }
            if (personDetailCardViewModelLifeEventJoin != null) {
                // read personDetailCardViewModel.lifeEventJoin.getValue()
                personDetailCardViewModelLifeEventJoinValue = personDetailCardViewModelLifeEventJoin.getValue();
            }

        if((dirtyFlags & 0xcL) != 0) {

                if (personDetailCardViewModel != null) {
                    // read personDetailCardViewModel.adapter
                    recyclerViewAdapter = personDetailCardViewModel.getAdapter();
                }
        }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // setLinearLayout runs only on a full refresh, which includes the first pass after
            // construction.
            com.galmeno.thefamilynexus.adapters.BindingAdaptersKt.setLinearLayout(this.mboundView2, true);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // A null view model leaves recyclerViewAdapter null, so the RecyclerView's adapter is
            // cleared.
            this.mboundView2.setAdapter(recyclerViewAdapter);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // Either value may be null when the view model or its LiveData is missing or has not
            // emitted yet.
            com.galmeno.thefamilynexus.adapters.BindingAdaptersKt.setState(this.streetviewpanorama, personDetailCardViewModelStateValue, personDetailCardViewModelLifeEventJoinValue);
        }
    }
}

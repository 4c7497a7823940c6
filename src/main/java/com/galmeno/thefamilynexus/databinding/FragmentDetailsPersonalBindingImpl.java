/*
 * Binds a personal-details view model to a nested scroll layout that holds a clickable text, a
 * button and a list. setModel or invalidateAll sets bits in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the lock, rereads the model's personId
 * and adapter LiveData, re-registers observation on them and pushes their values into the views.
 * LiveData changes come back through onFieldChange, which sets the matching bit so only the
 * affected view is refreshed. The two click listeners route through _internalCallbackOnClick by
 * source id to the model.
 */
package com.galmeno.thefamilynexus.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class FragmentDetailsPersonalBindingImpl extends FragmentDetailsPersonalBinding implements com.galmeno.thefamilynexus.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback52;
    /**
     * Source id 1; attached to familySearchLink and dispatched to showPersonOnFS.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback51;

    public FragmentDetailsPersonalBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are mapped: 0 the nested scroll, 1 the link text, 2 the filters button, 3 the
        // events list, and the private constructor casts them in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentDetailsPersonalBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are reserved, one for each LiveData read from the model: slot 0
        // personId, slot 1 adapter.
        super(bindingComponent, root, 2
            , (android.support.v7.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.support.v4.widget.NestedScrollView) bindings[0]
            );
        // Clears the tags that mapBindings used to locate these views, now that they are held in
        // fields.
        this.eventsList.setTag(null);
        this.familySearchLink.setTag(null);
        this.filtersButton.setTag(null);
        this.nestedScroll.setTag(null);
        // Links the root view to this binding so later bind calls on that view find this instance.
        setRootTag(root);
        // listeners
        mCallback52 = new com.galmeno.thefamilynexus.generated.callback.OnClickListener(this, 2);
        mCallback51 = new com.galmeno.thefamilynexus.generated.callback.OnClickListener(this, 1);
        // Starts with only bit 0x8, which both masks 0xd and 0xe include, so the first pass reads
        // both LiveData values and also sets up the layout manager and click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 alone already selects every block in
                // executeBindings.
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
        // Only id 18 is accepted and passed to setModel; any other id leaves the binding unchanged
        // and returns false.
        if (18 == variableId) {
            setModel((com.galmeno.thefamilynexus.viewModels.DetailsPersonalViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.galmeno.thefamilynexus.viewModels.DetailsPersonalViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x4 is in both masks 0xd and 0xe, so a new model rereads personId and adapter
            // and moves observation to the new model's LiveData objects.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for personId, 1 for
        // adapter; other slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeModelPersonId((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelAdapter((android.arch.lifecycle.MutableLiveData<com.galmeno.thefamilynexus.adapters.PersonalDetailsLifeEventsAdapter>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelPersonId(android.arch.lifecycle.MutableLiveData<java.lang.String> ModelPersonId, int fieldId) {
        // Only fieldId 0 marks bit 0x1; returning true lets the base class schedule a rebind,
        // where mask 0xd then refreshes just the link text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelAdapter(android.arch.lifecycle.MutableLiveData<com.galmeno.thefamilynexus.adapters.PersonalDetailsLifeEventsAdapter> ModelAdapter, int fieldId) {
        // Bit 0x2 matches mask 0xe only, so a new adapter value updates the events list without
        // touching the link text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Local copy of the flags: 0x1 personId changed, 0x2 adapter changed, 0x4 model set, 0x8
        // full invalidate.
        long dirtyFlags = 0;
        // Taken and cleared under the lock, so a change that arrives during this pass sets fresh
        // bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelPersonIdValue = null;
        com.galmeno.thefamilynexus.viewModels.DetailsPersonalViewModel Model = mModel;
        com.galmeno.thefamilynexus.adapters.PersonalDetailsLifeEventsAdapter modelAdapterValue = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> ModelPersonId = null;
        android.arch.lifecycle.MutableLiveData<com.galmeno.thefamilynexus.adapters.PersonalDetailsLifeEventsAdapter> ModelAdapter = null;

        if ((dirtyFlags & 0xfL) != 0) {



                // Mask 0xd is personId change, model change or full invalidate. Example: only
                // personId changed, flags 0x1, so 0xd matches and 0xe does not, and only the text
                // is reread.
                if((dirtyFlags & 0xdL) != 0) {

                        if (Model != null) {
                            // read Model.personId
                            ModelPersonId = Model.getPersonId();
                        }
                        // Runs even when the model or its LiveData is null, so slot 0 no longer
                        // observes a previous LiveData.
                        updateLiveDataRegistration(0, ModelPersonId);

                        // read Model.personId.getValue()
                        modelPersonIdValue = ModelPersonId != null ? ModelPersonId.getValue() : null;
                }
                if((dirtyFlags & 0xeL) != 0) {

                        if (Model != null) {
                            // read Model.adapter
                            ModelAdapter = Model.getAdapter();
                        }
                        updateLiveDataRegistration(1, ModelAdapter);

                        // read Model.adapter.getValue()
                        modelAdapterValue = ModelAdapter != null ? ModelAdapter.getValue() : null;
                }
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {

            // A null model or a null adapter value still reaches setAdapter, as null.
            com.galmeno.thefamilynexus.adapters.BindingAdaptersKt.setAdapter(this.eventsList, modelAdapterValue);
        }
        // Only a full invalidate attaches the layout manager and the listeners; data changes alone
        // skip this block.
        if ((dirtyFlags & 0x8L) != 0) {

            com.galmeno.thefamilynexus.adapters.BindingAdaptersKt.setLinearLayout(this.eventsList, true);
            this.familySearchLink.setOnClickListener(mCallback51);
            this.filtersButton.setOnClickListener(mCallback52);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // A null personId value is passed to setText as null.
            TextViewBindingAdapter.setText(this.familySearchLink, modelPersonIdValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // Model != null
        boolean ModelJavaLangObjectNull = false;
        // Model
        com.galmeno.thefamilynexus.viewModels.DetailsPersonalViewModel Model = mModel;



        // Ids 1 and 2 match those given to the listeners in the constructor; with no model, either
        // click does nothing.
        switch(sourceId) {
            case 2: {
                // Model != null
                ModelJavaLangObjectNull = (Model) != (null);
                if (ModelJavaLangObjectNull) {
                    Model.quickMapFilters(callbackArg_0);
                }
                break;
            }
            case 1: {
                // Model != null
                ModelJavaLangObjectNull = (Model) != (null);
                if (ModelJavaLangObjectNull) {
                    Model.showPersonOnFS();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

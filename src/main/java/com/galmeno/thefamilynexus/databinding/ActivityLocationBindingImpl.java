/*
 * Binds a location screen (root ConstraintLayout, a LocationMapView, an ImageButton, a Button and
 * an included titled toolbar) to a LocationViewModel. Setting the model, or a change in its
 * homeLocation or state LiveData, sets a bit in mDirtyFlags and requests a rebind. executeBindings
 * then takes and clears those bits under the object lock and passes only the affected values to
 * the map through binding adapters. Both buttons share one click dispatcher that forwards to the
 * model by source id, and the included toolbar's invalidation, lifecycle owner and pending
 * bindings are handled along with this binding's own.
 */
package com.galmeno.thefamilynexus.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageButton;

public class  ActivityLocationBindingImpl extends ActivityLocationBinding implements com.galmeno.thefamilynexus.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five binding slots; slot 0, the root, includes the toolbar_tittled layout, whose binding
        // goes into slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_tittled"},
            new int[] {4},
            new int[] {com.galmeno.thefamilynexus.R.layout.toolbar_tittled});
        // No views are found by id alone, so mapBindings gets no extra id table.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Kept only so the first click callback can be attached; it has no public field.
     */
    @NonNull
    private final ImageButton mboundView2;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback37;
    /**
     * Both callbacks are built once in the constructor and read mModel only when clicked, so they
     * stay valid when the model is replaced.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback38;

    public ActivityLocationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityLocationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable local fields: 0 is the toolbar binding, 1 the model's homeLocation
        // LiveData and 2 its state LiveData, matching the cases in onFieldChange; slots 1, 3 and 4
        // supply map, setHome and toolBar.
        super(bindingComponent, root, 3
            , (com.galmeno.thefamilynexus.customComponents.LocationMapView) bindings[1]
            , (android.widget.Button) bindings[3]
            , (com.galmeno.thefamilynexus.databinding.ToolbarTittledBinding) bindings[4]
            );
        this.map.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ImageButton) bindings[2];
        this.mboundView2.setTag(null);
        this.setHome.setTag(null);
        setRootTag(root);
        // listeners
        mCallback37 = new com.galmeno.thefamilynexus.generated.callback.OnClickListener(this, 1);
        // Ids 1 and 2 are the sourceId values _internalCallbackOnClick switches on: 1 for the
        // image button, 2 for setHome.
        mCallback38 = new com.galmeno.thefamilynexus.generated.callback.OnClickListener(this, 2);
        // Marks everything dirty, so the first executeBindings attaches the listeners and reads
        // the model even while it is still null.
        invalidateAll();
    }

    /**
     * Sets only flag 4 (0x10), but every mask in executeBindings contains that bit, so all
     * model-derived values and the click listeners are rebound; the toolbar keeps its own flags
     * and is invalidated separately.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        toolBar.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if either this binding or the included toolbar still has dirty flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 18, the model, is accepted; any other id changes nothing and returns false;
     * a value of the wrong type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (18 == variableId) {
            setModel((com.galmeno.thefamilynexus.viewModels.LocationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Flag 3 (0x8) makes the next pass read homeLocation, state and toolbarViewModel again from
     * the new model and register its LiveData.
     */
    @Override
    public void setModel(@Nullable com.galmeno.thefamilynexus.viewModels.LocationViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    /**
     * Passed on to the toolbar so LiveData in the included layout is observed with the same owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolBar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId names the registered field that changed; an unknown id reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolBar((com.galmeno.thefamilynexus.databinding.ToolbarTittledBinding) object, fieldId);
            case 1 :
                return onChangeModelHomeLocation((MutableLiveData<com.google.android.gms.maps.model.LatLng>) object, fieldId);
            case 2 :
                return onChangeModelState((MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Like the two handlers below, reacts only to BR._all by setting its own dirty bit and
     * returning true so a rebind follows; other field ids return false.
     */
    private boolean onChangeToolBar(com.galmeno.thefamilynexus.databinding.ToolbarTittledBinding ToolBar, int fieldId) {
        if (fieldId == com.galmeno.thefamilynexus.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelHomeLocation(MutableLiveData<com.google.android.gms.maps.model.LatLng> ModelHomeLocation, int fieldId) {
        if (fieldId == com.galmeno.thefamilynexus.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelState(MutableLiveData<java.lang.Integer> ModelState, int fieldId) {
        if (fieldId == com.galmeno.thefamilynexus.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and zeroing the flags in one locked step means a change that arrives during this
        // pass sets fresh bits and gets its own later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.google.android.gms.maps.model.LatLng modelHomeLocationGetValue = null;
        com.galmeno.thefamilynexus.viewModels.LocationViewModel model = mModel;
        MutableLiveData<com.google.android.gms.maps.model.LatLng> modelHomeLocation = null;
        MutableLiveData<java.lang.Integer> modelState = null;
        com.galmeno.thefamilynexus.viewModels.ToolbarTitledViewModel modelToolbarViewModel = null;
        java.lang.Integer modelStateGetValue = null;

        // 0x1e covers flags 1 to 4; a toolbar-only change (0x1) skips every model read and reaches
        // only executeBindingsOn at the end.
        if ((dirtyFlags & 0x1eL) != 0) {


            // 0x1a is homeLocation, model and full invalidation; a homeLocation update sets 0x2,
            // 0x2 & 0x1a = 0x2 so this block runs, while 0x2 & 0x1c = 0 skips the state block.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (model != null) {
                        // read model.homeLocation
                        modelHomeLocation = model.getHomeLocation();
                    }
                    // Registration runs even when model is null, so slot 1 always tracks the
                    // current LiveData and its updates come back through onFieldChange case 1.
                    updateLiveDataRegistration(1, modelHomeLocation);


                    if (modelHomeLocation != null) {
                        // read model.homeLocation.getValue()
                        modelHomeLocationGetValue = modelHomeLocation.getValue();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (model != null) {
                        // read model.state
                        modelState = model.getState();
                    }
                    // Same for slot 2: later state updates return through onFieldChange case 2.
                    updateLiveDataRegistration(2, modelState);


                    if (modelState != null) {
                        // read model.state.getValue()
                        modelStateGetValue = modelState.getValue();
                    }
            }
            // The toolbar view model is a plain property, not LiveData, so only a new model or
            // full invalidation reads it again.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (model != null) {
                        // read model.toolbarViewModel
                        modelToolbarViewModel = model.getToolbarViewModel();
                    }
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The value passed may be null when the model or its state is null or the LiveData
            // holds no value.
            com.galmeno.thefamilynexus.adapters.BindingAdaptersKt.setState(this.map, modelStateGetValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // The map click and location listeners get the model itself, so they are reattached
            // only when the model changes.
            com.galmeno.thefamilynexus.adapters.BindingAdaptersKt.setOnMapClickListener(this.map, model);
            com.galmeno.thefamilynexus.adapters.BindingAdaptersKt.setLocationListener(this.map, model);
            this.toolBar.setModel(modelToolbarViewModel);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            com.galmeno.thefamilynexus.adapters.BindingAdaptersKt.setHomeLocation(this.map, modelHomeLocationGetValue);
        }
        // Click listeners are attached only on full invalidation; because they look up mModel when
        // clicked, a model swap needs no reattachment.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView2.setOnClickListener(mCallback37);
            this.setHome.setOnClickListener(mCallback38);
        }
        // Runs the included toolbar's pending bindings after this layout's, including the view
        // model set just above.
        executeBindingsOn(toolBar);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        com.galmeno.thefamilynexus.viewModels.LocationViewModel model = mModel;



        // The model is read once into a local so the null check and the call use the same
        // instance; a null model makes either click do nothing.
        switch(sourceId) {
            case 1: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.setCurrentAsHome();
                }
                break;
            }
            case 2: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.saveHome();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolBar
        flag 1 (0x2L): model.homeLocation
        flag 2 (0x4L): model.state
        flag 3 (0x8L): model
        flag 4 (0x10L): null
    flag mapping end*/
}

/*
 * Fills an image, a title, a description and two button labels from a PermissionModel and sends
 * each button's clicks back to it. The model is registered as observed field 0. A change event on
 * it comes back through onFieldChange and sets dirty bit 0x1, just as setModel does, and that
 * leads to a rebind. invalidateAll sets 0x2, which attaches both click listeners and also
 * refreshes every view. One callback method tells the two buttons apart by the source id given to
 * each listener.
 */
package com.galmeno.thefamilynexus.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class FragmentPermissionBindingImpl extends FragmentPermissionBinding implements com.galmeno.thefamilynexus.generated.callback.OnClickListener.Listener {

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
    private final android.support.constraint.ConstraintLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener allowClickListener;
    @Nullable
    private final android.view.View.OnClickListener denyClickListener;

    public FragmentPermissionBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 slots are read as 0 root ConstraintLayout, 1 title, 2 image, 3 description, 4
        // allow and 5 later.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentPermissionBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        this.allow.setTag(null);
        this.description.setTag(null);
        this.image.setTag(null);
        this.later.setTag(null);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        allowClickListener = new com.galmeno.thefamilynexus.generated.callback.OnClickListener(this, 1);
        // Source id 2 belongs to the later button; _internalCallbackOnClick maps it to
        // denyPermission.
        denyClickListener = new com.galmeno.thefamilynexus.generated.callback.OnClickListener(this, 2);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 18: model
        if (18 == variableId) {
            setModel((com.galmeno.thefamilynexus.models.PermissionModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.galmeno.thefamilynexus.models.PermissionModel Model) {
        // updateRegistration drops observation of the previous model at slot 0 and starts
        // observing the new one, so events from a replaced model no longer reach this binding.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0 exists; any other id falls through and reports no change.
                return onChangeModel((com.galmeno.thefamilynexus.models.PermissionModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.galmeno.thefamilynexus.models.PermissionModel Model, int fieldId) {
        // 0: any property of the model changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class to schedule a rebind. A notification for a
            // single property id, which is non-zero, returns false and changes nothing, so the
            // model has to signal a change of all properties to refresh the views.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing the mask under the lock lets an onChangeModel call that arrives
            // mid-pass set 0x1 again for the next pass.
            mDirtyFlags = 0;
        }
        com.galmeno.thefamilynexus.models.PermissionModel model = mModel;
        int modelTitle = 0;
        int modelDennyText = 0;
        int modelAllowText = 0;
        int modelDescription = 0;
        int modelImage = 0;

        if ((dirtyFlags & 0x3L) != 0) {





                // The getters return plain ints, so with a null model all five values stay 0 and
                // are still written to the views below.
                if (model != null) {
                    // read model.title
                    modelTitle = model.getTitle();
                    // read model.dennyText
                    modelDennyText = model.getDennyText();
                    // read model.allowText
                    modelAllowText = model.getAllowText();
                    // read model.description
                    modelDescription = model.getDescription();
                    // read model.image
                    modelImage = model.getImage();
                }
        }
        // The listeners are attached only on a full invalidate; because each click reads mModel
        // afresh, later setModel calls don't need to attach them again.
        if ((dirtyFlags & 0x2L) != 0) {
            this.allow.setOnClickListener(allowClickListener);
            this.later.setOnClickListener(denyClickListener);
        }
        // Either bit refreshes all five views together, even when only one property of the model
        // changed.
        if ((dirtyFlags & 0x3L) != 0) {
            this.allow.setText(modelAllowText);
            this.description.setText(modelDescription);
            this.image.setImageResource(modelImage);
            this.later.setText(modelDennyText);
            this.title.setText(modelTitle);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The cases match the ids given to the two listeners; any other sourceId does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.galmeno.thefamilynexus.models.PermissionModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    // With no model set, a click on allow is ignored.
                    model.allowPermission();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.galmeno.thefamilynexus.models.PermissionModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    // With no model set, a click on later is ignored.
                    model.denyPermission();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}

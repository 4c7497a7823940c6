/*
 * Binds a titled toolbar layout to a ToolbarTitledViewModel. setModel or setVariable stores the
 * model and marks it dirty, and executeBindings later copies the model's title and its left and
 * right icon resources into the views, hiding a button whose icon resource is 0. A long of dirty
 * bits, guarded by synchronized(this), is shared between the setters and executeBindings, so a
 * pass updates only the view groups whose bits are set. Clicks on the two buttons go through
 * listeners created with ids 1 and 2 and return into _internalCallbackOnClick, which forwards them
 * to whatever model is current at click time.
 */
package com.galmeno.thefamilynexus.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ToolbarTittledBindingImpl extends ToolbarTittledBinding implements com.galmeno.thefamilynexus.generated.callback.OnClickListener.Listener {

    /**
     * With no included layouts and no id-to-slot table, mapBindings finds every bound view through
     * its binding tag.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Listener for rightButton, created with source id 2; mCallback2 is the same for leftButton
     * with id 1, and both route into _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    /**
     * mapBindings walks the root and fills a 4-slot array, which the private constructor casts
     * into toolbar (slot 0), leftButton (1), toolbarTitle (2) and rightButton (3).
     */
    public ToolbarTittledBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ToolbarTittledBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.support.v7.widget.Toolbar) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags mapBindings used to find these views, then setRootTag links the root
        // view to this binding.
        this.leftButton.setTag(null);
        this.rightButton.setTag(null);
        this.toolbar.setTag(null);
        this.toolbarTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.galmeno.thefamilynexus.generated.callback.OnClickListener(this, 1);
        mCallback3 = new com.galmeno.thefamilynexus.generated.callback.OnClickListener(this, 2);
        // Must come after both listeners exist, because the first executeBindings it schedules
        // attaches mCallback2 and mCallback3 to the buttons.
        invalidateAll();
    }

    /**
     * Sets only bit 0x2, the full-refresh bit, which matches both the model mask 0x3 and the
     * listener mask 0x2 in executeBindings, so the next pass refreshes every view and attaches the
     * listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reads the dirty bits under the same lock the setters use; true while a change has not yet
     * been flushed by executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 18 is the model, the same id setModel passes to notifyPropertyChanged; a value of another
     * type under id 18 fails the cast. Any other id returns false and changes nothing, so a caller
     * can tell this layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (18 == variableId) {
            setModel((com.galmeno.thefamilynexus.viewModels.ToolbarTitledViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null model is stored as is; executeBindings then skips the model getters and works with
     * their defaults.
     */
    @Override
    public void setModel(@Nullable com.galmeno.thefamilynexus.viewModels.ToolbarTitledViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    /**
     * The superclass was given a field count of 0, so no observed field exists and nothing here
     * triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter that runs during this pass sets fresh
        // bits and schedules another pass instead of losing its change.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galmeno.thefamilynexus.viewModels.ToolbarTitledViewModel model = mModel;
        int modelTitleResource = 0;
        java.lang.Integer modelLeftItemResource = null;
        int ViewGoneViewVisible = 0;
        java.lang.Integer modelRightItemResource = null;
        int modelRightItemResourceInt0 = 0;
        int ViewGoneViewVisible1 = 0;
        int modelLeftItemResourceInt0 = 0;
        boolean modelRightItemResourceBooleanTrue = false;
        boolean modelLeftItemResourceInt0BooleanTrue1 = false;

        // Runs when the model changed (0x1) or after invalidateAll (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model both Integer resources stay null and the title resource stays
                // 0.
                if (model != null) {
                    // read model.leftItemResource
                    modelLeftItemResource = model.getLeftItemResource();
                    // read model.titleResource
                    modelTitleResource = model.getTitleResource();
                    // read model.rightItemResource
                    modelRightItemResource = model.getRightItemResource();
                }


                // read safeUnbox(model.leftItemResource)
                modelLeftItemResourceInt0 = android.databinding.ViewDataBinding.safeUnbox(modelLeftItemResource);
                // read safeUnbox(model.rightItemResource)
                modelRightItemResourceInt0 = android.databinding.ViewDataBinding.safeUnbox(modelRightItemResource);


                // read (safeUnbox(model.leftItemResource)) == (0)
                modelLeftItemResourceInt0BooleanTrue1 = (modelLeftItemResourceInt0) == (0);
                // read (safeUnbox(model.rightItemResource)) == (0)
                modelRightItemResourceBooleanTrue = (modelRightItemResourceInt0) == (0);
            if((dirtyFlags & 0x3L) != 0) {
                if(modelLeftItemResourceInt0BooleanTrue1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelRightItemResourceBooleanTrue) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read (safeUnbox(model.leftItemResource)) == (0) ? View.GONE : View.VISIBLE
                ViewGoneViewVisible1 = ((modelLeftItemResourceInt0BooleanTrue1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read (safeUnbox(model.rightItemResource)) == (0) ? View.GONE : View.VISIBLE
                ViewGoneViewVisible = ((modelRightItemResourceBooleanTrue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // Example: leftItemResource null gives safeUnbox 0, so leftButton gets image 0 and
        // View.GONE; a nonzero rightItemResource gives View.VISIBLE with that image.
        if ((dirtyFlags & 0x3L) != 0) {

            this.leftButton.setImageResource(modelLeftItemResourceInt0);
            this.leftButton.setVisibility(ViewGoneViewVisible1);
            this.rightButton.setImageResource(modelRightItemResourceInt0);
            this.rightButton.setVisibility(ViewGoneViewVisible);
            this.toolbarTitle.setText(modelTitleResource);
        }
        // Listeners are attached only on a full refresh; setModel does not need to re-attach them,
        // because the click path reads mModel when the click happens.
        if ((dirtyFlags & 0x2L) != 0) {

            this.leftButton.setOnClickListener(mCallback2);
            this.rightButton.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.galmeno.thefamilynexus.viewModels.ToolbarTitledViewModel model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;



        // Source ids 1 and 2 match mCallback2 on leftButton and mCallback3 on rightButton. The
        // model is read once into a local so the null check and the call use the same reference,
        // and a click with no model does nothing.
        switch(sourceId) {
            case 1: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {

                    model.onLeftItemClicked();
                }
                break;
            }
            case 2: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {

                    model.onRightItemClicked();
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
        flag 2 (0x4L): model.rightItemResource != 0
        flag 3 (0x8L): model.rightItemResource == 0
        flag 4 (0x10L): model.leftItemResource != 0
        flag 5 (0x20L): model.leftItemResource == 0
    */
}

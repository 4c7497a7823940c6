/*
 * Copies string resource ids for the header, title and footer, an array of image resources and a
 * start-button visibility flag from an OnboardingModel into the layout. It also routes the start
 * button's clicks back to the model. setModel marks bit 0x1 and invalidateAll marks bit 0x2.
 * executeBindings snapshots the mask, reads the model once when either bit is set, and writes the
 * model-driven views in one block. The click path reads the model when the click happens, so a
 * replaced model receives later clicks without the listener being attached again.
 */
package com.galmeno.thefamilynexus.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.galmeno.thefamilynexus.R;

public class FragmentOnboardingBindingImpl extends FragmentOnboardingBinding implements com.galmeno.thefamilynexus.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // content has an id but no binding expression, so it is looked up by id and placed in slot
        // 6 of the mapped array, after slots 0 to 5.
        sViewsWithIds.put(R.id.content, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener startExploreClickListener;

    public FragmentOnboardingBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 slots are read as 0 root LinearLayout, 1 title, 2 header, 3 icon, 4 footer, 5
        // startExplore and 6 content.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentOnboardingBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (com.galmeno.thefamilynexus.customComponents.ImageSpinnerView) bindings[3]
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        // Tags are cleared once each view has been captured in its field.
        this.footer.setTag(null);
        this.header.setTag(null);
        this.icon.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.startExplore.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        startExploreClickListener = new com.galmeno.thefamilynexus.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for the one-time listener setup; because the model block tests
                // 0x3, it also refreshes every model-driven view.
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
            // An id other than 18 returns false; a value of the wrong type for id 18 fails at the
            // cast.
            setModel((com.galmeno.thefamilynexus.models.OnboardingModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.galmeno.thefamilynexus.models.OnboardingModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 reruns only the model block in executeBindings; the click listener is
            // already attached and is left alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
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
            // Snapshot and clear happen together under the lock, so a setModel call that runs
            // concurrently is picked up by this pass or the next.
            mDirtyFlags = 0;
        }
        com.galmeno.thefamilynexus.models.OnboardingModel model = mModel;
        java.lang.Integer modelHeader = null;
        java.lang.Integer[] modelImageResources = null;
        boolean modelShowStartAction = false;
        int modelShowStartActionViewVISIBLEViewGONE = 0;
        java.lang.Integer modelTitle = null;
        java.lang.Integer modelFooter = null;
        int modelHeaderUnboxed = 0;
        int modelTitleUnboxed = 0;
        int modelFooterUnboxed = 0;

        if ((dirtyFlags & 0x3L) != 0) {


            // With a null model, the locals keep their defaults: null Integer boxes, a null image
            // array and a false visibility flag.
            if (model != null) {
                // read model.imageResources
                modelImageResources = model.getImageResources();
                // read model.header
                modelHeader = model.getHeader();
                // read model.showStartAction
                modelShowStartAction = model.getShowStartAction();
                // read model.title
                modelTitle = model.getTitle();
                // read model.footer
                modelFooter = model.getFooter();
            }
            // Bits 0x4 and 0x8 record which branch of the visibility expression applies; they are
            // set only in the local copy and are not tested again here.
            if((dirtyFlags & 0x3L) != 0) {
                if(modelShowStartAction) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read safeUnbox(model.header)
                modelHeaderUnboxed = safeUnbox(modelHeader);
                // read model.showStartAction ? View.VISIBLE : View.GONE
                modelShowStartActionViewVISIBLEViewGONE = ((modelShowStartAction) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read safeUnbox(model.title)
                modelTitleUnboxed = safeUnbox(modelTitle);
                // read safeUnbox(model.footer)
                modelFooterUnboxed = safeUnbox(modelFooter);
        }
        // The three texts reach setText through safeUnbox, so a null box, or a null model, arrives
        // as 0 rather than causing an unboxing NullPointerException.
        if ((dirtyFlags & 0x3L) != 0) {
            this.footer.setText(modelFooterUnboxed);
            this.header.setText(modelHeaderUnboxed);
            com.galmeno.thefamilynexus.adapters.BindingAdaptersKt.setAdapter(this.icon, modelImageResources);
            // GONE, not INVISIBLE, so a hidden start button also takes up no layout space.
            this.startExplore.setVisibility(modelShowStartActionViewVISIBLEViewGONE);
            this.title.setText(modelTitleUnboxed);
        }
        // The listener is attached only when 0x2 is set, so on a later rebind from setModel it
        // stays on the button unchanged.
        if ((dirtyFlags & 0x2L) != 0) {
            this.startExplore.setOnClickListener(startExploreClickListener);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.galmeno.thefamilynexus.models.OnboardingModel model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;



        // sourceId is not checked because this binding creates just one listener, with id 1.
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {


            // A click that arrives while no model is set does nothing.
            model.startExploring();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
        flag 2 (0x4L): model.showStartAction ? View.VISIBLE : View.GONE
        flag 3 (0x8L): model.showStartAction ? View.VISIBLE : View.GONE
    flag mapping end*/
}

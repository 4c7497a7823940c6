/*
 * Binds a toolbar layout whose title and colors come from bindable values: a LiveData of
 * HistoricalSite supplies the title text, two Integers set the root background and the title text
 * color, and a ToolbarTitledViewModel drives the left and right icon buttons and their clicks.
 * Each setter records its own bit in mDirtyFlags under synchronized(this) and requests a rebind.
 * executeBindings then takes and clears those bits and updates only the views whose mask matches.
 * The LiveData is observed on slot 0, so a later value change sets the same bit as
 * setHistoricSite.
 */
package com.galmeno.thefamilynexus.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.galmeno.thefamilynexus.R;
import com.galmeno.thefamilynexus.database.data.tables.HistoricalSite;

public class ToolbarTittledWithColorBindingImpl extends ToolbarTittledWithColorBinding implements com.galmeno.thefamilynexus.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts; only the toolbar is located by id, into slot 4, and the other views are
     * found through their tags.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    /**
     * Listener for rightButton with source id 2; mCallback17 is the leftButton listener with id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback18;

    /**
     * mapBindings fills 5 slots: 0 the root ConstraintLayout, 1 leftButton, 2 toolbarTitle, 3
     * rightButton, and 4 the toolbar found through sViewsWithIds.
     */
    public ToolbarTittledWithColorBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ToolbarTittledWithColorBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A field count of 1 reserves observer slot 0, which setHistoricSite uses for the
        // LiveData.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.support.v7.widget.Toolbar) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // The toolbar gets no setTag(null) because it was found by id rather than by tag.
        this.leftButton.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rightButton.setTag(null);
        this.toolbarTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new com.galmeno.thefamilynexus.generated.callback.OnClickListener(this, 1);
        mCallback18 = new com.galmeno.thefamilynexus.generated.callback.OnClickListener(this, 2);
        // Must follow listener creation, since the first pass attaches both listeners.
        invalidateAll();
    }

    /**
     * Bit 0x10 is the full-refresh bit; every mask in executeBindings includes it, so all view
     * updates run on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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

    /**
     * Ids map to variables as 18 model, 3 color, 12 colorTitle and 32 historicSite, matching each
     * setter's notifyPropertyChanged; unknown ids return false. The LiveData cast is unchecked, so
     * a wrong element type surfaces only when its value is used as a HistoricalSite.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (18 == variableId) {
            setModel((com.galmeno.thefamilynexus.viewModels.ToolbarTitledViewModel) variable);
        }
        else if (3 == variableId) {
            setColor((java.lang.Integer) variable);
        }
        else if (12 == variableId) {
            setColorTitle((java.lang.Integer) variable);
        }
        else if (32 == variableId) {
            setHistoricSite((android.arch.lifecycle.MutableLiveData<HistoricalSite>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter owns one bit: historicSite 0x1, model 0x2, color 0x4, colorTitle 0x8.
     */
    @Override
    public void setModel(@Nullable com.galmeno.thefamilynexus.viewModels.ToolbarTitledViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setColor(@Nullable java.lang.Integer Color) {
        this.mColor = Color;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setColorTitle(@Nullable java.lang.Integer ColorTitle) {
        this.mColorTitle = ColorTitle;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setHistoricSite(@Nullable android.arch.lifecycle.MutableLiveData<HistoricalSite> HistoricSite) {
        // Registering on slot 0 before storing the field replaces any earlier LiveData on that
        // slot, so only the newest one keeps notifying this binding.
        updateLiveDataRegistration(0, HistoricSite);
        this.mHistoricSite = HistoricSite;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    /**
     * Slot 0 is the only observed slot; any other slot returns false and no rebind follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHistoricSite((android.arch.lifecycle.MutableLiveData<HistoricalSite>) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 sets the site bit 0x1 and returns true so a rebind is requested; other field ids
     * change nothing.
     */
    private boolean onChangeHistoricSite(android.arch.lifecycle.MutableLiveData<HistoricalSite> HistoricSite, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps changes made during this pass for the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer modelLeftItemResource = null;
        android.arch.lifecycle.MutableLiveData<HistoricalSite> historicSite = mHistoricSite;
        int colorTitle = 0;
        int modelLeftItemResourceInt0 = 0;
        com.galmeno.thefamilynexus.viewModels.ToolbarTitledViewModel model = mModel;
        java.lang.Integer colorTitleValue = mColorTitle;
        java.lang.Integer modelRightItemResource = null;
        int ViewGoneViewVisible = 0;
        int modelRightItemResourceInt0 = 0;
        java.lang.Integer color = mColor;
        boolean modelRightItemResourceBooleanTrue = false;
        com.galmeno.thefamilynexus.database.data.tables.HistoricalSite historicSiteGet = null;
        int ViewGoneViewVisible1 = 0;
        java.lang.String historicSiteName = null;
        android.graphics.drawable.ColorDrawable convertColorToDrawableColor = null;
        boolean modelLeftItemResourceInt0BooleanTrue1 = false;

        // Mask 0x12 means the model changed (0x2) or a full refresh (0x10); a null model leaves
        // both resources at 0, so both buttons become GONE.
        if ((dirtyFlags & 0x12L) != 0) {



                if (model != null) {
                    // read model.leftItemResource
                    modelLeftItemResource = model.getLeftItemResource();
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
            if((dirtyFlags & 0x12L) != 0) {
                if(modelLeftItemResourceInt0BooleanTrue1) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x12L) != 0) {
                if(modelRightItemResourceBooleanTrue) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read (safeUnbox(model.leftItemResource)) == (0) ? View.GONE : View.VISIBLE
                ViewGoneViewVisible1 = ((modelLeftItemResourceInt0BooleanTrue1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read (safeUnbox(model.rightItemResource)) == (0) ? View.GONE : View.VISIBLE
                ViewGoneViewVisible = ((modelRightItemResourceBooleanTrue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Mask 0x18 covers colorTitle or a full refresh; a null colorTitle unboxes to 0.
        if ((dirtyFlags & 0x18L) != 0) {
                // read safeUnbox(colorTitle)
                colorTitle = android.databinding.ViewDataBinding.safeUnbox(colorTitleValue);
        }
        // Mask 0x11 covers the site or a full refresh; a null LiveData or a null current value
        // leaves the name null.
        if ((dirtyFlags & 0x11L) != 0) {
                if(historicSite != null) {
                    // read historicSite.getValue()
                    historicSiteGet = historicSite.getValue();
                }


                if (historicSiteGet != null) {
                    // read historicSite.getValue().getName()
                    historicSiteName = historicSiteGet.getName();
                }
        }

        // Listeners are attached only on a full refresh, since clicks read mModel at click time.
        if ((dirtyFlags & 0x10L) != 0) {

            this.leftButton.setOnClickListener(mCallback17);
            this.rightButton.setOnClickListener(mCallback18);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            this.leftButton.setVisibility(ViewGoneViewVisible1);
            this.leftButton.setImageResource(modelLeftItemResourceInt0);
            this.rightButton.setVisibility(ViewGoneViewVisible);
            this.rightButton.setImageResource(modelRightItemResourceInt0);
        }
        // Example: calling only setColor leaves dirty bits 0x4, which matches 0x14 and none of the
        // other masks, so this background update is the only view change; a null color unboxes to
        // 0 before the drawable is built.
        if ((dirtyFlags & 0x14L) != 0) {

            convertColorToDrawableColor = android.databinding.adapters.Converters.convertColorToDrawable(android.databinding.ViewDataBinding.safeUnbox(color));
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, convertColorToDrawableColor);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // The title text comes from the site's name; the model's title resource is never read
            // here.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.toolbarTitle, historicSiteName);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.toolbarTitle.setTextColor(colorTitle);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.galmeno.thefamilynexus.viewModels.ToolbarTitledViewModel model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;



        // Source ids 1 and 2 match mCallback17 on leftButton and mCallback18 on rightButton; the
        // model is read once into a local, and a click with no model does nothing.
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
        flag 0 (0x1L): historicSite
        flag 1 (0x2L): model
        flag 2 (0x4L): color
        flag 3 (0x8L): colorTitle
        flag 4 (0x10L): null
        flag 5 (0x20L): model.rightItemResource != 0
        flag 6 (0x40L): model.rightItemResource == 0
        flag 7 (0x80L): model.leftItemResource != 0
        flag 8 (0x100L): model.leftItemResource == 0
    */
}

/*
 * Keeps the register screen's views in step with a RegisterModel and writes checkbox input back
 * into it. Model change reports set bits in mDirtyFlags, and requestRebind leads to
 * executeBindings. executeBindings takes and clears those bits under a lock and refreshes only the
 * views whose mask matches. Each checkbox copies its checked state into the model through an
 * inverse listener, and a click on btnExplore reaches _internalCallbackOnClick, which calls
 * startExploring. Bit 0x20, set by invalidateAll, refreshes every view and is the only bit that
 * attaches the listeners.
 */
package com.galmeno.thefamilynexus.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivityRegisterBindingImpl extends ActivityRegisterBinding implements com.galmeno.thefamilynexus.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives views that have an id but no binding expression the slots 7 to 9 of the bindings
     * array, after the views used in slots 0 to 6.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.galmeno.thefamilynexus.R.id.img_logo_fnex, 7);
        sViewsWithIds.put(com.galmeno.thefamilynexus.R.id.txv_title, 8);
        sViewsWithIds.put(com.galmeno.thefamilynexus.R.id.txv_updates, 9);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    /**
     * Click listener for btnExplore, made once in the constructor with callback id 1; it forwards
     * clicks to _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // listeners
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener chkbxTermsandroidCheckedAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs when chkbxTerms changes state and copies isChecked into the model's acceptTerms.
        @Override
        public void onChange() {
            // Inverse of model.acceptTerms
            //         is model.setAcceptTerms((value))
            boolean modelAcceptTermsJavaLangObjectNull = false;
            // model
            com.galmeno.thefamilynexus.models.RegisterModel model = mModel;
            // model.setAcceptTerms((value))
            boolean modelSetAcceptTermsValue = chkbxTerms.isChecked();
            // model != null
            modelAcceptTermsJavaLangObjectNull = (model) != (null);
            // With no model set the new checked value is dropped.
            if (modelAcceptTermsJavaLangObjectNull) {
                model.setAcceptTerms(((boolean) (modelSetAcceptTermsValue)));
            }
        }
    };
    /**
     * Same write-back for chkbxUpdates into receiveUpdates, also skipped while no model is set.
     */
    private android.databinding.InverseBindingListener chkbxUpdatesandroidCheckedAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.receiveUpdates
            //         is model.setReceiveUpdates((value))
            boolean modelReceiveUpdatesJavaLangObjectNull = false;
            // model
            com.galmeno.thefamilynexus.models.RegisterModel model = mModel;
            // model.setReceiveUpdates((value))
            boolean modelSetReceiveUpdatesValue = chkbxUpdates.isChecked();
            // model != null
            modelReceiveUpdatesJavaLangObjectNull = (model) != (null);
            if (modelReceiveUpdatesJavaLangObjectNull) {
                model.setReceiveUpdates(((boolean) (modelSetReceiveUpdatesValue)));
            }
        }
    };
    // End Inverse Binding Event Handlers
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings fills a 10-slot array from the root. mDirtyFlags starts with every bit set, but
     * invalidateAll in the constructor replaces that with 0x20 before any bind runs.
     */
    public ActivityRegisterBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityRegisterBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 1 because the model, registered as local field 0, is the only
        // observed object.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[6]
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.CheckBox) bindings[5]
            , (android.support.v7.widget.AppCompatImageView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.support.v7.widget.AppCompatTextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.support.v7.widget.AppCompatTextView) bindings[2]
            , (android.support.v7.widget.AppCompatTextView) bindings[1]
            );
        this.btnExplore.setTag(null);
        this.chkbxTerms.setTag(null);
        this.chkbxUpdates.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txvTerms.setTag(null);
        this.userEmail.setTag(null);
        this.userName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.galmeno.thefamilynexus.generated.callback.OnClickListener(this, 1);
        // Marks the binding fully dirty so the first executeBindings fills every view and attaches
        // the listeners.
        invalidateAll();
    }

    /**
     * Assigns 0x20 rather than OR-ing it in: every mask tested in executeBindings contains 0x20,
     * so this bit alone already refreshes everything.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
     * 18 is the only variable id accepted; any other id returns false and changes nothing. A value
     * that is neither null nor a RegisterModel throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (18 == variableId) {
            setModel((com.galmeno.thefamilynexus.models.RegisterModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.galmeno.thefamilynexus.models.RegisterModel Model) {
        // Moves the change subscription to the new model as local field 0, so its later property
        // changes arrive in onFieldChange.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 means a new model; it is in every mask that reads the model, so all
            // model-backed views re-read it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.galmeno.thefamilynexus.models.RegisterModel) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a model property id into one dirty bit: 0 (any change) gives 0x1, 37 gives 0x2, 22
     * gives 0x4, 9 gives 0x8 and 4 gives 0x10. Returning true asks for a rebind; any other id
     * returns false and nothing is refreshed.
     */
    private boolean onChangeModel(com.galmeno.thefamilynexus.models.RegisterModel Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 37) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 22) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 9) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 4) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing in one locked step means a change reported while views update sets
        // a fresh bit and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelAcceptTermsText = null;
        android.graphics.drawable.Drawable modelAcceptTermsJavaLangObjectNullBtnExploreAndroidDrawableIcRoundedCornersBtnExploreAndroidDrawableIcRoundedCornersGrayAndroidDrawableNull = null;
        java.lang.String[] modelGetAcceptTermsSpannableTexts = null;
        boolean modelAcceptTerms = false;
        java.lang.String modelEmail = null;
        boolean modelReceiveUpdates = false;
        com.galmeno.thefamilynexus.models.RegisterModel model = mModel;
        java.lang.String modelName = null;
        com.galmeno.thefamilynexus.models.RegisterModel.RegisterHandler modelGetAcceptTermsHandler = null;

        // 0x3f covers bits 0 to 5; the model is read only if one is set. With a null model each
        // local keeps its default, null strings and false booleans.
        if ((dirtyFlags & 0x3fL) != 0) {


            // handler, spannableTexts and acceptTermsText have no bit of their own, so they are
            // re-read only for a new model or a full rebind, never on a single property change.
            if (((dirtyFlags & 0x21L) != 0)) {

                    if (model != null) {
                        // read model.handler
                        modelGetAcceptTermsHandler = model.getHandler();
                        // read model.spannableTexts
                        modelGetAcceptTermsSpannableTexts = model.getSpannableTexts();
                        // read model.acceptTermsText
                        modelAcceptTermsText = model.getAcceptTermsText();
                    }
            }
            if (((dirtyFlags & 0x31L) != 0)) {

                    if (model != null) {
                        // read model.receiveUpdates
                        modelReceiveUpdates = model.getReceiveUpdates();
                    }
            }
            // Example: after the model reports fieldId 9 the flags hold 0x8. 0x8 & 0x29 is
            // non-zero, so acceptTerms is re-read and the background chosen. The name, email,
            // updates and 0x21 masks give zero, so those views are left alone.
            if (((dirtyFlags & 0x29L) != 0)) {

                    if (model != null) {
                        // read model.acceptTerms
                        modelAcceptTerms = model.getAcceptTerms();
                    }
                if((dirtyFlags & 0x29L) != 0) {
                    if(modelAcceptTerms) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read model.acceptTerms ? @drawable/ic_rounded_corners : @drawable/ic_rounded_corners_gray
                    modelAcceptTermsJavaLangObjectNullBtnExploreAndroidDrawableIcRoundedCornersBtnExploreAndroidDrawableIcRoundedCornersGrayAndroidDrawableNull = ((modelAcceptTerms) ? (getDrawableFromResource(btnExplore, com.galmeno.thefamilynexus.R.drawable.ic_rounded_corners)) : (getDrawableFromResource(btnExplore, com.galmeno.thefamilynexus.R.drawable.ic_rounded_corners_gray)));
            }
            if (((dirtyFlags & 0x25L) != 0)) {

                    if (model != null) {
                        // read model.email
                        modelEmail = model.getEmail();
                    }
            }
            if (((dirtyFlags & 0x23L) != 0)) {

                    if (model != null) {
                        // read model.name
                        modelName = model.getName();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x29L) != 0) {

            // When acceptTerms is false, including when no model is set, btnExplore gets the gray
            // background and is disabled.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.btnExplore, modelAcceptTermsJavaLangObjectNullBtnExploreAndroidDrawableIcRoundedCornersBtnExploreAndroidDrawableIcRoundedCornersGrayAndroidDrawableNull);
            this.btnExplore.setEnabled(modelAcceptTerms);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.chkbxTerms, modelAcceptTerms);
        }
        // Listeners are attached only when 0x20 is set, that is after invalidateAll. Passing null
        // as the checked-change listener leaves only the inverse listener in place.
        if ((dirtyFlags & 0x20L) != 0) {

            this.btnExplore.setOnClickListener(mCallback1);
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.chkbxTerms, (android.widget.CompoundButton.OnCheckedChangeListener)null, chkbxTermsandroidCheckedAttrChanged);
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.chkbxUpdates, (android.widget.CompoundButton.OnCheckedChangeListener)null, chkbxUpdatesandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.chkbxUpdates, modelReceiveUpdates);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            // Passes the three values read under mask 0x21 to setSpan for txvTerms.
            com.galmeno.thefamilynexus.adapters.BindingAdaptersKt.setSpan(this.txvTerms, modelAcceptTermsText, modelGetAcceptTermsSpannableTexts, modelGetAcceptTermsHandler);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.userEmail, modelEmail);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.userName, modelName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean modelAcceptTermsJavaLangObjectNull = false;
        // model
        com.galmeno.thefamilynexus.models.RegisterModel model = mModel;

        // sourceId is not checked because mCallback1 is the only callback. The model is read into
        // a local once, so the null check and the call act on the same object.
        modelAcceptTermsJavaLangObjectNull = (model) != (null);
        if (modelAcceptTermsJavaLangObjectNull) {


            // A click while no model is set does nothing.
            model.startExploring();
        }
    }

    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model.name
        flag 2 (0x4L): model.email
        flag 3 (0x8L): model.acceptTerms
        flag 4 (0x10L): model.receiveUpdates
        flag 5 (0x20L): null
        flag 6 (0x40L): model.acceptTerms ? @drawable/ic_rounded_corners : @drawable/ic_rounded_corners_gray
        flag 7 (0x80L): model.acceptTerms ? @drawable/ic_rounded_corners : @drawable/ic_rounded_corners_gray
    flag mapping end*/
}

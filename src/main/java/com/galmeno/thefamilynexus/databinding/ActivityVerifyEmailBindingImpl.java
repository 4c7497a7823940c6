/*
 * Concrete binding for activity_verify_email that wires seven buttons to methods on a
 * VerifyEmailModel through click callbacks created once in the constructor. Each callback carries
 * a source id and calls back into _internalCallbackOnClick. That method reads the model current at
 * click time and invokes the matching method only when the model is non-null. Listeners are
 * attached in executeBindings only on a full invalidation (bit 0x2). Setting or changing the model
 * sets bit 0x1, which triggers a pass but attaches nothing, because the callbacks look up mModel
 * themselves.
 */
package com.galmeno.thefamilynexus.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.galmeno.thefamilynexus.models.VerifyEmailModel;

public class ActivityVerifyEmailBindingImpl extends ActivityVerifyEmailBinding implements com.galmeno.thefamilynexus.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No layouts are included; the permission container is the only id-only view and takes
        // slot 8 of the nine-slot bindings array.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.galmeno.thefamilynexus.R.id.permission_container, 8);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Buttons in slots 4 to 7 carry click bindings but no ids, so they are kept private instead of
     * being exposed on the base class.
     */
    @NonNull
    private final Button mboundView4;
    @NonNull
    private final Button mboundView5;
    @NonNull
    private final Button mboundView6;
    @NonNull
    private final Button mboundView7;
    // callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback27;
    /**
     * Callback fields pair with source ids: 24 with 1, 25 with 2, 26 with 3, 27 with 4, 28 with 5,
     * 29 with 6 and 30 with 7; the id selects the case in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback30;
    @Nullable
    private final android.view.View.OnClickListener mCallback28;
    @Nullable
    private final android.view.View.OnClickListener mCallback25;
    @Nullable
    private final android.view.View.OnClickListener mCallback26;
    @Nullable
    private final android.view.View.OnClickListener mCallback24;
    @Nullable
    private final android.view.View.OnClickListener mCallback29;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivityVerifyEmailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityVerifyEmailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order: 1 login, 3 permission, 8
        // container, 2 relogin; the 1 reserves observed local field 0 for the model.
        super(bindingComponent, root, 1
            , (Button) bindings[1]
            , (Button) bindings[3]
            , (LinearLayout) bindings[8]
            , (Button) bindings[2]
            );
        // Tags on bound views are cleared after mapping, and setRootTag then stores this binding
        // on root so a later bind call finds it.
        this.loginButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (Button) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (Button) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (Button) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (Button) bindings[7];
        this.mboundView7.setTag(null);
        this.permissionButton.setTag(null);
        this.reloginButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new com.galmeno.thefamilynexus.generated.callback.OnClickListener(this, 4);
        // Each callback keeps a reference to this binding, so the same listener objects are
        // reattached on every full pass.
        mCallback30 = new com.galmeno.thefamilynexus.generated.callback.OnClickListener(this, 7);
        mCallback28 = new com.galmeno.thefamilynexus.generated.callback.OnClickListener(this, 5);
        mCallback25 = new com.galmeno.thefamilynexus.generated.callback.OnClickListener(this, 2);
        mCallback26 = new com.galmeno.thefamilynexus.generated.callback.OnClickListener(this, 3);
        mCallback24 = new com.galmeno.thefamilynexus.generated.callback.OnClickListener(this, 1);
        mCallback29 = new com.galmeno.thefamilynexus.generated.callback.OnClickListener(this, 6);
        // Ensures the first pass attaches all seven listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the only one that attaches listeners; assignment discards the initial
                // -1 and any pending 0x1.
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
        // Only this id selects the model; other ids change nothing and return false.
        if (18 == variableId) {
            setModel((com.galmeno.thefamilynexus.models.VerifyEmailModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.galmeno.thefamilynexus.models.VerifyEmailModel Model) {
        // Moves observation of local field 0 to the new model, so its change notifications reach
        // onFieldChange; a null model simply ends observation.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 schedules a pass, but executeBindings binds nothing for it, since clicks
            // read mModel directly when fired.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the model registered in setModel.
                return onChangeModel((com.galmeno.thefamilynexus.models.VerifyEmailModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(VerifyEmailModel Model, int fieldId) {
        // Only field id 0 marks the model dirty; other field ids return false, so no rebind is
        // requested for them.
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
        // The flags are taken and zeroed under the lock, so notifications arriving mid-pass start
        // a new pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galmeno.thefamilynexus.models.VerifyEmailModel model = mModel;
        // After invalidateAll the flags are 0x2 and all seven listeners are attached; after a
        // setModel call alone they are 0x1, this block is skipped and the listeners already set
        // stay in place.
        if ((dirtyFlags & 0x2L) != 0) {
            this.loginButton.setOnClickListener(mCallback24);
            this.mboundView4.setOnClickListener(mCallback27);
            this.mboundView5.setOnClickListener(mCallback28);
            this.mboundView6.setOnClickListener(mCallback29);
            this.mboundView7.setOnClickListener(mCallback30);
            this.permissionButton.setOnClickListener(mCallback26);
            this.reloginButton.setOnClickListener(mCallback25);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The source id comes from the callback that fired. Each case rereads mModel, so a model
        // swapped in after binding is the one called, and a null model makes the click do nothing.
        switch(sourceId) {
            // Id 4 comes from mCallback27 on the button in slot 4.
            case 4: {
                // model != null
                boolean modelJavaLangObjectNull_1 = false;
                // model
                com.galmeno.thefamilynexus.models.VerifyEmailModel model_1 = mModel;
                // model != null
                modelJavaLangObjectNull_1 = (model_1) != (null);
                if (modelJavaLangObjectNull_1) {
                    model_1.main();
                }
                break;
            }
            // Id 7 comes from mCallback30 on the button in slot 7.
            case 7: {
                // model != null
                boolean modelJavaLangObjectNull_1 = false;
                // model
                com.galmeno.thefamilynexus.models.VerifyEmailModel model_1 = mModel;
                // model != null
                modelJavaLangObjectNull_1 = (model_1) != (null);
                if (modelJavaLangObjectNull_1) {
                    model_1.askPermissionLocation();
                }
                break;
            }
            // Id 5 comes from mCallback28 on the button in slot 5.
            case 5: {
                // model != null
                boolean modelJavaLangObjectNull_1 = false;
                // model
                com.galmeno.thefamilynexus.models.VerifyEmailModel model_1 = mModel;
                // model != null
                modelJavaLangObjectNull_1 = (model_1) != (null);
                if (modelJavaLangObjectNull_1) {
                    model_1.askPermissionMedia();
                }
                break;
            }
            // Id 2 comes from mCallback25 on reloginButton.
            case 2: {
                // model != null
                boolean modelJavaLangObjectNull_1 = false;
                // model
                com.galmeno.thefamilynexus.models.VerifyEmailModel model_1 = mModel;
                // model != null
                modelJavaLangObjectNull_1 = (model_1) != (null);
                if (modelJavaLangObjectNull_1) {
                    model_1.relogin();
                }
                break;
            }
            // Id 3 comes from mCallback26 on permissionButton.
            case 3: {
                // model != null
                boolean modelJavaLangObjectNull_1 = false;
                // model
                com.galmeno.thefamilynexus.models.VerifyEmailModel model_1 = mModel;
                // model != null
                modelJavaLangObjectNull_1 = (model_1) != (null);
                if (modelJavaLangObjectNull_1) {
                    model_1.askPermission();
                }
                break;
            }
            // Id 1 comes from mCallback24 on loginButton, which calls logout rather than a login
            // method.
            case 1: {
                // model != null
                boolean modelJavaLangObjectNull_1 = false;
                // model
                com.galmeno.thefamilynexus.models.VerifyEmailModel model_1 = mModel;
                // model != null
                modelJavaLangObjectNull_1 = (model_1) != (null);
                if (modelJavaLangObjectNull_1) {
                    model_1.logout();
                }
                break;
            }
            // Id 6 comes from mCallback29 on the button in slot 6.
            case 6: {
                // model != null
                boolean modelJavaLangObjectNull_1 = false;
                // model
                com.galmeno.thefamilynexus.models.VerifyEmailModel model_1 = mModel;
                // model != null
                modelJavaLangObjectNull_1 = (model_1) != (null);
                if (modelJavaLangObjectNull_1) {
                    model_1.askPermissionNotification();
                }
                break;
            }
        }
    }
}

/*
 * Binds an edit-location dialog layout to an EditLocationDialogViewModel. The body text shows an
 * adoption message built from the model's sender LiveData, and the button forwards clicks to the
 * model's ok(). setModel and LiveData callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and updates just the views they
 * cover. The constructor must run invalidateAll so the first pass also attaches the click
 * listener, which only the initial-bind bit triggers.
 */
package com.galmeno.thefamilynexus.databinding;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galmeno.thefamilynexus.R;
import com.galmeno.thefamilynexus.generated.callback.OnClickListener;
import com.galmeno.thefamilynexus.viewModels.EditLocationDialogViewModel;

public class ActivityEditLocationDialogBindingImpl extends ActivityEditLocationDialogBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the static views icon, title and separator to slots 3, 4 and 5 of the six-slot
        // array built by mapBindings, so the constructor can cast them by position.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.separator, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback16;

    public ActivityEditLocationDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view once into a six-entry array, with slot 0 holding the
        // root layout, which the private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityEditLocationDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields: only the sender LiveData, watched in slot 0.
        super(bindingComponent, root, 1
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (ImageView) bindings[3]
            , (View) bindings[5]
            , (TextView) bindings[4]
            );
        // The tags on the bound views are cleared once the views have been found; setRootTag then
        // ties the root to this binding.
        this.body.setTag(null);
        this.button.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback16 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, which also clears the all-ones start value; 0x4
                // alone still passes the 0x7 mask, so every view is rebound and the button
                // listener set.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left means executeBindings has not run since the last change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 18 is taken, as the model; any other id returns false so a caller can
        // see the binding ignored it.
        if (18 == variableId) {
            setModel((EditLocationDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable EditLocationDialogViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x2 makes the next pass read sender from the new model and move the LiveData
            // observation to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the sender LiveData registered in executeBindings; no other slot
                // exists here, so anything else reports no change.
                return onChangeModelSender((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelSender(MutableLiveData<String> ModelSender, int fieldId) {
        // Field id 0 is the LiveData value itself; returning true tells the framework a rebind is
        // needed.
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
        synchronized(this) {
            // Taking and zeroing the flags together means a change arriving during this pass sets
            // bits again and gets a further pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String ModelSenderView1String = null;
        String androidxDatabindingViewDataBindingSafeUnboxModelSenderGetValue = null;
        EditLocationDialogViewModel Model = mModel;
        MutableLiveData<String> ModelSender = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelSenderIsNotNull = false;

        if ((dirtyFlags & 0x7L) != 0) {



                if (Model != null) {
                    // read model.sender
                    ModelSender = Model.getSender();
                }
                // Re-registering on every pass keeps one observer on the current sender LiveData;
                // a null model or sender drops the observation.
                updateLiveDataRegistration(0, ModelSender);


                if (ModelSender != null) {
                    // read model.sender.getValue()
                    androidxDatabindingViewDataBindingSafeUnboxModelSenderGetValue = ModelSender.getValue();
                }


                // read model.sender.getValue() != null
                androidxDatabindingViewDataBindingSafeUnboxModelSenderIsNotNull = (androidxDatabindingViewDataBindingSafeUnboxModelSenderGetValue) != (null);
            if((dirtyFlags & 0x7L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxModelSenderIsNotNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }

        // This runs for any of bits 0x1, 0x2 or 0x4, so a null model still yields the message with
        // the empty-sender text rather than leaving old text.
        if ((dirtyFlags & 0x7L) != 0) {

                // the sender, or @string/edit_location_empty_sender when there is none, formatted into the adoption message
                ModelSenderView1String = body.getResources().getString(R.string.edit_location_notification_adoption_message, androidxDatabindingViewDataBindingSafeUnboxModelSenderIsNotNull ? androidxDatabindingViewDataBindingSafeUnboxModelSenderGetValue : body.getResources().getString(R.string.edit_location_empty_sender));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.body, ModelSenderView1String);
        }
        // Only the initial pass attaches the listener; later model changes need none, since the
        // callback reads mModel at click time.
        if ((dirtyFlags & 0x4L) != 0) {

            this.button.setOnClickListener(mCallback16);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        EditLocationDialogViewModel Model = mModel;



        // With no model set, the click does nothing.
        modelJavaLangObjectNull = (Model) != (null);
        if (modelJavaLangObjectNull) {




            Model.ok();
        }
    }
    // flags: 0x1 model.sender, 0x2 model, 0x4 initial bind, 0x8/0x10 sender null/present
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

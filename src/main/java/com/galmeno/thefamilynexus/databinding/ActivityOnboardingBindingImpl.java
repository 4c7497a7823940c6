/*
 * Ties the onboarding screen's ViewPager and six radio buttons to an OnboardingActivityModel. The
 * model's currentPosition decides which radio is checked, and its adapter feeds the pager.
 * Clicking radio k moves the pager to page k-1. The model is observed as local field 0: a full
 * change marks bit 0x1, a change to field id 25 marks bit 0x2, and invalidateAll marks bit 0x4.
 * executeBindings takes and clears these bits, recomputes the checked states for any of them, and
 * resets the pager adapters only for a new model or a full invalidate.
 */
package com.galmeno.thefamilynexus.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.galmeno.thefamilynexus.R;
import com.galmeno.thefamilynexus.adapters.BindingAdaptersKt;
import com.galmeno.thefamilynexus.generated.callback.OnClickListener;
import com.galmeno.thefamilynexus.models.OnboardingActivityModel;

public class ActivityOnboardingBindingImpl extends ActivityOnboardingBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The radio group carries no binding tag, so it is found by its id and placed in slot 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.radio_group, 8);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback0;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback5;

    public ActivityOnboardingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 the root ConstraintLayout, 1 the pager, 2 to 7 radio1 to radio6, and 8 the
        // radio group.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityOnboardingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the model, which setModel registers under id 0.
        super(bindingComponent, root, 1
            , (ViewPager) bindings[1]
            , (RadioButton) bindings[2]
            , (RadioButton) bindings[3]
            , (RadioButton) bindings[4]
            , (RadioButton) bindings[5]
            , (RadioButton) bindings[6]
            , (RadioButton) bindings[7]
            , (RadioGroup) bindings[8]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pager.setTag(null);
        this.radio1.setTag(null);
        this.radio2.setTag(null);
        this.radio3.setTag(null);
        this.radio4.setTag(null);
        this.radio5.setTag(null);
        this.radio6.setTag(null);
        setRootTag(root);
        // listeners
        mCallback0 = new OnClickListener(this, 6);
        mCallback1 = new OnClickListener(this, 5);
        mCallback2 = new OnClickListener(this, 4);
        mCallback3 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 2);
        mCallback5 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone passes the 0x7, 0x5 and 0x4 checks, so the first pass sets
                // adapters, checked states and listeners.
                mDirtyFlags = 0x4L;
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
        // 18 is the variable id for model, and other ids return false.
        if (18 == variableId) {
            setModel((OnboardingActivityModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable OnboardingActivityModel Model) {
        // This stops observing the previous model and observes the new one, so its property
        // changes reach onChangeModel; a null model just ends observation.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 passes both the 0x7 and 0x5 checks, so a new model updates the radio states
            // and both pager adapter calls.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((OnboardingActivityModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(OnboardingActivityModel Model, int fieldId) {
        // fieldId 0 means the whole model changed, so it is handled like a newly set model.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 25) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means changes made during this pass set bits for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnboardingActivityModel model = mModel;
        boolean modelGetCurrentPosition3 = false;
        boolean modelGetCurrentPosition1 = false;
        int modelGetCurrentPosition = 0;
        boolean modelGetCurrentPosition4 = false;
        boolean modelGetCurrentPosition2 = false;
        boolean modelGetCurrentPosition5 = false;
        OnboardingActivityModel.ScreenSlidePagerAdapter modelGetAdapter = null;
        boolean modelGetCurrentPosition0 = false;

        // 0x7 covers a new or fully changed model (0x1), a currentPosition change (0x2) and a full
        // invalidate (0x4).
        if ((dirtyFlags & 0x7L) != 0) {

            // With a null model the position stays 0, so radio1 ends up checked and the other five
            // unchecked.
            if (model != null) {
                // read model.currentPosition
                modelGetCurrentPosition = model.getCurrentPosition();
            }

                // read model.currentPosition == 3
                modelGetCurrentPosition3 = (modelGetCurrentPosition) == (3);
                // read model.currentPosition == 1
                modelGetCurrentPosition1 = (modelGetCurrentPosition) == (1);
                // read model.currentPosition == 4
                modelGetCurrentPosition4 = (modelGetCurrentPosition) == (4);
                // read model.currentPosition == 2
                modelGetCurrentPosition2 = (modelGetCurrentPosition) == (2);
                // read model.currentPosition == 5
                modelGetCurrentPosition5 = (modelGetCurrentPosition) == (5);
                // read model.currentPosition == 0
                modelGetCurrentPosition0 = (modelGetCurrentPosition) == (0);
            // These blocks record which side each comparison took, using the upper bits of the
            // local copy only; mDirtyFlags was already cleared above.
            if((dirtyFlags & 0x7L) != 0) {
                if(modelGetCurrentPosition3) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(modelGetCurrentPosition1) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(modelGetCurrentPosition4) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(modelGetCurrentPosition2) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(modelGetCurrentPosition5) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(modelGetCurrentPosition0) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }

                // The adapter is read only for a new model or a full invalidate, and stays null
                // when there is no model.
                if ((dirtyFlags & 0x5L) != 0 && model != null) {
                    // read model.adapter
                    modelGetAdapter = model.getAdapter();
                }
        }

        if ((dirtyFlags & 0x5L) != 0) {
            // Two setAdapter overloads run in this order: first with the model's
            // ScreenSlidePagerAdapter, then with the model itself.
            BindingAdaptersKt.setAdapter(this.pager, modelGetAdapter);
            BindingAdaptersKt.setAdapter(this.pager, model);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Radio k is checked exactly when the position equals k-1; for example, position 3
            // checks radio4 and unchecks the rest, and a position outside 0 to 5 unchecks all six.
            CompoundButtonBindingAdapter.setChecked(this.radio1, modelGetCurrentPosition0);
            CompoundButtonBindingAdapter.setChecked(this.radio2, modelGetCurrentPosition1);
            CompoundButtonBindingAdapter.setChecked(this.radio3, modelGetCurrentPosition2);
            CompoundButtonBindingAdapter.setChecked(this.radio4, modelGetCurrentPosition3);
            CompoundButtonBindingAdapter.setChecked(this.radio5, modelGetCurrentPosition4);
            CompoundButtonBindingAdapter.setChecked(this.radio6, modelGetCurrentPosition5);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listeners do not depend on the model, so they are attached only on a full
            // invalidate.
            this.radio1.setOnClickListener(mCallback5);
            this.radio2.setOnClickListener(mCallback4);
            this.radio3.setOnClickListener(mCallback3);
            this.radio4.setOnClickListener(mCallback2);
            this.radio5.setOnClickListener(mCallback1);
            this.radio6.setOnClickListener(mCallback0);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Source id k selects page k-1; for example, clicking radio3 sends 3 and calls
        // setCurrentItem(2), and an id outside 1 to 6 does nothing.
        switch(sourceId) {
            case 1: {
                // pager != null
                boolean pagerJavaLangObjectNull = (pager) != (null);
                if (pagerJavaLangObjectNull) {
                    pager.setCurrentItem(0);
                }
                break;
            }
            case 2: {
                // pager != null
                boolean pagerJavaLangObjectNull = (pager) != (null);
                if (pagerJavaLangObjectNull) {
                    pager.setCurrentItem(1);
                }
                break;
            }
            case 3: {
                // pager != null
                boolean pagerJavaLangObjectNull = (pager) != (null);
                if (pagerJavaLangObjectNull) {
                    pager.setCurrentItem(2);
                }
                break;
            }
            case 4: {
                // pager != null
                boolean pagerJavaLangObjectNull = (pager) != (null);
                if (pagerJavaLangObjectNull) {
                    pager.setCurrentItem(3);
                }
                break;
            }
            case 5: {
                // pager != null
                boolean pagerJavaLangObjectNull = (pager) != (null);
                if (pagerJavaLangObjectNull) {
                    pager.setCurrentItem(4);
                }
                break;
            }
            case 6: {
                // pager != null
                boolean pagerJavaLangObjectNull = (pager) != (null);
                if (pagerJavaLangObjectNull) {
                    pager.setCurrentItem(5);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model.currentPosition
        flag 2 (0x4L): null
        flag 3 (0x8L) / flag 4 (0x10L): model.currentPosition == 5 (false / true)
        flag 5 (0x20L) / flag 6 (0x40L): model.currentPosition == 2 (false / true)
        flag 7 (0x80L) / flag 8 (0x100L): model.currentPosition == 4 (false / true)
        flag 9 (0x200L) / flag 10 (0x400L): model.currentPosition == 1 (false / true)
        flag 11 (0x800L) / flag 12 (0x1000L): model.currentPosition == 3 (false / true)
        flag 13 (0x2000L) / flag 14 (0x4000L): model.currentPosition == 0 (false / true)
        flag mapping end*/
}

/*
 * Keeps the drawer header in step with a NavigationViewModel's two LiveData, the signed-in user
 * and the people count. Setters and LiveData callbacks only OR a dirty bit under the lock and ask
 * for a rebind; executeBindings swaps the bits out and splits them into two groups, user fields
 * under mask 0xd and the count under 0xe. Each group re-reads its LiveData from the current
 * viewmodel and re-registers it under its observed slot, so a new viewmodel or LiveData moves the
 * observation to it. A change to one LiveData rewrites only its own views.
 */
package com.galmeno.thefamilynexus.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binds a NavigationViewModel to the drawer header. Dirty bits: 0x1 userDataNavDrawer LiveData
 * changed, 0x2 personDataCountNavDrawer LiveData changed, 0x4 viewmodel replaced, 0x8 full
 * invalidation.
 */
public class NavHeaderMainBindingImpl extends NavHeaderMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public NavHeaderMainBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root, 1 the avatar, 2 to 4 the name, email and people count texts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private NavHeaderMainBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed slots: 0 for the user LiveData and 1 for the people count LiveData.
        super(bindingComponent, root, 2
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Clearing the tags mapBindings used to locate the views leaves them untagged; setRootTag
        // then ties the root to this binding.
        this.avatar.setTag(null);
        this.email.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        this.peopleCount.setTag(null);
        setRootTag(root);
        // The all-ones initializer has already run; invalidateAll narrows it to 0x8, which every
        // mask in executeBindings includes, so the first pass fills all four views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops any pending 0x1, 0x2 or 0x4, which is harmless since 0x8
                // alone makes both groups re-read everything.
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
        // 24 is the viewmodel variable id. Any other id returns false.
        if (24 == variableId) {
            setViewmodel((com.galmeno.thefamilynexus.viewModels.NavigationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.galmeno.thefamilynexus.viewModels.NavigationViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x4 falls in both masks, so a new viewmodel, or null, re-reads and re-registers both
            // LiveData in the next pass.
            mDirtyFlags |= 0x4L;
        }
        // Property id 24 tells observers of this binding that the viewmodel changed.
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match those passed to updateLiveDataRegistration: 0 for the user
        // LiveData, 1 for the count; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelUserDataNavDrawer((android.arch.lifecycle.MutableLiveData<com.galmeno.thefamilynexus.database.data.tables.User>) object, fieldId);
            case 1 :
                return onChangeViewmodelPersonDataCountNavDrawer((android.arch.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelUserDataNavDrawer(android.arch.lifecycle.MutableLiveData<com.galmeno.thefamilynexus.database.data.tables.User> ViewmodelUserDataNavDrawer, int fieldId) {
        // Only fieldId 0 sets 0x1 and returns true, which tells the base the binding is dirty;
        // other field ids leave the flags as they are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelPersonDataCountNavDrawer(android.arch.lifecycle.LiveData<java.lang.Integer> ViewmodelPersonDataCountNavDrawer, int fieldId) {
        // Same rule as the user callback, but sets 0x2 so only the count group reruns.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Swapping the flags to zero inside the lock means a LiveData update during the reads
            // below sets a new bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galmeno.thefamilynexus.database.data.tables.User viewmodelUserDataNavDrawerGetValue = null;
        java.lang.String viewmodelUserDataNavDrawerPersonId = null;
        java.lang.String viewmodelUserDataNavDrawerFullName = null;
        java.lang.String viewmodelUserDataNavDrawerEmail = null;
        java.lang.Integer viewmodelPersonDataCountNavDrawerGetValue = null;
        java.lang.String stringValueOfViewmodelPersonDataCountNavDrawer = null;
        com.galmeno.thefamilynexus.viewModels.NavigationViewModel viewmodel = mViewmodel;
        android.arch.lifecycle.MutableLiveData<com.galmeno.thefamilynexus.database.data.tables.User> viewmodelUserDataNavDrawer = null;
        android.arch.lifecycle.LiveData<java.lang.Integer> viewmodelPersonDataCountNavDrawer = null;

        // 0xf covers all four bits; with none set no LiveData is read and no view is touched.
        if ((dirtyFlags & 0xfL) != 0) {



                // 0xd = 0x1|0x4|0x8: the user changed, the viewmodel was replaced, or a full
                // invalidation.
                if((dirtyFlags & 0xdL) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.userDataNavDrawer
                            viewmodelUserDataNavDrawer = viewmodel.getUserDataNavDrawer();
                        }
                        // Called even when the viewmodel is null, so passing null drops the
                        // observer on the earlier user LiveData; a non-null one is observed under
                        // slot 0, so later values come back through onFieldChange.
                        updateLiveDataRegistration(0, viewmodelUserDataNavDrawer);


                        if (viewmodelUserDataNavDrawer != null) {
                            // read viewmodel.userDataNavDrawer.getValue()
                            viewmodelUserDataNavDrawerGetValue = viewmodelUserDataNavDrawer.getValue();
                        }
                        // With no viewmodel, no LiveData or no value yet, all three strings stay
                        // null, so email and name are cleared and the avatar adapter gets a null
                        // personId.
                        if (viewmodelUserDataNavDrawerGetValue != null) {
                            // read viewmodel.userDataNavDrawer.getValue().personId
                            viewmodelUserDataNavDrawerPersonId = viewmodelUserDataNavDrawerGetValue.getPersonId();
                            // read viewmodel.userDataNavDrawer.getValue().fullName
                            viewmodelUserDataNavDrawerFullName = viewmodelUserDataNavDrawerGetValue.getFullName();
                            // read viewmodel.userDataNavDrawer.getValue().email
                            viewmodelUserDataNavDrawerEmail = viewmodelUserDataNavDrawerGetValue.getEmail();
                        }
                }
                // 0xe = 0x2|0x4|0x8: the count changed, the viewmodel was replaced, or a full
                // invalidation.
                if((dirtyFlags & 0xeL) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.personDataCountNavDrawer
                            viewmodelPersonDataCountNavDrawer = viewmodel.getPersonDataCountNavDrawer();
                        }
                        // Same as slot 0: null removes the count observer, and a non-null LiveData
                        // is observed under slot 1.
                        updateLiveDataRegistration(1, viewmodelPersonDataCountNavDrawer);


                        // safeUnbox turns a null count into 0, so String.valueOf shows "0" rather
                        // than "null": a value of null gives "0", a value of 12 gives "12".
                        if (viewmodelPersonDataCountNavDrawer != null) {
                            // read viewmodel.personDataCountNavDrawer.getValue()
                            viewmodelPersonDataCountNavDrawerGetValue = viewmodelPersonDataCountNavDrawer.getValue();
                        }
                        // read String.valueOf(viewmodel.personDataCountNavDrawer.getValue())
                        stringValueOfViewmodelPersonDataCountNavDrawer = java.lang.String.valueOf(safeUnbox(viewmodelPersonDataCountNavDrawerGetValue));
                }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            // Avatar, email and name share mask 0xd, so a count-only change leaves them untouched:
            // dirtyFlags 0x2 gives 0x2 & 0xd = 0, skipping this block, and 0x2 & 0xe = 0x2,
            // running only the count block below.
            com.galmeno.thefamilynexus.adapters.BindingAdaptersKt.setAdapter(this.avatar, viewmodelUserDataNavDrawerPersonId, 0);
            TextViewBindingAdapter.setText(this.email, viewmodelUserDataNavDrawerEmail);
            TextViewBindingAdapter.setText(this.name, viewmodelUserDataNavDrawerFullName);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.peopleCount, stringValueOfViewmodelPersonDataCountNavDrawer);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

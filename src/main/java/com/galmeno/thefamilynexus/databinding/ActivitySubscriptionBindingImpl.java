/*
 * Concrete binding for activity_subscription: it maps the inflated views into the base-class
 * fields and pushes the SubscriptionViewModel's toolbar view model into the included toolbar
 * binding. setModel, invalidateAll and the toolbar change callback record pending work as bits in
 * mDirtyFlags under a lock. executeBindings then takes and clears those bits, applies the toolbar
 * model when a new model or full invalidation is pending, and finally runs the toolbar's own
 * pending bindings.
 */
package com.galmeno.thefamilynexus.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ActivitySubscriptionBindingImpl extends ActivitySubscriptionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root view at index 0 includes toolbar_tittled, whose binding is placed at index 1 of
        // a four-slot bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_tittled"},
            new int[] {1},
            new int[] {com.galmeno.thefamilynexus.R.layout.toolbar_tittled});
        // Views that have ids but no expressions get fixed slots 2 and 3, which the constructor
        // casts by index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.galmeno.thefamilynexus.R.id.imageView8, 2);
        sViewsWithIds.put(com.galmeno.thefamilynexus.R.id.textView17, 3);
    }
    /**
     * Bit 0x1 marks a toolbar change, 0x2 a new model and 0x4 a full invalidation; the initial -1
     * sets every bit until invalidateAll overwrites it in the constructor.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;

    public ActivitySubscriptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivitySubscriptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot indexes cast here must match those placed in sIncludes and sViewsWithIds; 1
        // reserves a single observed local field, index 0.
        super(bindingComponent, root, 1
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (com.galmeno.thefamilynexus.databinding.ToolbarTittledBinding) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag left on the root layout after mapping; setRootTag then stores this
        // binding on root so a later bind call can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces a first full pass, so the toolbar receives the model's toolbar view model, or
        // null, even if setModel is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR replaces any pending bits with 0x4, which still falls
                // inside the 0x6 mask tested in executeBindings.
                mDirtyFlags = 0x4L;
        }
        // The included toolbar is invalidated as well so it is redrawn in the same pass.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending here, because executeBindings
        // runs it.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this variable id maps to the model; any other id leaves state untouched and returns
        // false, so callers can tell it was not applied.
        if (18 == variableId) {
            setModel((com.galmeno.thefamilynexus.viewModels.SubscriptionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.galmeno.thefamilynexus.viewModels.SubscriptionViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // OR keeps other pending bits; 0x2 alone is enough to push a new toolbar model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so LiveData expressions in the included toolbar observe the same lifecycle
        // owner.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only observed slot; changes there are treated as changes to
                // the toolbar binding.
                return onChangeToolbar((com.galmeno.thefamilynexus.databinding.ToolbarTittledBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarTittledBinding Toolbar, int fieldId) {
        // Only field id 0 sets bit 0x1; other field ids return false and mark nothing.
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
        // The flags are copied and zeroed under the lock, so changes that arrive during this pass
        // schedule another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galmeno.thefamilynexus.viewModels.ToolbarTitledViewModel modelToolbarViewModel = null;
        com.galmeno.thefamilynexus.viewModels.SubscriptionViewModel model = mModel;

        // The 0x6 mask matches a new model (0x2) or a full invalidation (0x4). For example, flags
        // 0x1 alone skip both blocks and only the toolbar's own bindings run, and a null model
        // passes null to the toolbar.
        if ((dirtyFlags & 0x6L) != 0) {
                if (model != null) {
                    // read model.toolbarViewModel
                    modelToolbarViewModel = model.getToolbarViewModel();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.toolbar.setModel(modelToolbarViewModel);
        }
        // Runs on every pass, even when none of this binding's bits were set.
        executeBindingsOn(toolbar);
    }
}

/*
 * Tracks which of two string variables changed in a bit mask and pushes both into the ImageView
 * through BindingAdaptersKt.setAdapter during a rebind. Each setter stores its value, sets a dirty
 * bit under the object's lock, notifies property observers and requests a rebind. executeBindings
 * later snapshots and clears the mask under the same lock, then makes one adapter call. The values
 * themselves are not observed, so only a setter call or invalidateAll schedules new work.
 */
package com.galmeno.thefamilynexus.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class FragmentHistoricPhotoBindingImpl extends FragmentHistoricPhotoBinding  {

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
    @NonNull
    private final android.widget.ImageView imageView;

    public FragmentHistoricPhotoBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's bound views into a 2-slot array: the private
        // constructor reads slot 0 as the root ConstraintLayout and slot 1 as the ImageView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentHistoricPhotoBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[1];
        this.imageView.setTag(null);
        setRootTag(root);
        // Schedules a first full bind, so the image adapter runs even if neither setter is ever
        // called; in that case both ids are still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the catch-all bit; executeBindings tests the mask 0x7, so this bit alone
                // is enough to trigger the adapter call with the current ids.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts as all ones, so a binding counts as pending from construction
            // until the first executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 27: photoId, 20: historicSiteId
        if (27 == variableId) {
            setPhotoId((String) variable);
        }
        else if (20 == variableId) {
            setHistoricSiteId((String) variable);
        }
        else {
            // An unknown id returns false, so callers can tell that the variable does not belong
            // to this layout; a known id given a non-String value fails at the cast.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPhotoId(@Nullable String PhotoId) {
        // The field is assigned before the dirty bit is set and the rebind is requested, so the
        // scheduled pass reads the new value.
        this.mPhotoId = PhotoId;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setHistoricSiteId(@Nullable String HistoricSiteId) {
        this.mHistoricSiteId = HistoricSiteId;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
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
            // Copying and clearing the mask in one locked step means a setter that runs during the
            // pass either lands in this snapshot or sets a bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String photoId = mPhotoId;
        java.lang.String historicSiteId = mHistoricSiteId;

        // Any of the three bits leads to one call that passes both ids; for example, after only
        // setPhotoId the mask is 0x1, and the adapter still receives the current site id as well.
        if ((dirtyFlags & 0x7L) != 0) {
                com.galmeno.thefamilynexus.adapters.BindingAdaptersKt.setAdapter(this.imageView, historicSiteId, photoId);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): photoId
        flag 1 (0x2L): historicSiteId
        flag 2 (0x4L): null
    flag mapping end*/
}

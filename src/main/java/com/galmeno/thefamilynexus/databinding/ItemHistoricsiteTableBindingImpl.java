/*
 * Shows a HistoricalSite in an image and two text views, and rebinds them only when mDirtyFlags
 * records a change. setHistoricSite sets bit 0x1 and invalidateAll sets 0x2, each under the
 * object's lock, and then each asks for a rebind. executeBindings later takes and clears the bits.
 * If either bit was set, it reads id, name and address and hands them to the binding adapters. The
 * constructor ends with invalidateAll, so the first pass always writes the views.
 */
package com.galmeno.thefamilynexus.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.galmeno.thefamilynexus.R;
import com.galmeno.thefamilynexus.database.data.tables.HistoricalSite;

public class ItemHistoricsiteTableBindingImpl extends ItemHistoricsiteTableBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps guideline4's view id to slot 4 of the bindings array so mapBindings places it
        // there; no layouts are included.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline4, 4);
    }

    public ItemHistoricsiteTableBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the size of the bindings array: the four bound views in slots 0 to 3 and the
        // guideline in slot 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemHistoricsiteTableBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0 because no observable fields are watched. Slots map as 0 root
        // layout, 4 guideline, 1 image, 2 name text and 3 address text.
        super(bindingComponent, root, 0
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (android.support.constraint.Guideline) bindings[4]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clears each bound view's tag once that view has been stored in its field.
        this.bottomSheet.setTag(null);
        this.imageView2.setTag(null);
        this.textView18.setTag(null);
        this.textView25.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits collapse to 0x2, which still passes
                // executeBindings' 0x3 test and forces a full refresh.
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

    /**
     * Only variable id 32 is accepted, and it is routed to setHistoricSite; a value that is not a
     * HistoricalSite fails the cast with ClassCastException. Any other id returns false and
     * changes nothing.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (32 == variableId) {
            setHistoricSite((HistoricalSite) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHistoricSite(@Nullable HistoricalSite HistoricSite) {
        this.mHistoricSite = HistoricSite;
        synchronized(this) {
            // Bit 0x1 marks the site as changed. Listeners are told through property 32 before the
            // rebind is requested.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this always reports that nothing changed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a setHistoricSite that arrives during
        // this pass sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String historicSiteAddress = null;
        HistoricalSite historicSite = mHistoricSite;
        String historicSiteId = null;
        String historicSiteName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null site, id, name and address stay null. The text views then get null
                // text and setImageHistoricSite gets a null id.
                if (historicSite != null) {
                    // read historicSite.address
                    historicSiteAddress = historicSite.getAddress();
                    // read historicSite.id
                    historicSiteId = historicSite.getId();
                    // read historicSite.name
                    historicSiteName = historicSite.getName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            com.galmeno.thefamilynexus.adapters.BindingAdaptersKt.setImageHistoricSite(this.imageView2, historicSiteId);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView18, historicSiteName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView25, historicSiteAddress);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}

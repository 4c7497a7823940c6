/*
 * Shows a Layers value as an icon, a switch state and a label, and refreshes them only when
 * mDirtyFlags shows a change. setLayer sets bit 0x1 and invalidateAll sets 0x2, each under the
 * object's lock and each followed by a rebind request. executeBindings takes and clears the bits.
 * When either bit is set, it reads enabled, icon and text and passes them to the binding adapters.
 * The constructor calls invalidateAll, so the first pass always runs.
 */
package com.galmeno.thefamilynexus.databinding;

import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.galmeno.thefamilynexus.data.Layers;

public class ItemLayersBindingImpl extends ItemLayersBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No view is looked up by id and no layouts are included, so mapBindings fills all four
        // slots without an id table.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemLayersBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemLayersBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots map as 0 container, 1 icon, 3 switch and 2 label, so the switch and label
        // slots are in the opposite order from the parameters.
        super(bindingComponent, root, 0
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (com.galmeno.thefamilynexus.customComponents.FNSwitch) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears each bound view's tag once the view is held in its field.
        this.bottomSheet.setTag(null);
        this.imageView9.setTag(null);
        this.permissionNotificationsSwitch.setTag(null);
        this.textView26.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Pending bits are replaced by 0x2, which still passes the 0x3 test in
                // executeBindings, so a full refresh follows.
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
     * Only variable id 14 is accepted, and it is forwarded to setLayer; other ids return false. A
     * value that is not a Layers fails the cast with ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (14 == variableId) {
            setLayer((Layers) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLayer(@Nullable Layers Layer) {
        this.mLayer = Layer;
        synchronized(this) {
            // Bit 0x1 records the new layer. Property 14 is announced before the rebind is
            // requested.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setLayer arriving mid-pass sets new bits and
        // causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean layerEnabled = false;
        int layerIcon = 0;
        Layers layer = mLayer;
        String layerText = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null layer the defaults above apply: the switch is set unchecked, the
                // icon resource is 0 and the label text is null.
                if (layer != null) {
                    // read layer.enabled
                    layerEnabled = layer.getEnabled();
                    // read layer.icon
                    layerIcon = layer.getIcon();
                    // read layer.text
                    layerText = layer.getText();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            com.galmeno.thefamilynexus.adapters.BindingAdaptersKt.setImageViewResource(this.imageView9, layerIcon);
            CompoundButtonBindingAdapter.setChecked(this.permissionNotificationsSwitch, layerEnabled);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView26, layerText);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}

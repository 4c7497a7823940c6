/*
 * Binds a MenuCardOption to a three-view row. The text view gets the option's title, with the
 * option's icon as its start drawable, and an image view is shown only when the option is locked.
 * setCardOption, reached directly or through setVariable, stores the option, sets a dirty bit and
 * requests a rebind. executeBindings later copies and clears the dirty bits under the instance
 * lock, reads the option once and writes all three views. The constructor calls invalidateAll, so
 * the first pass always runs.
 */
package com.galmeno.thefamilynexus.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.galmeno.thefamilynexus.data.MenuCardOption;

public class ItemCardOptionBindingImpl extends ItemCardOptionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;

    public ItemCardOptionBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns the three tagged views in an array
        // indexed 0 to 2; no included layouts or id-only views are requested, so both static
        // tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemCardOptionBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 1 becomes the superclass's textView3. Zero observable local fields are registered,
        // which is why onFieldChange below has nothing to react to.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The setTag(null) calls clear the binding tags on each view once mapBindings has located
        // it.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.textView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 instead of or-ing it is harmless, because executeBindings tests
                // 0x1 and 0x2 together through the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the all-ones starting value before the
            // constructor runs invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 21 is accepted; any other id returns false so the caller knows nothing
        // was set.
        if (21 == variableId) {
            setCardOption((MenuCardOption) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCardOption(@Nullable MenuCardOption CardOption) {
        this.mCardOption = CardOption;
        synchronized(this) {
            // Bit 0x1 marks the option as changed; observers of property 21 are notified before
            // the rebind is scheduled.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags inside the lock means a setter running during this
            // pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String cardOptionTitle = null;
        boolean cardOptionLocked = false;
        android.graphics.drawable.Drawable cardOptionLockedIconAndroidDrawableTextViewTextViewBindingAdapterGetDrawable = null;
        com.galmeno.thefamilynexus.data.MenuCardOption cardOption = mCardOption;
        int cardOptionLockedViewVISIBLEViewGONE = 0;
        int cardOptionIcon = 0;

        if ((dirtyFlags & 0x3L) != 0) {


                // With a null option the title stays null, locked stays false and the icon id
                // stays 0.
                if (cardOption != null) {
                    // read cardOption.icon
                    cardOptionIcon = cardOption.getIcon();
                    // read cardOption.locked
                    cardOptionLocked = cardOption.getLocked();
                    // read cardOption.title
                    cardOptionTitle = cardOption.getTitle();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(cardOptionLocked) {
                        // Bits 0x8 and 0x4 record the locked and unlocked branches of the
                        // visibility expression, as listed in the flag mapping below.
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read cardOption.locked ? android.view.View.VISIBLE : android.view.View.GONE
                cardOptionLockedViewVISIBLEViewGONE = ((cardOptionLocked) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                // read getRoot().getContext().getDrawable(cardOption.icon)
                cardOptionLockedIconAndroidDrawableTextViewTextViewBindingAdapterGetDrawable = getRoot().getContext().getDrawable(cardOptionIcon);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // A locked option makes the lock image VISIBLE; an unlocked one makes it GONE, so it
            // takes no space in the row.
            this.mboundView2.setVisibility(cardOptionLockedViewVISIBLEViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView3, cardOptionTitle);
            android.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.textView3, cardOptionLockedIconAndroidDrawableTextViewTextViewBindingAdapterGetDrawable);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever needs a rebind.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cardOption
        flag 1 (0x2L): null
        flag 2 (0x4L): cardOption.locked ? android.view.View.VISIBLE : android.view.View.GONE
        flag 3 (0x8L): cardOption.locked ? android.view.View.VISIBLE : android.view.View.GONE
    flag mapping end*/
}

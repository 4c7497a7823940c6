/*
 * Binds one Person into a search-result row: an avatar loaded by the person's id, the name, a
 * formatted lifespan, and a relationship text also keyed by the id. setPerson stores the person,
 * marks it dirty, notifies observers and requests a pass. executeBindings then reads the person
 * once and applies all four adapters. The dirty-flag word is shared between the setters and the
 * pass, and it is only touched under this object's lock.
 */
package com.galmeno.thefamilynexus.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.galmeno.thefamilynexus.R;
import com.galmeno.thefamilynexus.database.data.tables.Person;

/**
 * Dirty bits: 0x1 marks a new person and 0x2 a full invalidate. Either one rebinds the avatar, the
 * name, the lifespan and the relationship together.
 */
public class ItemSearchResultPersonBindingImpl extends ItemSearchResultPersonBinding  {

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
    private final android.support.constraint.ConstraintLayout mboundView0;

    public ItemSearchResultPersonBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root, 1 the avatar, 2 to 4 the name, lifespan and relationship texts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemSearchResultPersonBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 is passed before slots 2 and 3, so keep this order in step with the superclass
        // constructor's parameters.
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tag on each bound child, not only on the root.
        this.personImage.setTag(null);
        this.textView10.setTag(null);
        this.textView8.setTag(null);
        this.textView9.setTag(null);
        setRootTag(root);
        // Schedules the first pass. If setPerson runs before that pass, the pass already uses the
        // person.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns, so a pending 0x1 from setPerson is replaced. Because
                // executeBindings tests both bits with one mask, the rebind still happens: flags
                // 0x1 becoming 0x2 give 0x2 & 0x3 = 0x2, which is nonzero, so every view rebinds.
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
        // 35 is the person variable id. Any other id returns false.
        if (35 == variableId) {
            // A value of another type throws ClassCastException here. Null is accepted and blanks
            // the row on the next pass.
            setPerson((Person) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPerson(@Nullable Person Person) {
        this.mPerson = Person;
        synchronized(this) {
            // ORs in 0x1 under the lock, so a pending full invalidate (0x2) is kept.
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change callbacks registered on this binding that the person property
        // changed.
        notifyPropertyChanged(35);
        // The views change only when the scheduled executeBindings runs, not during this call.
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
            // Copying and clearing under the lock lets a setPerson that races this pass leave its
            // bit set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String personLifespan = null;
        String personName = null;
        String personPersonId = null;
        String lifespanText = null;
        // Reads the field once, so every view in this pass comes from the same person.
        Person person = mPerson;

        // Only bits 0x1 and 0x2 are ever set here, and the initial all-ones value also passes the
        // mask, so this test fails only when no flag is set.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null person the three strings stay null. The avatar and relationship
                // adapters then get a null id, the name text is set to null, and the lifespan is
                // still formatted, with null as its argument.
                if (person != null) {
                    // read person.lifespan
                    personLifespan = person.getLifespan();
                    // read person.name
                    personName = person.getName();
                    // read person.personId
                    personPersonId = person.getPersonId();
                }
                // read String.format(details_lifespan, person.lifespan)
                lifespanText = String.format(textView9.getResources().getString(R.string.details_lifespan), personLifespan);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The second mask test matches the first, so all four views are set together and no
            // view can show a newer person than the rest.
            com.galmeno.thefamilynexus.adapters.BindingAdaptersKt.setAdapter(this.personImage, personPersonId, 0);
            com.galmeno.thefamilynexus.adapters.BindingAdaptersKt.setRelationship(this.textView10, personPersonId);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView8, personName);
            // The row shows the formatted string, not the raw lifespan.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView9, lifespanText);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}

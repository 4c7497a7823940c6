/*
 * Binds one life-event row from the LifeEventJoin. It shows the first life event type's name and
 * icon and the first person's name, and it passes the first person's id together with the
 * ShimmerFrameLayout to a project adapter for imageView2. Each setter sets a bit in mDirtyFlags
 * and requests a rebind. executeBindings then takes and clears those bits under the object lock
 * and updates only the views whose inputs changed. invalidateAll sets the bit that makes every
 * view update, and the constructor calls it so the first pass fills all views.
 */
package com.galmeno.thefamilynexus.databinding;

import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.galmeno.thefamilynexus.R;
import com.galmeno.thefamilynexus.adapters.BindingAdaptersKt;
import com.galmeno.thefamilynexus.data.LifeEventJoin;
import com.galmeno.thefamilynexus.database.data.tables.LifeEventType;
import com.galmeno.thefamilynexus.database.data.tables.Person;

import java.util.List;

public class ItemLifeeventTableBindingImpl extends ItemLifeeventTableBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.shimmer_view_container, 5);
        sViewsWithIds.put(R.id.guideline, 6);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public ItemLifeeventTableBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns seven view slots, which the private constructor casts
        // to their view types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemLifeeventTableBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.constraint.Guideline) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.imageView2.setTag(null);
        this.imageView3.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView.setTag(null);
        this.textView2.setTag(null);
        setRootTag(root);
        // Leaves only the invalidateAll bit set, so the first executeBindings updates every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing any pending bits, since the 0x4 bit alone
                // already selects every update block.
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
        // Ids 15 and 1 match the ids the two setters pass to notifyPropertyChanged. Any other id
        // returns false, telling the caller this layout has no such variable.
        if (15 == variableId) {
            setShimmerFrameLayout((com.facebook.shimmer.ShimmerFrameLayout) variable);
        }
        else if (1 == variableId) {
            setLifeEventJoin((com.galmeno.thefamilynexus.data.LifeEventJoin) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShimmerFrameLayout(@Nullable com.facebook.shimmer.ShimmerFrameLayout ShimmerFrameLayout) {
        this.mShimmerFrameLayout = ShimmerFrameLayout;
        synchronized(this) {
            // Only bit 0x1 is set, so the next pass reruns just the imageView2 adapter and skips
            // the icon and text work.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setLifeEventJoin(@Nullable com.galmeno.thefamilynexus.data.LifeEventJoin LifeEventJoin) {
        this.mLifeEventJoin = LifeEventJoin;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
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
            // Copying and zeroing under the lock means a setter running during this pass sets
            // fresh bits that the next pass will see, instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ShimmerFrameLayout shimmerFrameLayout = mShimmerFrameLayout;
        LifeEventJoin lifeEventJoin = mLifeEventJoin;
        Drawable typeTypeGetNormalIconContext = null;
        int someListSize = 0;
        List<LifeEventType> lifeEventTypeList = null;
        String name = null;
        String personId = null;
        LifeEventType someList = null;
        String typeLifeEventTypeName = null;
        boolean someListSizeGreaterThan0 = false;
        List<Person> personList = null;
        Person person = null;

        if ((dirtyFlags & 0x7L) != 0) {
            // Bit 0x6 means the LifeEventJoin changed or everything is invalidated. Only then are
            // the type list, its size and the first type's name read.
            if ((dirtyFlags & 0x6L) != 0) {
                if (lifeEventJoin != null) {
                    // read lifeEventJoin.lifeEventType
                    lifeEventTypeList = lifeEventJoin.getLifeEventType();
                }
                if (lifeEventTypeList != null) {
                    someList = getFromList(lifeEventTypeList, 0);
                    someListSize = lifeEventTypeList.size();
                }
                if (someList != null) {
                    typeLifeEventTypeName = someList.getLifeEventTypeName();
                }
                someListSizeGreaterThan0 = someListSize > 0;
                if(someListSizeGreaterThan0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

            // The persons list is read on any dirty bit because personId feeds imageView2, whose
            // binding also reruns when only the shimmer view changes.
            if (lifeEventJoin != null) {
                // read lifeEventJoin.persons
                personList = lifeEventJoin.getPersons();
            }
            if (personList != null) {
                person = getFromList(personList, 0);
            }
            if((dirtyFlags & 0x6L) != 0) {
                if (person != null) {
                        name = person.getName();
                }
            }
            if (person != null) {
                personId = person.getPersonId();
            }
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // without a life event type no icon is shown
            if (someListSizeGreaterThan0 && someList != null) {
                typeTypeGetNormalIconContext = someList.getNormalIcon(getRoot().getContext());
            }
        }

        if ((dirtyFlags & 0x7L) != 0) {
            // Example: if only setShimmerFrameLayout ran, dirtyFlags is 0x1. This call runs with
            // the current personId, while the icon and both texts are left as they were.
            BindingAdaptersKt.setAdapter(this.imageView2, personId, 10, shimmerFrameLayout);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.imageView3, typeTypeGetNormalIconContext);
            TextViewBindingAdapter.setText(this.textView, typeLifeEventTypeName);
            TextViewBindingAdapter.setText(this.textView2, name);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: shimmerFrameLayout
        0x2L: lifeEventJoin
        0x4L: invalidateAll
        0x8L: no life event type
        0x10L: at least one life event type
    */
}

/*
 * Connects the detail screen's views to a DetailsViewModel by keeping a bit set of changed inputs
 * and applying only the affected view updates on the next binding pass. The model setter,
 * invalidateAll and the LiveData change callbacks each OR a bit into mDirtyFlags; executeBindings
 * then takes and clears those bits, re-registers observers on the model's person, adapter and
 * displayed-section LiveData, and pushes values into the text views, avatar, pager and three
 * section buttons. The included toolbar binding gets the model's toolbar view model and is flushed
 * at the end of each pass. Clicks on the three buttons come back through _internalCallbackOnClick
 * and call the matching model method.
 */
package com.galmeno.thefamilynexus.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galmeno.thefamilynexus.R;
import com.galmeno.thefamilynexus.adapters.BindingAdaptersKt;
import com.galmeno.thefamilynexus.database.data.tables.Person;
import com.galmeno.thefamilynexus.generated.callback.OnClickListener;
import com.galmeno.thefamilynexus.viewModels.DetailsViewModel;
import com.galmeno.thefamilynexus.viewModels.ToolbarTitledViewModel;

public class ActivityDetailBindingImpl extends ActivityDetailBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten view slots: 0 root layout, 1 avatar, 2 name, 3 life period, 4 relationship, 5 to 7
        // the section buttons, 8 the pager and 9 the included toolbar.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // Slot 0 is the layout that contains the included toolbar_tittled layout, whose binding is
        // placed in slot 9.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_tittled"},
            new int[] {9},
            new int[] {R.layout.toolbar_tittled});
        // No views are looked up by id alone; every bound view is found through the layout's
        // binding tags.
        sViewsWithIds = null;
    }
    /**
     * Bits: 0x1 person, 0x2 adapter, 0x4 toolbar binding, 0x8 displayed section, 0x10 model
     * replaced, 0x20 full invalidation; starting at -1 marks everything dirty before the
     * constructor resets it.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final Button mboundView5;
    @NonNull
    private final Button mboundView6;
    @NonNull
    private final Button mboundView7;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback43;
    @Nullable
    private final View.OnClickListener mCallback44;
    @Nullable
    private final View.OnClickListener mCallback45;

    public ActivityDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields, matching the field ids 0 to 3 that onFieldChange handles.
        super(bindingComponent, root, 4
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (ViewPager) bindings[8]
            , (TextView) bindings[4]
            , (ToolbarTittledBinding) bindings[9]
            );
        // Clearing the tags that mapBindings used to locate the views frees them for the app's own
        // use.
        this.avatar.setTag(null);
        this.lifePeriod.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (Button) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (Button) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (Button) bindings[7];
        this.mboundView7.setTag(null);
        this.name.setTag(null);
        this.pager.setTag(null);
        this.relationship.setTag(null);
        // Ties the root view to this binding so a later bind on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback43 = new OnClickListener(this, 1);
        mCallback44 = new OnClickListener(this, 2);
        mCallback45 = new OnClickListener(this, 3);
        // Sets the 0x20 bit so the first binding pass fills in every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR drops any pending bits, which is harmless because 0x20
                // is part of every mask tested in executeBindings.
                mDirtyFlags = 0x20L;
        }
        // The included toolbar has its own dirty flags, so it must be invalidated separately.
        toolBarCommunity.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the included toolbar also counts, since executeBindings flushes the
        // toolbar as well.
        if (toolBarCommunity.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 18 is the id of the "model" variable
        if (18 == variableId) {
            setModel((DetailsViewModel) variable);
        }
        else {
            // Any other id returns false, telling the caller that this layout has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable DetailsViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Replacing the model makes every model-derived value stale; 0x10 is included in each
            // model mask in executeBindings.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(18);
        // The rebind is requested rather than run here, so several setter calls before the next
        // pass are applied in one executeBindings.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the same owner to the toolbar keeps its LiveData observers tied to the same
        // lifecycle as this binding's.
        toolBarCommunity.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; returning true tells the
        // base class a rebind is needed, and unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelPerson((MutableLiveData<Person>) object, fieldId);
            case 1 :
                return onChangeModelAdapter((MutableLiveData<DetailsViewModel.DetailsPagerAdapter>) object, fieldId);
            case 2 :
                return onChangeToolBarCommunity((ToolbarTittledBinding) object, fieldId);
            case 3 :
                return onChangeModelDisplayedSection((MutableLiveData<DetailsViewModel.DetailsSection>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelPerson(MutableLiveData<Person> ModelPerson, int fieldId) {
        // Only a change reported with field id 0 marks the person dirty; any other id is ignored
        // and returns false. The three handlers below follow the same rule for their own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelAdapter(MutableLiveData<DetailsViewModel.DetailsPagerAdapter> ModelAdapter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolBarCommunity(ToolbarTittledBinding ToolBarCommunity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelDisplayedSection(MutableLiveData<DetailsViewModel.DetailsSection> ModelDisplayedSection, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives during
            // this pass sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DetailsViewModel model = mModel;
        String modelPersonPersonId = null;
        String modelPersonName = null;
        String lifePeriodText = null;
        DetailsViewModel.DetailsPagerAdapter modelAdapterValue = null;
        ToolbarTitledViewModel modelToolbarViewModel = null;
        MutableLiveData<DetailsViewModel.DetailsSection> modelDisplayedSection = null;
        int personalBackgroundColor = 0;
        int familyBackgroundColor = 0;
        int memoriesBackgroundColor = 0;

        // 0x3b is every input bit except the toolbar's 0x4; a change only in the toolbar binding
        // skips all model reads and just falls through to flushing the toolbar.
        if ((dirtyFlags & 0x3bL) != 0) {
            // 0x31 covers person changes, a new model or full invalidation; for example a person
            // update sets only 0x1, so this block and the matching view update run while the
            // adapter and section blocks are skipped.
            if ((dirtyFlags & 0x31L) != 0) {
                MutableLiveData<Person> modelPerson = null;
                if (model != null) {
                    // read model.person
                    modelPerson = model.getPerson();
                }
                // Re-registering on each pass moves the observer to the new model's LiveData, or
                // drops it when the model or LiveData is null.
                updateLiveDataRegistration(0, modelPerson);

                Person modelPersonValue = null;
                if (modelPerson != null) {
                    // read model.person.getValue()
                    modelPersonValue = modelPerson.getValue();
                }

                String modelPersonLifespan = null;
                if (modelPersonValue != null) {
                    modelPersonLifespan = modelPersonValue.getLifespan();
                    modelPersonPersonId = modelPersonValue.getPersonId();
                    modelPersonName = modelPersonValue.getName();
                }

                // Runs whenever this block runs, with a null lifespan argument when no person is
                // loaded yet.
                lifePeriodText = String.format(lifePeriod.getResources().getString(R.string.details_lifespan), modelPersonLifespan);
            }
            if ((dirtyFlags & 0x32L) != 0) {
                MutableLiveData<DetailsViewModel.DetailsPagerAdapter> modelAdapter = null;
                if (model != null) {
                    // read model.adapter
                    modelAdapter = model.getAdapter();
                }
                updateLiveDataRegistration(1, modelAdapter);

                if (modelAdapter != null) {
                    // read model.adapter.getValue()
                    modelAdapterValue = modelAdapter.getValue();
                }
            }
            // The toolbar view model is not observed, so it is re-read only when the model is
            // replaced or everything is invalidated.
            if ((dirtyFlags & 0x30L) != 0 && model != null) {
                // read model.toolbarViewModel
                modelToolbarViewModel = model.getToolbarViewModel();
            }
            // 0x38 covers a section change, a new model or full invalidation.
            if ((dirtyFlags & 0x38L) != 0) {
                if (model != null) {
                    // read model.displayedSection
                    modelDisplayedSection = model.getDisplayedSection();
                }
                updateLiveDataRegistration(3, modelDisplayedSection);

                DetailsViewModel.DetailsSection modelDisplayedSectionValue = null;
                if (modelDisplayedSection != null) {
                    // read model.displayedSection.getValue()
                    modelDisplayedSectionValue = modelDisplayedSection.getValue();
                }

                // With a null section value all three comparisons are false, so every button gets
                // the faded color.
                boolean personalDisplayed = modelDisplayedSectionValue == DetailsViewModel.DetailsSection.PERSONAL;
                boolean familyDisplayed = modelDisplayedSectionValue == DetailsViewModel.DetailsSection.FAMILY;
                boolean memoriesDisplayed = modelDisplayedSectionValue == DetailsViewModel.DetailsSection.MEMORIES;

                if ((dirtyFlags & 0x38L) != 0) {
                    if (personalDisplayed) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if ((dirtyFlags & 0x38L) != 0) {
                    if (familyDisplayed) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if ((dirtyFlags & 0x38L) != 0) {
                    if (memoriesDisplayed) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                // the selected section button is red, the others faded
                personalBackgroundColor = personalDisplayed ? getColorFromResource(mboundView5, R.color.colorRed) : getColorFromResource(mboundView5, R.color.colorFadedRedTwo);
                familyBackgroundColor = familyDisplayed ? getColorFromResource(mboundView6, R.color.colorRed) : getColorFromResource(mboundView6, R.color.colorFadedRedTwo);
                memoriesBackgroundColor = memoriesDisplayed ? getColorFromResource(mboundView7, R.color.colorRed) : getColorFromResource(mboundView7, R.color.colorFadedRedTwo);
            }
        }

        if ((dirtyFlags & 0x31L) != 0) {
            // The avatar and relationship are both driven by the person id, so they update
            // together with the name and life period text.
            BindingAdaptersKt.setAdapter(this.avatar, modelPersonPersonId, 10);
            TextViewBindingAdapter.setText(this.lifePeriod, lifePeriodText);
            TextViewBindingAdapter.setText(this.name, modelPersonName);
            BindingAdaptersKt.setRelationship(this.relationship, modelPersonPersonId);
        }
        // For example switching to FAMILY sets only 0x8: the family button turns red, the other
        // two fade, and the pager receives the section LiveData.
        if ((dirtyFlags & 0x38L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView5, Converters.convertColorToDrawable(personalBackgroundColor));
            ViewBindingAdapter.setBackground(this.mboundView6, Converters.convertColorToDrawable(familyBackgroundColor));
            ViewBindingAdapter.setBackground(this.mboundView7, Converters.convertColorToDrawable(memoriesBackgroundColor));
            BindingAdaptersKt.setAdapter(this.pager, modelDisplayedSection);
        }
        // Click listeners and the pager's boolean setting do not depend on the model, so they are
        // applied only on full invalidation.
        if ((dirtyFlags & 0x20L) != 0) {
            this.mboundView5.setOnClickListener(mCallback43);
            this.mboundView6.setOnClickListener(mCallback44);
            this.mboundView7.setOnClickListener(mCallback45);
            BindingAdaptersKt.setAdapter(this.pager, false);
        }
        // On a full rebind the pager is handed the section LiveData, then false, then the adapter,
        // in that order within one pass.
        if ((dirtyFlags & 0x32L) != 0) {
            BindingAdaptersKt.setAdapter(this.pager, modelAdapterValue);
        }
        if ((dirtyFlags & 0x30L) != 0) {
                this.toolBarCommunity.setModel(modelToolbarViewModel);
        }
        // Runs on every pass so the included toolbar applies its own pending changes together with
        // this layout.
        executeBindingsOn(toolBarCommunity);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // The model is read once into a local so that a concurrent setModel cannot change it
        // between the null check and the call; a click with no model set does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                DetailsViewModel model = mModel;

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.showPersonalSection();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                DetailsViewModel model = mModel;

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.showFamilySection();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                DetailsViewModel model = mModel;

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.showMemoriesSection();
                }
                break;
            }
        }
    }
}

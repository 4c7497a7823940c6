/*
 * Binds the historic-detail screen to a HistoricDetailViewModel: two pagers, a radio group tied to
 * the photo count and the shown photo, two text views that act as section buttons, and an included
 * coloured toolbar. Four LiveData fields of the model and the toolbar binding each own one dirty
 * bit, and setModel and the initial bind own two more. executeBindings reads only the model parts,
 * and updates only the views whose mask meets the bits it took. Clicks on the two text views come
 * back through _internalCallbackOnClick and call the model's section methods. The included toolbar
 * is invalidated, checked, given the lifecycle owner and executed together with this binding.
 */
package com.galmeno.thefamilynexus.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.galmeno.thefamilynexus.R;
import com.galmeno.thefamilynexus.adapters.BindingAdaptersKt;
import com.galmeno.thefamilynexus.database.data.tables.HistoricalSite;
import com.galmeno.thefamilynexus.generated.callback.OnClickListener;
import com.galmeno.thefamilynexus.viewModels.HistoricDetailViewModel;
import com.galmeno.thefamilynexus.viewModels.ToolbarTitledViewModel;

public class ActivityHistoricDetailBindingImpl extends ActivityHistoricDetailBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are eight slots: the root in slot 0 includes toolbar_tittled_with_color, whose
        // binding lands in slot 6, and linearLayout, found by id, lands in slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_tittled_with_color"},
            new int[] {6},
            new int[] {R.layout.toolbar_tittled_with_color});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback35;
    @Nullable
    private final View.OnClickListener mCallback36;

    public ActivityHistoricDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityHistoricDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are five observed fields, slots 0 to 4, matching the cases of onFieldChange.
        super(bindingComponent, root, 5
            , (LinearLayout) bindings[7]
            , (ViewPager) bindings[1]
            , (ViewPager) bindings[5]
            , (RadioGroup) bindings[2]
            , (ToolbarTittledWithColorBinding) bindings[6]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.pager.setTag(null);
        this.pagerContent.setTag(null);
        this.radioGroup.setTag(null);
        setRootTag(root);
        // listeners
        mCallback35 = new OnClickListener(this, 1);
        mCallback36 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the initial-bind bit 0x40 is kept, and it lies inside every mask in
                // executeBindings, so the first pass binds everything; the toolbar is invalidated
                // as well, since its own bits are kept separately.
                mDirtyFlags = 0x40L;
        }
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
        // The toolbar keeps its own flags, so pending work there counts as pending here too.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 18 is accepted, as the model; other ids return false.
        if (18 == variableId) {
            setModel((HistoricDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable HistoricDetailViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x20 lies in every block mask, so a new model causes every model read and every
            // LiveData registration to be redone.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the toolbar's LiveData observations follow the same lifecycle owner as
        // this binding's.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slots match the updateLiveDataRegistration indices in executeBindings (0
        // historicSite, 1 numberOfPhotos, 2 displayedPhotoSection, 4 displayedSection), and slot 3
        // is the toolbar binding.
        switch (localFieldId) {
            case 0 :
                return onChangeModelHistoricSite((MutableLiveData<HistoricalSite>) object, fieldId);
            case 1 :
                return onChangeModelNumberOfPhotos((MutableLiveData<Integer>) object, fieldId);
            case 2 :
                return onChangeModelDisplayedPhotoSection((MutableLiveData<Integer>) object, fieldId);
            case 3 :
                return onChangeToolbar((ToolbarTittledWithColorBinding) object, fieldId);
            case 4 :
                return onChangeModelDisplayedSection((MutableLiveData<HistoricDetailViewModel.DetailsSection>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelHistoricSite(MutableLiveData<HistoricalSite> ModelHistoricSite, int fieldId) {
        // Sets 0x1, which only masks 0x61 and 0x77 contain, so a new site value reaches the
        // toolbar alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelNumberOfPhotos(MutableLiveData<Integer> ModelNumberOfPhotos, int fieldId) {
        // Sets 0x2, caught by masks 0x66 and 0x62, so the count is re-read and the radio group
        // rebound.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelDisplayedPhotoSection(MutableLiveData<Integer> ModelDisplayedPhotoSection, int fieldId) {
        // Sets 0x4, caught by masks 0x66 and 0x64, so both the photo pager and the radio group are
        // rebound.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarTittledWithColorBinding Toolbar, int fieldId) {
        // Sets 0x8, which no mask in executeBindings includes, so work for the toolbar happens
        // through executeBindingsOn(toolbar).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelDisplayedSection(MutableLiveData<HistoricDetailViewModel.DetailsSection> ModelDisplayedSection, int fieldId) {
        // Sets 0x10, caught only by the 0x70 block, which recolours the two text views and moves
        // pagerContent.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen under the lock, so bits set by a change during this pass
            // remain for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer ModelDisplayedPhotoSectionGetValue = null;
        MutableLiveData<HistoricalSite> ModelHistoricSite = null;
        HistoricDetailViewModel.ScreenSlidePagerAdapter ModelAdapterPhotos = null;
        HistoricDetailViewModel Model = mModel;
        int ToolbarColor = 0;
        HistoricDetailViewModel.ScreenSlidePagerAdapter ModelAdapterContent = null;
        ToolbarTitledViewModel ToolbarViewModel = null;
        MutableLiveData<Integer> ModelNumberOfPhotos = null;
        RadioGroup.OnCheckedChangeListener ModelOnRadioButtonListener = null;
        MutableLiveData<Integer> ModelDisplayedPhotoSection1 = null;
        MutableLiveData<HistoricDetailViewModel.DetailsSection> ModelDisplayedSection = null;
        Integer ModelNumberOfPhotosGetValue = null;
        int ToolbarToolbarTextColor = 0;
        boolean ModelDisplayedSectionGetValueLocationJavaLangObjectNull = false;
        boolean ModelDisplayedSectionGetValueDetailsJavaLangObjectNull = false;
        HistoricalSite ModelHistoricSite1 = null;
        HistoricDetailViewModel.DetailsSection ModelDisplayedSectionGetValue = null;
        int MboundView3AndroidColorColorRed2MboundView3AndroidColorColorRed = 0;
        int MboundView4AndroidColorColorRed2MboundView4AndroidColorColorRed = 0;

        // 0x77 covers every bit except the toolbar's 0x8. Example: a new numberOfPhotos value sets
        // only 0x2. The 0x66 block re-reads the three model members and the 0x62 test re-reads the
        // count. At the end only the radio group, under mask 0x66, is rebound; the pagers and
        // toolbar are left alone.
        if ((dirtyFlags & 0x77L) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {



                    if (Model != null) {
                        // read Model.historicSite
                        ModelHistoricSite = Model.getHistoricSite();
                    }
                    // Registering on each pass keeps the observer on whatever LiveData the current
                    // model holds; with a null model it is removed.
                    updateLiveDataRegistration(0, ModelHistoricSite);


                    if (ModelHistoricSite != null) {
                        // read Model.historicSite.getValue()
                        ModelHistoricSite1 = ModelHistoricSite.getValue();
                    }
            }
            if ((dirtyFlags & 0x60L) != 0) {


                    // These members are not LiveData, so they are re-read only when the model is
                    // replaced or on the first pass.
                    if (Model != null) {
                        // read Model.toolbarTextColor
                        ToolbarToolbarTextColor = Model.getToolbarTextColor();
                        // read Model.adapterPhotos
                        ModelAdapterPhotos = Model.getAdapterPhotos();
                        // read Model.toolbarColor
                        ToolbarColor = Model.getToolbarColor();
                        // read Model.toolbarViewModel
                        ToolbarViewModel = Model.getToolbarViewModel();
                        // read Model.adapterContent
                        ModelAdapterContent = Model.getAdapterContent();
                    }
            }
            if ((dirtyFlags & 0x66L) != 0) {



                    if (Model != null) {
                        // read Model.numberOfPhotos
                        ModelNumberOfPhotos = Model.getNumberOfPhotos();
                        // read Model.displayedPhotoSection
                        ModelDisplayedPhotoSection1 = Model.getDisplayedPhotoSection();
                        // read Model.onRadioButtonListener
                        ModelOnRadioButtonListener = Model.getOnRadioButtonListener();
                    }
                    // Both LiveData objects are registered whenever this block runs, while their
                    // values are read only under the narrower masks below.
                    updateLiveDataRegistration(1, ModelNumberOfPhotos);
                    updateLiveDataRegistration(2, ModelDisplayedPhotoSection1);


                    if ((dirtyFlags & 0x62L) != 0) {
                        if (ModelNumberOfPhotos != null) {
                            // read Model.numberOfPhotos.getValue()
                            ModelNumberOfPhotosGetValue = ModelNumberOfPhotos.getValue();
                        }
                    }
                    if ((dirtyFlags & 0x64L) != 0) {
                        if (ModelDisplayedPhotoSection1 != null) {
                            // read Model.displayedPhotoSection.getValue()
                            ModelDisplayedPhotoSectionGetValue = ModelDisplayedPhotoSection1.getValue();
                        }
                    }
            }
            // Example: displayedSection posts LOCATION, setting 0x10. The comparisons give
            // mboundView4 colorRed2 and mboundView3 colorRed, and pagerContent is moved to the
            // section at the end. A null value matches neither section, so both views get
            // colorRed.
            if ((dirtyFlags & 0x70L) != 0) {



                    if (Model != null) {
                        // read Model.displayedSection
                        ModelDisplayedSection = Model.getDisplayedSection();
                    }
                    updateLiveDataRegistration(4, ModelDisplayedSection);


                    if (ModelDisplayedSection != null) {
                        // read Model.displayedSection.getValue()
                        ModelDisplayedSectionGetValue = ModelDisplayedSection.getValue();
                    }


                    // read Model.displayedSection.getValue() == DetailsSection.LOCATION
                    ModelDisplayedSectionGetValueLocationJavaLangObjectNull = (ModelDisplayedSectionGetValue) == (HistoricDetailViewModel.DetailsSection.LOCATION);
                    // read Model.displayedSection.getValue() == DetailsSection.DETAILS
                    ModelDisplayedSectionGetValueDetailsJavaLangObjectNull = (ModelDisplayedSectionGetValue) == (HistoricDetailViewModel.DetailsSection.DETAILS);
                if((dirtyFlags & 0x70L) != 0) {
                    if(ModelDisplayedSectionGetValueLocationJavaLangObjectNull) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x70L) != 0) {
                    if(ModelDisplayedSectionGetValueDetailsJavaLangObjectNull) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read Model.displayedSection.getValue() == DetailsSection.LOCATION ? @color/colorRed2 : @color/colorRed
                    MboundView4AndroidColorColorRed2MboundView4AndroidColorColorRed = ModelDisplayedSectionGetValueLocationJavaLangObjectNull ? getColorFromResource(mboundView4, R.color.colorRed2) : getColorFromResource(mboundView4, R.color.colorRed);
                    // read Model.displayedSection.getValue() == DetailsSection.DETAILS ? @color/colorRed2 : @color/colorRed
                    MboundView3AndroidColorColorRed2MboundView3AndroidColorColorRed = ModelDisplayedSectionGetValueDetailsJavaLangObjectNull ? getColorFromResource(mboundView3, R.color.colorRed2) : getColorFromResource(mboundView3, R.color.colorRed);
            }
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // Each chosen colour is turned into a drawable and set as the view's background.
            ViewBindingAdapter.setBackground(this.mboundView3, Converters.convertColorToDrawable(MboundView3AndroidColorColorRed2MboundView3AndroidColorColorRed));
            ViewBindingAdapter.setBackground(this.mboundView4, Converters.convertColorToDrawable(MboundView4AndroidColorColorRed2MboundView4AndroidColorColorRed));
            // pagerContent receives the displayedSection LiveData itself, not its value.
            BindingAdaptersKt.setAdapterPageIndex(this.pagerContent, ModelDisplayedSection);
        }
        // Listeners and the first pagerContent setup are applied on the initial pass only.
        if ((dirtyFlags & 0x40L) != 0) {

            this.mboundView3.setOnClickListener(mCallback35);
            this.mboundView4.setOnClickListener(mCallback36);
            BindingAdaptersKt.setAdapter(this.pagerContent, false);
        }
        // Adapters, the toolbar colour, the title colour and the toolbar model all come from plain
        // model members, so they change only with a new model.
        if ((dirtyFlags & 0x60L) != 0) {

            BindingAdaptersKt.setAdapter(this.pager, Model);
            BindingAdaptersKt.setAdapter(this.pager, ModelAdapterPhotos);
            BindingAdaptersKt.setAdapter(this.pagerContent, ModelAdapterContent);
            this.toolbar.setColor(ToolbarColor);
            this.toolbar.setColorTitle(ToolbarToolbarTextColor);
            this.toolbar.setModel(ToolbarViewModel);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // The pager receives the LiveData itself, not its value, and this reruns when
            // displayedPhotoSection changes or the model is replaced.
            BindingAdaptersKt.setAdapterPageIndexInt(this.pager, ModelDisplayedPhotoSection1);
        }
        if ((dirtyFlags & 0x66L) != 0) {

            // Runs when either LiveData or the model changes; the radio group receives the count,
            // the shown photo section and the model's check-change listener.
            BindingAdaptersKt.setAdapter(this.radioGroup, ModelNumberOfPhotos, ModelDisplayedPhotoSection1, ModelOnRadioButtonListener);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // The toolbar receives the historicSite LiveData object, not the site value read
            // above.
            this.toolbar.setHistoricSite(ModelHistoricSite);
        }
        // Runs the toolbar's own pending bindings after its inputs above have been set, so it
        // works with the new colours and model.
        executeBindingsOn(toolbar);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // Model.showDetalisSection()
        boolean ModelJavaLangObjectNull1 = false;
        // Model.showLocationSection()
        boolean ModelJavaLangObjectNull = false;
        // Model
        HistoricDetailViewModel Model = mModel;



        // Source 1 (mboundView3) calls showDetalisSection and source 2 (mboundView4) calls
        // showLocationSection; with a null model the click is dropped.
        switch(sourceId) {
            case 2: {
                // Model != null
                ModelJavaLangObjectNull = (Model) != (null);
                if (ModelJavaLangObjectNull) {




                    Model.showLocationSection();
                }
                break;
            }
            case 1: {
                // Model != null
                ModelJavaLangObjectNull1 = (Model) != (null);
                if (ModelJavaLangObjectNull1) {




                    Model.showDetalisSection();
                }
                break;
            }
        }
    }
    // flags: 0x1 historicSite, 0x2 numberOfPhotos, 0x4 displayedPhotoSection, 0x8 toolbar,
    // 0x10 displayedSection, 0x20 model, 0x40 initial bind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

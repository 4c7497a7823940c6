/*
 * Binds a PersonDetailCardViewModel to a card layout of fifteen view slots. The card shows the
 * first person, place and life event type of the model's LifeEventJoin, plus the event date, an
 * icon, and the card's expanded and bottom-sheet states. Three LiveData sources are observed under
 * local field ids 0, 1 and 2; when one changes, onFieldChange sets its dirty bit and a rebind is
 * requested. executeBindings takes and clears mDirtyFlags under the lock, recomputes only the
 * groups whose bits are set, and pushes the results to the views. Clicks on five views go through
 * numbered listeners back to _internalCallbackOnClick, which calls the view model read at click
 * time.
 */
package com.galmeno.thefamilynexus.databinding;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galmeno.thefamilynexus.R;
import com.galmeno.thefamilynexus.adapters.BindingAdaptersKt;
import com.galmeno.thefamilynexus.data.LifeEventJoin;
import com.galmeno.thefamilynexus.database.data.tables.LifeEvent;
import com.galmeno.thefamilynexus.database.data.tables.LifeEventType;
import com.galmeno.thefamilynexus.database.data.tables.Person;
import com.galmeno.thefamilynexus.database.data.tables.Place;
import com.galmeno.thefamilynexus.database.wrappers.LifeEventWrapper;
import com.galmeno.thefamilynexus.generated.callback.OnClickListener;
import com.galmeno.thefamilynexus.utilities.RelationshipUtils;
import com.galmeno.thefamilynexus.viewModels.PersonDetailCardViewModel;

import java.util.Date;
import java.util.List;

/**
 * Implements OnClickListener.Listener so the numbered click listeners built in the constructor can
 * call back into _internalCallbackOnClick with their own id.
 */
public class ContainerMapDetailCardViewBindingImpl extends ContainerMapDetailCardViewBinding implements OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 14 holds optionsView, which is found by its id because no binding expression
        // targets it; it reaches the base class as its fourth view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.optionsView, 14);
    }
    /**
     * Bit layout: 0x1 is the lifeEventJoin LiveData, 0x2 isExpanded, 0x4
     * bottomSheetBehaviorState2, 0x8 the view model variable and 0x10 a full rebind. 0x20 and 0x40
     * are set only inside executeBindings to pick the date branch. The field starts with every bit
     * set, but the constructor's invalidateAll replaces that with 0x10 before the first bind.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final LinearLayout mboundView1;
    /**
     * Private view fields are named by their slot in the bindings array, so mboundView10 is
     * bindings[10]; the base class holds slots 0, 8, 13 and 14.
     */
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final TextView mboundView11;
    @NonNull
    private final LinearLayout mboundView12;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final LinearLayout mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final LinearLayout mboundView7;
    @NonNull
    private final TextView mboundView9;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback23;
    /**
     * Each listener is built once in the constructor and attached to its view only during a full
     * rebind.
     */
    @Nullable
    private final View.OnClickListener mCallback19;
    @Nullable
    private final View.OnClickListener mCallback21;
    @Nullable
    private final View.OnClickListener mCallback20;
    @Nullable
    private final View.OnClickListener mCallback22;

    public ContainerMapDetailCardViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 15 slots, indices 0 to 14, which the private constructor casts to
        // typed views; a cast throws ClassCastException if the layout puts a different view type
        // at that slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ContainerMapDetailCardViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, matching ids 0 to 2 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (LinearLayout) bindings[0]
            , (Button) bindings[13]
            , (ImageView) bindings[8]
            , (LinearLayout) bindings[14]
            );
        // Each mapped view's tag is reset to null once the view is held in a field, and setRootTag
        // then marks the root view with this binding.
        this.bottomSheet.setTag(null);
        this.expandButton.setTag(null);
        this.imageView2.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // listeners
        mCallback23 = new OnClickListener(this, 5);
        mCallback19 = new OnClickListener(this, 1);
        mCallback21 = new OnClickListener(this, 3);
        mCallback20 = new OnClickListener(this, 2);
        mCallback22 = new OnClickListener(this, 4);
        // Called last so the first bind finds every view and listener field already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x10, yet every group mask in executeBindings (0x19, 0x1a, 0x1c and
                // 0x10) includes that bit, so one pass recomputes everything and also attaches the
                // click listeners.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction or any change until executeBindings takes and zeroes
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 19: personDetailCardViewModel
        if (19 == variableId) {
            // A non-null value of another type makes this cast throw ClassCastException; any other
            // id returns false and changes nothing.
            setPersonDetailCardViewModel((PersonDetailCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPersonDetailCardViewModel(@Nullable PersonDetailCardViewModel PersonDetailCardViewModel) {
        this.mPersonDetailCardViewModel = PersonDetailCardViewModel;
        synchronized(this) {
            // 0x8 is in all three group masks, so a new or null view model makes the next bind
            // re-read and re-register all three LiveData sources.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(19);
        // requestRebind schedules executeBindings rather than running it here, so several setter
        // calls in a row produce one bind.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration: 0 for lifeEventJoin, 1 for
        // isExpanded and 2 for bottomSheetBehaviorState2; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangePersonDetailCardViewModelLifeEventJoin((MutableLiveData<LifeEventJoin>) object, fieldId);
            case 1 :
                return onChangePersonDetailCardViewModelIsExpanded((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangePersonDetailCardViewModelBottomSheetBehaviorState2((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePersonDetailCardViewModelLifeEventJoin(MutableLiveData<LifeEventJoin> PersonDetailCardViewModelLifeEventJoin, int fieldId) {
        // 0: change of the whole object
        if (fieldId == 0) {
            synchronized(this) {
                    // Returning true below makes the base class request a rebind, and bit 0x1 on
                    // its own triggers only the 0x19 group, not the expand or bottom-sheet groups.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePersonDetailCardViewModelIsExpanded(MutableLiveData<Boolean> PersonDetailCardViewModelIsExpanded, int fieldId) {
        // Same pattern as the lifeEventJoin handler, but it marks bit 0x2, which among the group
        // masks only 0x1a tests.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePersonDetailCardViewModelBottomSheetBehaviorState2(MutableLiveData<Integer> PersonDetailCardViewModelBottomSheetBehaviorState2, int fieldId) {
        // Marks bit 0x4, which among the group masks only 0x1c tests, the group that reads the
        // bottom-sheet state.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a change that arrives mid-bind sets fresh
            // bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts at null, false or 0. Each view update below sits behind the same mask
        // as the group that fills its value, so a skipped group's defaults never reach a view.
        String personPersonId = null;
        // Reading the view model once keeps every group in this pass on the same instance, even if
        // the setter runs meanwhile.
        PersonDetailCardViewModel personDetailCardViewModel = mPersonDetailCardViewModel;
        boolean androidDatabindingViewDataBindingSafeUnboxPersonDetailCardViewModelIsExpandedGetValue = false;
        String personDetailCardViewModelLifeEventJoinPersonsPersonPersonName = null;
        String personDetailCardViewModelLifeEventJoinPersonsPersonLifespan = null;
        String stringFormatDetailsLifespanPersonDetailCardViewModelLifeEventJoinPersonsPersonLifespan = null;
        LifeEventJoin personDetailCardViewModelLifeEventJoinGetValue = null;
        String personDetailCardViewModelLifeEventJoinLifeEventDate = null;
        boolean personDetailCardViewModelLifeEventJoinLifeEventDateJavaLangObjectNull = false;
        Date lifeEventWrapperToDatePersonDetailCardViewModelLifeEventJoinLifeEventDate = null;
        String personDetailCardViewModelLifeEventJoinLifeEventTypeId = null;
        String personDetailCardViewModelLifeEventJoinLifeEventTypeLifeEventTypeName = null;
        String personDetailCardViewModelLifeEventJoinPlacesPlaceGetPlaceName = null;
        List<LifeEventType> personDetailCardViewModelLifeEventJoinLifeEventType = null;
        MutableLiveData<LifeEventJoin> personDetailCardViewModelLifeEventJoin = null;
        List<Place> personDetailCardViewModelLifeEventJoinPlaces = null;
        MutableLiveData<Boolean> personDetailCardViewModelIsExpanded = null;
        String stringDetailsEventDateLifeEventWrapperToDate = null;
        String personDetailCardViewModelLifeEventJoinLifeEventDateJavaLangObjectNullNullStringDetailsEventDate = null;
        Place personDetailCardViewModelLifeEventJoinPlacesPlace = null;
        List<Person> personDetailCardViewModelLifeEventJoinPersons = null;
        LifeEvent personDetailCardViewModelLifeEventJoinLifeEvent = null;
        int personDetailCardViewModelBottomSheetBehaviorState2Int0 = 0;
        LifeEventType personDetailCardViewModelLifeEventJoinLifeEventType0 = null;
        MutableLiveData<Integer> personDetailCardViewModelBottomSheetBehaviorState2 = null;
        int relationshipUtilsImageResourceTypePersonDetailCardViewModelLifeEventJoinLifeEventTypeId = 0;
        int relationshipUtilsImageResourceForGreen = 0;
        Person personDetailCardViewModelLifeEventJoinPersonsPerson = null;

        // 0x1f covers bits 0x1 through 0x10, so all value reads are skipped when none of them is
        // set.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Runs when lifeEventJoin changed, the view model changed or a full rebind was asked
            // for: 0x1 | 0x8 | 0x10 = 0x19.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (personDetailCardViewModel != null) {
                        // read personDetailCardViewModel.lifeEventJoin
                        personDetailCardViewModelLifeEventJoin = personDetailCardViewModel.getLifeEventJoin();
                    }
                    // Called even when the LiveData is null, so a cleared or replaced view model
                    // drops the observer on the old source.
                    updateLiveDataRegistration(0, personDetailCardViewModelLifeEventJoin);


                    if (personDetailCardViewModelLifeEventJoin != null) {
                        // read personDetailCardViewModel.lifeEventJoin.getValue()
                        personDetailCardViewModelLifeEventJoinGetValue = personDetailCardViewModelLifeEventJoin.getValue();
                    }


                    // Each read is null-guarded, so a missing view model or an empty LiveData
                    // leaves the matching texts null rather than throwing.
                    if (personDetailCardViewModelLifeEventJoinGetValue != null) {
                        // read personDetailCardViewModel.lifeEventJoin.getValue().lifeEventType
                        personDetailCardViewModelLifeEventJoinLifeEventType = personDetailCardViewModelLifeEventJoinGetValue.getLifeEventType();
                        // read personDetailCardViewModel.lifeEventJoin.getValue().places
                        personDetailCardViewModelLifeEventJoinPlaces = personDetailCardViewModelLifeEventJoinGetValue.getPlaces();
                        // read personDetailCardViewModel.lifeEventJoin.getValue().persons
                        personDetailCardViewModelLifeEventJoinPersons = personDetailCardViewModelLifeEventJoinGetValue.getPersons();
                        // read personDetailCardViewModel.lifeEventJoin.getValue().lifeEvent
                        personDetailCardViewModelLifeEventJoinLifeEvent = personDetailCardViewModelLifeEventJoinGetValue.getLifeEvent();
                    }


                    // getFromList returns null when the list is empty, so a join with no types,
                    // places or persons shows nothing for that part.
                    if (personDetailCardViewModelLifeEventJoinLifeEventType != null) {
                        // read personDetailCardViewModel.lifeEventJoin.getValue().lifeEventType.get(0)
                        personDetailCardViewModelLifeEventJoinLifeEventType0 = getFromList(personDetailCardViewModelLifeEventJoinLifeEventType, 0);
                    }
                    if (personDetailCardViewModelLifeEventJoinPlaces != null) {
                        // read personDetailCardViewModel.lifeEventJoin.getValue().places.get(0)
                        personDetailCardViewModelLifeEventJoinPlacesPlace = getFromList(personDetailCardViewModelLifeEventJoinPlaces, 0);
                    }
                    if (personDetailCardViewModelLifeEventJoinPersons != null) {
                        // read personDetailCardViewModel.lifeEventJoin.getValue().persons.get(0)
                        personDetailCardViewModelLifeEventJoinPersonsPerson = getFromList(personDetailCardViewModelLifeEventJoinPersons, 0);
                    }
                    if (personDetailCardViewModelLifeEventJoinLifeEvent != null) {
                        // read personDetailCardViewModel.lifeEventJoin.getValue().lifeEvent.getLifeEventTypeId()
                        personDetailCardViewModelLifeEventJoinLifeEventTypeId = personDetailCardViewModelLifeEventJoinLifeEvent.getLifeEventTypeId();
                        // read personDetailCardViewModel.lifeEventJoin.getValue().lifeEvent.getDate()
                        personDetailCardViewModelLifeEventJoinLifeEventDate = personDetailCardViewModelLifeEventJoinLifeEvent.getDate();
                    }


                    if (personDetailCardViewModelLifeEventJoinLifeEventType0 != null) {
                        // read personDetailCardViewModel.lifeEventJoin.getValue().lifeEventType.get(0).getLifeEventTypeName()
                        personDetailCardViewModelLifeEventJoinLifeEventTypeLifeEventTypeName = personDetailCardViewModelLifeEventJoinLifeEventType0.getLifeEventTypeName();
                    }
                    if (personDetailCardViewModelLifeEventJoinPlacesPlace != null) {
                        // read personDetailCardViewModel.lifeEventJoin.getValue().places.get(0).getPlaceName()
                        personDetailCardViewModelLifeEventJoinPlacesPlaceGetPlaceName = personDetailCardViewModelLifeEventJoinPlacesPlace.getPlaceName();
                    }
                    if (personDetailCardViewModelLifeEventJoinPersonsPerson != null) {
                        // read personDetailCardViewModel.lifeEventJoin.getValue().persons.get(0).getLifespan()
                        personDetailCardViewModelLifeEventJoinPersonsPersonLifespan = personDetailCardViewModelLifeEventJoinPersonsPerson.getLifespan();
                        // read personDetailCardViewModel.lifeEventJoin.getValue().persons.get(0).getName()
                        personDetailCardViewModelLifeEventJoinPersonsPersonPersonName = personDetailCardViewModelLifeEventJoinPersonsPerson.getName();
                        // read personDetailCardViewModel.lifeEventJoin.getValue().persons.get(0).getPersonId()
                        personPersonId = personDetailCardViewModelLifeEventJoinPersonsPerson.getPersonId();
                    }


                    // read RelationshipUtils.imageResourceType(lifeEvent.getLifeEventTypeId())
                    relationshipUtilsImageResourceTypePersonDetailCardViewModelLifeEventJoinLifeEventTypeId = RelationshipUtils.imageResourceType(personDetailCardViewModelLifeEventJoinLifeEventTypeId);
                    // read lifeEvent.getDate() == null
                    personDetailCardViewModelLifeEventJoinLifeEventDateJavaLangObjectNull = (personDetailCardViewModelLifeEventJoinLifeEventDate) == (null);
                // The date branch is recorded as a dirty bit: 0x20 when a date string exists lets
                // the block below format it, and 0x40 marks the missing case, which skips
                // formatting.
                if((dirtyFlags & 0x19L) != 0) {
                    if(personDetailCardViewModelLifeEventJoinLifeEventDateJavaLangObjectNull) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                    // read String.format(details_lifespan, persons.get(0).getLifespan())
                    stringFormatDetailsLifespanPersonDetailCardViewModelLifeEventJoinPersonsPersonLifespan = String.format(mboundView10.getResources().getString(R.string.details_lifespan), personDetailCardViewModelLifeEventJoinPersonsPersonLifespan);
                    // read RelationshipUtils.imageResourceForGreen(...)
                    relationshipUtilsImageResourceForGreen = RelationshipUtils.imageResourceForGreen(relationshipUtilsImageResourceTypePersonDetailCardViewModelLifeEventJoinLifeEventTypeId);
            }
            // Expand group, run on 0x2 | 0x8 | 0x10 = 0x1a; safeUnbox turns a missing view model
            // or an unset value into false.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (personDetailCardViewModel != null) {
                        // read personDetailCardViewModel.isExpanded
                        personDetailCardViewModelIsExpanded = personDetailCardViewModel.isExpanded();
                    }
                    updateLiveDataRegistration(1, personDetailCardViewModelIsExpanded);


                    // read safeUnbox(personDetailCardViewModel.isExpanded.getValue())
                    androidDatabindingViewDataBindingSafeUnboxPersonDetailCardViewModelIsExpandedGetValue = ViewDataBinding.safeUnbox(personDetailCardViewModelIsExpanded != null ? personDetailCardViewModelIsExpanded.getValue() : null);
            }
            // Bottom-sheet group, run on 0x4 | 0x8 | 0x10 = 0x1c; a null or unset state unboxes to
            // 0 before setState receives it.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (personDetailCardViewModel != null) {
                        // read personDetailCardViewModel.bottomSheetBehaviorState2
                        personDetailCardViewModelBottomSheetBehaviorState2 = personDetailCardViewModel.getBottomSheetBehaviorState2();
                    }
                    updateLiveDataRegistration(2, personDetailCardViewModelBottomSheetBehaviorState2);


                    // read safeUnbox(personDetailCardViewModel.bottomSheetBehaviorState2.getValue())
                    personDetailCardViewModelBottomSheetBehaviorState2Int0 = ViewDataBinding.safeUnbox(personDetailCardViewModelBottomSheetBehaviorState2 != null ? personDetailCardViewModelBottomSheetBehaviorState2.getValue() : null);
            }
        }
        // batch finished

        if ((dirtyFlags & 0x20L) != 0) {

                // read LifeEventWrapper.toDate(lifeEvent.getDate())
                lifeEventWrapperToDatePersonDetailCardViewModelLifeEventJoinLifeEventDate = LifeEventWrapper.toDate(personDetailCardViewModelLifeEventJoinLifeEventDate);
                // Reached only when 0x20 was set above, so LifeEventWrapper.toDate gets a non-null
                // date string, and its Date fills the format argument of details_event_date.
                stringDetailsEventDateLifeEventWrapperToDate = mboundView4.getResources().getString(R.string.details_event_date, lifeEventWrapperToDatePersonDetailCardViewModelLifeEventJoinLifeEventDate);
        }

        // Uses the same 0x19 mask as the data group, so the chosen text is recomputed whenever the
        // date could have changed.
        if ((dirtyFlags & 0x19L) != 0) {

                // no event date text when the date is missing
                personDetailCardViewModelLifeEventJoinLifeEventDateJavaLangObjectNullNullStringDetailsEventDate = ((personDetailCardViewModelLifeEventJoinLifeEventDateJavaLangObjectNull) ? (null) : (stringDetailsEventDateLifeEventWrapperToDate));
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Only this group touches the bottom sheet, so a change to isExpanded or lifeEventJoin
            // leaves its state alone.
            BindingAdaptersKt.setState(this.bottomSheet, personDetailCardViewModelBottomSheetBehaviorState2Int0);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Listeners are attached only on a full rebind; they read mPersonDetailCardViewModel
            // when clicked, so swapping the view model needs no re-attach.
            this.expandButton.setOnClickListener(this.mCallback23);
            this.mboundView1.setOnClickListener(this.mCallback19);
            this.mboundView12.setOnClickListener(this.mCallback22);
            this.mboundView5.setOnClickListener(this.mCallback20);
            this.mboundView7.setOnClickListener(this.mCallback21);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The adapter gets the view model itself as well as the flag; with no view model the
            // flag is false.
            BindingAdaptersKt.expandOrUnexpand(this.expandButton, androidDatabindingViewDataBindingSafeUnboxPersonDetailCardViewModelIsExpandedGetValue, personDetailCardViewModel);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // personPersonId feeds both setAdapter on imageView2 and setRelationship on
            // mboundView11; it is null when the join has no persons.
            BindingAdaptersKt.setAdapter(this.imageView2, personPersonId, 10);
            TextViewBindingAdapter.setText(this.mboundView10, stringFormatDetailsLifespanPersonDetailCardViewModelLifeEventJoinPersonsPersonLifespan);
            BindingAdaptersKt.setRelationship(this.mboundView11, personPersonId);
            // The icon id is imageResourceForGreen applied to imageResourceType of the event type
            // id, and it is recomputed only in the 0x19 group.
            this.mboundView2.setImageResource(relationshipUtilsImageResourceForGreen);
            TextViewBindingAdapter.setText(this.mboundView3, personDetailCardViewModelLifeEventJoinLifeEventTypeLifeEventTypeName);
            BindingAdaptersKt.setSpan(this.mboundView4, personDetailCardViewModelLifeEventJoinLifeEventDateJavaLangObjectNullNullStringDetailsEventDate);
            TextViewBindingAdapter.setText(this.mboundView6, personDetailCardViewModelLifeEventJoinPlacesPlaceGetPlaceName);
            TextViewBindingAdapter.setText(this.mboundView9, personDetailCardViewModelLifeEventJoinPersonsPersonPersonName);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Ids 1 to 3 (mboundView1, mboundView5, mboundView7) open person details, and ids 4 and 5
        // (mboundView12, expandButton) toggle expansion; with no view model set, a click does
        // nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // personDetailCardViewModel
                PersonDetailCardViewModel personDetailCardViewModel = mPersonDetailCardViewModel;
                // personDetailCardViewModel != null
                boolean personDetailCardViewModelJavaLangObjectNull = false;



                personDetailCardViewModelJavaLangObjectNull = (personDetailCardViewModel) != (null);
                if (personDetailCardViewModelJavaLangObjectNull) {
                    personDetailCardViewModel.showPersonDetails();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // personDetailCardViewModel
                PersonDetailCardViewModel personDetailCardViewModel = mPersonDetailCardViewModel;
                // personDetailCardViewModel != null
                boolean personDetailCardViewModelJavaLangObjectNull = false;



                personDetailCardViewModelJavaLangObjectNull = (personDetailCardViewModel) != (null);
                if (personDetailCardViewModelJavaLangObjectNull) {
                    personDetailCardViewModel.showPersonDetails();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // personDetailCardViewModel
                PersonDetailCardViewModel personDetailCardViewModel = mPersonDetailCardViewModel;
                // personDetailCardViewModel != null
                boolean personDetailCardViewModelJavaLangObjectNull = false;



                personDetailCardViewModelJavaLangObjectNull = (personDetailCardViewModel) != (null);
                if (personDetailCardViewModelJavaLangObjectNull) {
                    personDetailCardViewModel.showPersonDetails();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // personDetailCardViewModel != null
                boolean personDetailCardViewModelJavaLangObjectNull = false;
                // personDetailCardViewModel
                PersonDetailCardViewModel personDetailCardViewModel = mPersonDetailCardViewModel;



                personDetailCardViewModelJavaLangObjectNull = (personDetailCardViewModel) != (null);
                if (personDetailCardViewModelJavaLangObjectNull) {
                    // The button redraws only if isExpanded then changes, which marks bit 0x2 and
                    // reaches expandOrUnexpand in the 0x1a group.
                    personDetailCardViewModel.expandOrUnexpand();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // personDetailCardViewModel != null
                boolean personDetailCardViewModelJavaLangObjectNull = false;
                // personDetailCardViewModel
                PersonDetailCardViewModel personDetailCardViewModel = mPersonDetailCardViewModel;



                personDetailCardViewModelJavaLangObjectNull = (personDetailCardViewModel) != (null);
                if (personDetailCardViewModelJavaLangObjectNull) {
                    personDetailCardViewModel.expandOrUnexpand();
                }
                break;
            }
        }
    }
}

/*
 * Binds an EditLocationViewModel to the edit-location screen and to an included titled toolbar.
 * The screen's views are the avatar, event icon and text, map, loading view, and the cancel, save
 * and current-location buttons. A change arrives through setModel or, for an observed LiveData,
 * through onFieldChange; either one sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the lock and updates only the views
 * whose bits are set. Button clicks come back through _internalCallbackOnClick and are passed to
 * the view model. The toolbar binding shares the lifecycle owner and is invalidated and executed
 * along with this one.
 */
package com.galmeno.thefamilynexus.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.content.res.Resources;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.galmeno.thefamilynexus.BR;
import com.galmeno.thefamilynexus.R;
import com.galmeno.thefamilynexus.adapters.BindingAdaptersKt;
import com.galmeno.thefamilynexus.customComponents.LocationMapView;
import com.galmeno.thefamilynexus.data.LifeEventJoin;
import com.galmeno.thefamilynexus.database.data.tables.Person;
import com.galmeno.thefamilynexus.generated.callback.OnClickListener;
import com.galmeno.thefamilynexus.viewModels.EditLocationViewModel;
import com.galmeno.thefamilynexus.viewModels.ToolbarTitledViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ActivityEditLocationBindingImpl extends ActivityEditLocationBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Thirteen view slots; slot 11 holds the included toolbar layout, which is attached under
        // the root view in slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_tittled"},
            new int[] {11},
            new int[] {R.layout.toolbar_tittled});
        // The autocomplete background is the only view located by id here, and it lands in slot
        // 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.place_autocomplete_background, 12);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ConstraintLayout contentLayout;
    @NonNull
    private final ImageButton currentLocationButton;
    // variables
    @Nullable
    private final View.OnClickListener cancelClickListener;
    @Nullable
    private final View.OnClickListener saveLocationClickListener;
    @Nullable
    private final View.OnClickListener currentLocationClickListener;
    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * mapBindings fills a 13-slot array with the views found under root, and the private
     * constructor then unpacks that array.
     */
    public ActivityEditLocationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityEditLocationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of observed fields, matching local field ids 0–9 handled in
        // onFieldChange.
        super(bindingComponent, root, 10
            , (CircleImageView) bindings[3]
            , (Button) bindings[9]
            , (ImageView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (FrameLayout) bindings[10]
            , (LocationMapView) bindings[1]
            , (View) bindings[12]
            , (Button) bindings[8]
            , (ToolbarTittledBinding) bindings[11]
            );
        // Each mapped view has its tag cleared once it has been found.
        this.avatar.setTag(null);
        this.cancel.setTag(null);
        this.eventIcon.setTag(null);
        this.eventName.setTag(null);
        this.eventText.setTag(null);
        this.loadingView.setTag(null);
        this.map.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (ConstraintLayout) bindings[2];
        this.contentLayout.setTag(null);
        this.currentLocationButton = (ImageButton) bindings[7];
        this.currentLocationButton.setTag(null);
        this.saveLocation.setTag(null);
        // Associates the root view with this binding.
        setRootTag(root);
        // listeners
        saveLocationClickListener = new OnClickListener(this, 2);
        // These ids are the sourceId values switched on in _internalCallbackOnClick: 1 is current
        // location, 2 is save and 3 is cancel.
        cancelClickListener = new OnClickListener(this, 3);
        currentLocationClickListener = new OnClickListener(this, 1);
        // Schedules the first full binding, which is also the pass that attaches the three click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x800 alone is enough: every top-level mask in
                // executeBindings includes it.
                mDirtyFlags = 0x800L;
        }
        // The included toolbar keeps its own flags, so it has to be invalidated separately.
        toolBar.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit set or the included toolbar has
     * pending bindings of its own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 18 is the only variable id this layout accepts; any other id returns false so the caller
        // knows it was not handled.
        if (18 == variableId) {
            setModel((EditLocationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable EditLocationViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x400 is in every executeBindings mask except the listener-only one, so a new
            // model makes every LiveData be fetched and registered again.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so that the toolbar's LiveData bindings follow the same lifecycle.
        toolBar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the index given to updateLiveDataRegistration in executeBindings (1–9), and
     * 0 is the included toolbar. Each handler marks its bit only for a whole-object change
     * (BR._all) and returns whether it did.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolBar((ToolbarTittledBinding) object, fieldId);
            case 1 :
                return onChangeModelState((MutableLiveData<Integer>) object, fieldId);
            case 2 :
                return onChangeModelPersonName((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeModelEvent((MutableLiveData<LifeEventJoin>) object, fieldId);
            case 4 :
                return onChangeModelOrigin((MutableLiveData<LatLng>) object, fieldId);
            case 5 :
                return onChangeModelLocation((MutableLiveData<LatLng>) object, fieldId);
            case 6 :
                return onChangeModelToolbarViewModel((MutableLiveData<ToolbarTitledViewModel>) object, fieldId);
            case 7 :
                return onChangeModelEventDescription((MutableLiveData<String>) object, fieldId);
            case 8 :
                return onChangeModelMode((MutableLiveData<Integer>) object, fieldId);
            case 9 :
                return onChangeModelIsLoading((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1, which keeps hasPendingBindings true until executeBindings clears the flags.
     */
    private boolean onChangeToolBar(ToolbarTittledBinding ToolBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * The handlers from here on follow the same pattern, each with the next bit: state 0x2, person
     * name 0x4, event 0x8, origin 0x10, location 0x20, toolbar model 0x40, description 0x80, mode
     * 0x100 and loading 0x200.
     */
    private boolean onChangeModelState(MutableLiveData<Integer> ModelState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPersonName(MutableLiveData<String> ModelPersonName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelEvent(MutableLiveData<LifeEventJoin> ModelEvent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelOrigin(MutableLiveData<LatLng> ModelOrigin, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelLocation(MutableLiveData<LatLng> ModelLocation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelToolbarViewModel(MutableLiveData<ToolbarTitledViewModel> ModelToolbarViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelEventDescription(MutableLiveData<String> ModelEventDescription, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelMode(MutableLiveData<Integer> ModelMode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIsLoading(MutableLiveData<Boolean> ModelIsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bits 0x1–0x200 are the field bits set by the handlers above, 0x400 marks a new model and
     * 0x800 a full invalidate. Bits from 0x1000 upward are set only on the local copy, to record
     * which branch of a condition applies.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and zeroes them in one locked step, so a change that arrives during this
        // pass sets fresh bits and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once. If it is null, every LiveData below stays null and each derived
        // value keeps its default of null, false or 0.
        EditLocationViewModel model = mModel;
        Integer modelStateGetValue = null;
        String modelPersonNameGetValue = null;
        String modelEventDescriptionGetValue = null;
        LifeEventJoin modelEventGetValue = null;
        boolean modelEventGetValueNotNull = false;
        LatLng modelOriginGetValue = null;
        LatLng modelLocationGetValue = null;
        ToolbarTitledViewModel modelToolbarViewModelGetValue = null;
        int contentLayoutVisibility = 0;
        int currentLocationButtonVisibility = 0;
        String cancelText = null;
        String saveLocationText = null;
        boolean notLoading = false;
        int loadingViewVisibility = 0;
        List<Person> modelEventGetValuePersons = null;
        boolean modelEventGetValuePersonsNotNull = false;
        boolean modelEventGetValuePersonsNotEmpty = false;
        String personId = null;

        // 0xffe is every stored bit except the toolbar's 0x1, so a change only in the toolbar
        // skips all the model reads.
        if ((dirtyFlags & 0xffeL) != 0) {

            // Each block fetches its LiveData when its own bit, a new model (0x400) or a full
            // invalidate (0x800) is set; here 0xc02 stands for state.
            if ((dirtyFlags & 0xc02L) != 0) {
                    MutableLiveData<Integer> modelState = null;
                    if (model != null) {
                        modelState = model.getState();
                    }
                    // Registering the current LiveData, or null, moves observation to the new
                    // instance when the model has changed; later changes come back as local field
                    // 1.
                    updateLiveDataRegistration(1, modelState);

                    if (modelState != null) {
                        modelStateGetValue = modelState.getValue();
                    }
            }
            // Person name and event description share mask 0xc84 because both feed the single
            // bold-span call on eventText.
            if ((dirtyFlags & 0xc84L) != 0) {
                    MutableLiveData<String> modelPersonName = null;
                    MutableLiveData<String> modelEventDescription = null;
                    if (model != null) {
                        modelPersonName = model.getPersonName();
                        modelEventDescription = model.getEventDescription();
                    }
                    updateLiveDataRegistration(2, modelPersonName);
                    updateLiveDataRegistration(7, modelEventDescription);

                    if (modelPersonName != null) {
                        modelPersonNameGetValue = modelPersonName.getValue();
                    }
                    if (modelEventDescription != null) {
                        modelEventDescriptionGetValue = modelEventDescription.getValue();
                    }
            }
            if ((dirtyFlags & 0xc08L) != 0) {
                    MutableLiveData<LifeEventJoin> modelEvent = null;
                    if (model != null) {
                        modelEvent = model.getEvent();
                    }
                    updateLiveDataRegistration(3, modelEvent);

                    if (modelEvent != null) {
                        modelEventGetValue = modelEvent.getValue();
                    }
                    modelEventGetValueNotNull = modelEventGetValue != null;

                // Records the branch on the local copy: 0x20000000 means an event is present and
                // its person list has to be read further down.
                if((dirtyFlags & 0xc08L) != 0) {
                    if(modelEventGetValueNotNull) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }
            }
            if ((dirtyFlags & 0xc10L) != 0) {
                    MutableLiveData<LatLng> modelOrigin = null;
                    if (model != null) {
                        modelOrigin = model.getOrigin();
                    }
                    updateLiveDataRegistration(4, modelOrigin);

                    if (modelOrigin != null) {
                        modelOriginGetValue = modelOrigin.getValue();
                    }
            }
            if ((dirtyFlags & 0xc20L) != 0) {
                    MutableLiveData<LatLng> modelLocation = null;
                    if (model != null) {
                        modelLocation = model.getLocation();
                    }
                    updateLiveDataRegistration(5, modelLocation);

                    if (modelLocation != null) {
                        modelLocationGetValue = modelLocation.getValue();
                    }
            }
            if ((dirtyFlags & 0xc40L) != 0) {
                    MutableLiveData<ToolbarTitledViewModel> modelToolbarViewModel = null;
                    if (model != null) {
                        modelToolbarViewModel = model.getToolbarViewModel();
                    }
                    updateLiveDataRegistration(6, modelToolbarViewModel);

                    if (modelToolbarViewModel != null) {
                        modelToolbarViewModelGetValue = modelToolbarViewModel.getValue();
                    }
            }
            if ((dirtyFlags & 0xd00L) != 0) {
                    MutableLiveData<Integer> modelMode = null;
                    if (model != null) {
                        modelMode = model.getMode();
                    }
                    updateLiveDataRegistration(8, modelMode);

                    // mode 2 shows the request actions (allow / decline)
                    boolean modelModeIsRequest = ViewDataBinding.safeUnbox(modelMode != null ? modelMode.getValue() : null) == 2;

                if((dirtyFlags & 0xd00L) != 0) {
                    if(modelModeIsRequest) {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x2000000L;
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x1000000L;
                            dirtyFlags |= 0x4000000L;
                    }
                }

                    // Example: mode 2 shows contentLayout, labels the buttons decline and allow
                    // request, and hides the current-location button. Any other value, including a
                    // null mode that safeUnbox turns into 0, gives GONE, the cancel and save
                    // labels, and a visible button.
                    contentLayoutVisibility = (modelModeIsRequest) ? (View.VISIBLE) : (View.GONE);

                    Resources cancelResources = cancel.getResources();
                    cancelText = cancelResources.getString((modelModeIsRequest) ? (R.string.edit_location_decline) : (R.string.edit_location_cancel));

                    Resources saveLocationResources = saveLocation.getResources();
                    saveLocationText = saveLocationResources.getString((modelModeIsRequest) ? (R.string.edit_location_allow_request) : (R.string.edit_location_save));

                    currentLocationButtonVisibility = (modelModeIsRequest) ? (View.GONE) : (View.VISIBLE);
            }
            if ((dirtyFlags & 0xe00L) != 0) {
                    MutableLiveData<Boolean> modelIsLoading = null;
                    if (model != null) {
                        modelIsLoading = model.isLoading();
                    }
                    updateLiveDataRegistration(9, modelIsLoading);

                    // safeUnbox turns a missing loading value into false.
                    boolean modelIsLoadingGetValueBoolean = ViewDataBinding.safeUnbox(modelIsLoading != null ? modelIsLoading.getValue() : null);

                if((dirtyFlags & 0xe00L) != 0) {
                    if(modelIsLoadingGetValueBoolean) {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x400000L;
                    }
                }

                    // While loading, the cancel, save and current-location buttons are disabled
                    // and loadingView is shown; otherwise the reverse holds.
                    notLoading = !modelIsLoadingGetValueBoolean;
                    loadingViewVisibility = (modelIsLoadingGetValueBoolean) ? (View.VISIBLE) : (View.GONE);
            }
        }
        // The persons are read in three steps, each guarded by a branch bit: 0x20000000 (event
        // present) reads the list, 0x8000 (list present) checks its size, and 0x80000 (list not
        // empty) takes the first person's id.
        if ((dirtyFlags & 0x20000000L) != 0) {

                if (modelEventGetValue != null) {
                    modelEventGetValuePersons = modelEventGetValue.getPersons();
                }
                modelEventGetValuePersonsNotNull = modelEventGetValuePersons != null;
        }
        if ((dirtyFlags & 0xc08L) != 0) {

                // True only when both the event and its list are present; outside an event update
                // it is forced to false.
                modelEventGetValuePersonsNotNull = modelEventGetValueNotNull && modelEventGetValuePersonsNotNull;
            if((dirtyFlags & 0xc08L) != 0) {
                if(modelEventGetValuePersonsNotNull) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
        }
        else {
                modelEventGetValuePersonsNotNull = false;
        }
        if ((dirtyFlags & 0x8000L) != 0) {

                if (modelEventGetValue != null) {
                    modelEventGetValuePersons = modelEventGetValue.getPersons();
                }
                // Example: an empty list gives size 0, so NotEmpty is false and bit 0x40000 is
                // chosen instead of 0x80000.
                modelEventGetValuePersonsNotEmpty = (modelEventGetValuePersons != null ? modelEventGetValuePersons.size() : 0) > 0;
        }
        if ((dirtyFlags & 0xc08L) != 0) {

                modelEventGetValuePersonsNotEmpty = modelEventGetValuePersonsNotNull && modelEventGetValuePersonsNotEmpty;
            if((dirtyFlags & 0xc08L) != 0) {
                if(modelEventGetValuePersonsNotEmpty) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
        }
        else {
                modelEventGetValuePersonsNotEmpty = false;
        }
        if ((dirtyFlags & 0x80000L) != 0) {

                // Reads the list again from the event when there is one, then takes the person at
                // index 0; a null person leaves personId null.
                List<Person> persons = modelEventGetValue != null ? modelEventGetValue.getPersons() : modelEventGetValuePersons;
                Person fromListModelEventPersonsN0 = null;
                if (persons != null) {
                    fromListModelEventPersonsN0 = getFromList(persons, 0);
                }

            if(fromListModelEventPersonsN0 != null) {
                    personId = fromListModelEventPersonsN0.getPersonId();
            }
        }
        // the avatar shows the first person of the event, if there is one
        String avatarPersonId = ((dirtyFlags & 0xc08L) != 0 && modelEventGetValuePersonsNotEmpty) ? personId : null;

        // The avatar, event icon and event name are all refreshed from the same event value, and
        // the avatar gets a null id when the event has no persons.
        if ((dirtyFlags & 0xc08L) != 0) {

            BindingAdaptersKt.setAdapter(this.avatar, avatarPersonId, 0);
            BindingAdaptersKt.setLifeEventIcon(this.eventIcon, modelEventGetValue);
            BindingAdaptersKt.setSpan(this.eventName, modelEventGetValue);
        }
        if ((dirtyFlags & 0xe00L) != 0) {

            this.cancel.setEnabled(notLoading);
            this.loadingView.setVisibility(loadingViewVisibility);
            this.currentLocationButton.setEnabled(notLoading);
            this.saveLocation.setEnabled(notLoading);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            TextViewBindingAdapter.setText(this.cancel, cancelText);
            this.contentLayout.setVisibility(contentLayoutVisibility);
            this.currentLocationButton.setVisibility(currentLocationButtonVisibility);
            TextViewBindingAdapter.setText(this.saveLocation, saveLocationText);
        }
        // Listeners are attached only on a full invalidate, because they are final fields and do
        // not depend on the model.
        if ((dirtyFlags & 0x800L) != 0) {

            this.cancel.setOnClickListener(cancelClickListener);
            this.currentLocationButton.setOnClickListener(currentLocationClickListener);
            this.saveLocation.setOnClickListener(saveLocationClickListener);
        }
        if ((dirtyFlags & 0xc84L) != 0) {

            BindingAdaptersKt.setBoldSpan(this.eventText, modelEventDescriptionGetValue, modelPersonNameGetValue);
        }
        // On the map, the origin click listener, the state, the model-based listeners and the home
        // location are each set only when their own data changed.
        if ((dirtyFlags & 0xc10L) != 0) {

            BindingAdaptersKt.setOnMapClickListener(this.map, modelOriginGetValue);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            BindingAdaptersKt.setState(this.map, modelStateGetValue);
        }
        // 0xc00 covers only a new model or a full invalidate, because these calls take the model
        // itself rather than one of its LiveData values.
        if ((dirtyFlags & 0xc00L) != 0) {

            BindingAdaptersKt.setOnMapClickListener(this.map, model);
            BindingAdaptersKt.setLocationListener(this.map, model);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            BindingAdaptersKt.setHomeLocation(this.map, modelLocationGetValue);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            toolBar.setModel(modelToolbarViewModelGetValue);
        }
        // Runs the toolbar's own pending bindings on every pass, even when none of this binding's
        // bits were set.
        executeBindingsOn(toolBar);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // The model is read at click time, and with no model the click does nothing. sourceId
        // matches the ids given to the listeners in the constructor.
        EditLocationViewModel model = mModel;
        boolean modelJavaLangObjectNull = false;

        switch(sourceId) {
            case 2: {
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.saveLocation();
                }
                break;
            }
            case 3: {
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.cancel();
                }
                break;
            }
            case 1: {
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.setCurrentLocation();
                }
                break;
            }
        }
    }
}

/*
 * Connects the settings screen's views to a SettingsViewModel. The model exposes a set of
 * LiveData; this binding observes each one, and a change sets one bit in a dirty mask. The next
 * executeBindings pass reads that mask and refreshes only the views fed by the changed values.
 * setModel and invalidateAll set bits that make every section re-read the model and re-register
 * its observers, and a full rebind also attaches the click, switch and slider listeners. User
 * input returns two ways: the two sliders and the spouse-ancestry switch write straight into the
 * model's LiveData, while the other switches and both buttons call model methods through numbered
 * callbacks. An included toolbar binding receives the model's toolbar view model, the lifecycle
 * owner and each invalidation, and it runs after this binding's own views.
 */
package com.galmeno.thefamilynexus.databinding;

import android.databinding.InverseBindingListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.galmeno.thefamilynexus.R;
import com.galmeno.thefamilynexus.viewModels.SettingsViewModel;
import com.galmeno.thefamilynexus.viewModels.ToolbarTitledViewModel;

/**
 * Implements both callback listener interfaces so the six listener objects built in the
 * constructor all route back into _internalCallbackOnCheckedChanged or _internalCallbackOnClick.
 * Each listener carries a source id, and that id picks the model method to call.
 */
public class ActivitySettingsBindingImpl extends ActivitySettingsBinding implements com.galmeno.thefamilynexus.generated.callback.OnCheckedChangeListener.Listener, com.galmeno.thefamilynexus.generated.callback.OnClickListener.Listener {

    /**
     * Describes the single included layout: the toolbar layout is inflated inside the view at
     * binding slot 1, and its binding is stored at slot 20 of the bindings array.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 52 is the total number of binding slots (indices 0 to 51). The same count goes to
        // mapBindings, and every index cast in the constructor must stay below it.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(52);
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_tittled"},
            new int[] {20},
            new int[] {R.layout.toolbar_tittled});
        // Maps view ids to slots 21 to 51 for views that have an id but no binding expression.
        // mapBindings uses this table to place them in the array, and they are passed to the
        // parent constructor without ever receiving a bound value.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.notify_me, 21);
        sViewsWithIds.put(R.id.notify_me_1_mile, 22);
        sViewsWithIds.put(R.id.notify_me_100_miles, 23);
        sViewsWithIds.put(R.id.mute_distance, 24);
        sViewsWithIds.put(R.id.mute_distance_1_mile, 25);
        sViewsWithIds.put(R.id.mute_distance_100_miles, 26);
        // This id ends in an underscore and is separate from permission_notifications_text at slot
        // 49; each of the two views has its own slot.
        sViewsWithIds.put(R.id.permission_notifications_text_, 27);
        sViewsWithIds.put(R.id.download, 28);
        sViewsWithIds.put(R.id.divider_1, 29);
        sViewsWithIds.put(R.id.current_data, 30);
        sViewsWithIds.put(R.id.generations, 31);
        sViewsWithIds.put(R.id.family_members, 32);
        sViewsWithIds.put(R.id.events, 33);
        sViewsWithIds.put(R.id.places, 34);
        sViewsWithIds.put(R.id.divider_2, 35);
        sViewsWithIds.put(R.id.storage, 36);
        sViewsWithIds.put(R.id.divider_3, 37);
        sViewsWithIds.put(R.id.spouse_ancestors, 38);
        sViewsWithIds.put(R.id.divider_4, 39);
        sViewsWithIds.put(R.id.aditional_family_members, 40);
        sViewsWithIds.put(R.id.extra_generations, 41);
        sViewsWithIds.put(R.id.extra_generations_text, 42);
        sViewsWithIds.put(R.id.extra_generations_completed, 43);
        sViewsWithIds.put(R.id.extra_generations_complement, 44);
        sViewsWithIds.put(R.id.extra_descendants, 45);
        sViewsWithIds.put(R.id.extra_descendants_text, 46);
        sViewsWithIds.put(R.id.extra_descendants_completed, 47);
        sViewsWithIds.put(R.id.extra_descendants_complement, 48);
        sViewsWithIds.put(R.id.permission_notifications_text, 49);
        sViewsWithIds.put(R.id.permission_location_text, 50);
        sViewsWithIds.put(R.id.permission_media_text, 51);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * The ScrollView at slot 0 is the layout root, and the LinearLayout at slot 1 hosts the
     * toolbar include. The parent constructor does not receive either one, so they are kept here
     * only so their tags can be cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // listeners
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback15;
    /**
     * Each callback field wraps this binding with a source id: mCallback15 has id 6, mCallback13
     * id 4, mCallback14 id 5 and mCallback11 id 2, while the click callbacks mCallback12 and
     * mCallback10 have ids 3 and 1. The constructor creates all of them before the first rebind
     * attaches them.
     */
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback13;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback14;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    /**
     * Reverse direction of the mute-distance slider: when the slider's progress changes, the new
     * int is written into model.muteDistance, so the LiveData follows the user's drag. Nothing
     * happens while no model is set or while the model's getter returns null.
     */
    private InverseBindingListener muteDistanceSliderandroidProgressAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.muteDistance.getValue()
            //         is model.muteDistance.setValue((java.lang.Integer) callbackArg_0)
            int callbackArg_0 = muteDistanceSlider.getProgress();
            // localize variables for thread safety
            // model
            SettingsViewModel model = mModel;
            // model.muteDistance != null
            boolean modelMuteDistanceJavaLangObjectNull1 = false;
            // model.muteDistance
            android.arch.lifecycle.MutableLiveData<java.lang.Integer> modelMuteDistance = null;
            // model != null
            boolean modelJavaLangObjectNull = false;



            // The model can be null until setModel is called, and executeBindings also treats a
            // null LiveData from the getter as possible. Both checks must hold before a write is
            // attempted.
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelMuteDistance = model.getMuteDistance();

                modelMuteDistanceJavaLangObjectNull1 = (modelMuteDistance) != (null);
                if (modelMuteDistanceJavaLangObjectNull1) {




                    // setValue notifies every observer, including this binding. That sets bit
                    // 0x200, and the next pass pushes the stored value back into the slider.
                    // MutableLiveData.setValue must be called on the main thread.
                    modelMuteDistance.setValue(((int) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern as the mute listener, applied to the notify-me slider and model.notifyDistance.
     * A write here sets bit 0x2000 through the LiveData observer.
     */
    private InverseBindingListener notifyMeSliderandroidProgressAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.notifyDistance.getValue()
            //         is model.notifyDistance.setValue((java.lang.Integer) callbackArg_0)
            int callbackArg_0 = notifyMeSlider.getProgress();
            // localize variables for thread safety
            // model
            SettingsViewModel model = mModel;
            // model.notifyDistance
            android.arch.lifecycle.MutableLiveData<java.lang.Integer> modelNotifyDistance = null;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.notifyDistance != null
            boolean modelNotifyDistanceJavaLangObjectNull1 = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelNotifyDistance = model.getNotifyDistance();

                modelNotifyDistanceJavaLangObjectNull1 = (modelNotifyDistance) != (null);
                if (modelNotifyDistanceJavaLangObjectNull1) {




                    modelNotifyDistance.setValue(((int) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Reverse direction of the spouse-ancestors switch: its checked state is written to
     * model.showSpouseAncestry. This switch gets no callback into a model method, so this LiveData
     * is its only channel back.
     */
    private InverseBindingListener spouseAncestorsSwitchandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.showSpouseAncestry.getValue()
            //         is model.showSpouseAncestry.setValue((java.lang.Boolean) callbackArg_0)
            boolean callbackArg_0 = spouseAncestorsSwitch.isChecked();
            // localize variables for thread safety
            // model.showSpouseAncestry
            android.arch.lifecycle.MutableLiveData<java.lang.Boolean> modelShowSpouseAncestry = null;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.showSpouseAncestry != null
            boolean modelShowSpouseAncestryJavaLangObjectNull1 = false;
            // model
            SettingsViewModel model = mModel;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelShowSpouseAncestry = model.getShowSpouseAncestry();

                modelShowSpouseAncestryJavaLangObjectNull1 = (modelShowSpouseAncestry) != (null);
                if (modelShowSpouseAncestryJavaLangObjectNull1) {




                    // The resulting LiveData change sets bit 0x2, and the next pass calls
                    // setChecked on the switch with the value just stored.
                    modelShowSpouseAncestry.setValue(((boolean) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * mapBindings walks the inflated view tree and fills a 52-element array using the include and
     * id tables above. The private constructor then casts each slot into its field.
     */
    public ActivitySettingsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 52, sIncludes, sViewsWithIds));
    }
    private ActivitySettingsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 16 passed to the parent is the number of local observable slots. It matches
        // localFieldId 0 to 15 in onFieldChange and the ids given to updateLiveDataRegistration.
        // The view arguments are matched to the parent's parameters by position, so the order of
        // these casts decides which view lands in which field.
        super(bindingComponent, root, 16
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[30]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[35]
            , (android.view.View) bindings[37]
            , (android.view.View) bindings[39]
            , (android.widget.TextView) bindings[28]
            , (android.widget.Button) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ProgressBar) bindings[9]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[12]
            , (android.widget.RadioButton) bindings[45]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[46]
            , (android.widget.RadioButton) bindings[41]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (com.galmeno.thefamilynexus.customComponents.Slider) bindings[3]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (com.galmeno.thefamilynexus.customComponents.Slider) bindings[2]
            , (com.galmeno.thefamilynexus.customComponents.FNSwitch) bindings[18]
            , (android.widget.TextView) bindings[50]
            , (com.galmeno.thefamilynexus.customComponents.FNSwitch) bindings[19]
            , (android.widget.TextView) bindings[51]
            , (com.galmeno.thefamilynexus.customComponents.FNSwitch) bindings[5]
            , (com.galmeno.thefamilynexus.customComponents.FNSwitch) bindings[17]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[38]
            , (com.galmeno.thefamilynexus.customComponents.FNSwitch) bindings[15]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[14]
            , (com.galmeno.thefamilynexus.databinding.ToolbarTittledBinding) bindings[20]
            );
        // mapBindings located each bound view through a tag; once the view has been captured in a
        // field, that tag is cleared.
        this.downloadButton.setTag(null);
        this.downloadMessage.setTag(null);
        this.downloadPercentage.setTag(null);
        this.downloadProgress.setTag(null);
        this.eventsData.setTag(null);
        this.familyMembersData.setTag(null);
        this.generationsData.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.muteDistanceSlider.setTag(null);
        this.notifyMeSlider.setTag(null);
        this.permissionLocationSwitch.setTag(null);
        this.permissionMediaSwitch.setTag(null);
        this.permissionNotificationsSwitch.setTag(null);
        this.permissionNotificationsSwitch1.setTag(null);
        this.placesData.setTag(null);
        this.progressLoader.setTag(null);
        this.setHome.setTag(null);
        this.spouseAncestorsSwitch.setTag(null);
        this.storageData.setTag(null);
        // setRootTag links the root view to this binding so the binding can be looked up from the
        // view.
        setRootTag(root);
        // listeners
        mCallback15 = new com.galmeno.thefamilynexus.generated.callback.OnCheckedChangeListener(this, 6);
        mCallback13 = new com.galmeno.thefamilynexus.generated.callback.OnCheckedChangeListener(this, 4);
        mCallback14 = new com.galmeno.thefamilynexus.generated.callback.OnCheckedChangeListener(this, 5);
        mCallback11 = new com.galmeno.thefamilynexus.generated.callback.OnCheckedChangeListener(this, 2);
        mCallback12 = new com.galmeno.thefamilynexus.generated.callback.OnClickListener(this, 3);
        mCallback10 = new com.galmeno.thefamilynexus.generated.callback.OnClickListener(this, 1);
        // This call must come after the callback fields are assigned, because the first
        // executeBindings attaches mCallback10 to mCallback15 to the views. Running it earlier
        // would attach nulls.
        invalidateAll();
    }

    /**
     * Replaces the whole mask with the full-rebind bit 0x20000 instead of OR-ing it in. No pending
     * change is lost, because 0x20000 is part of every model-reading section mask and of the
     * listener block. Also invalidates the included toolbar and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20000L;
        }
        toolBarCommunity.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any bit is still set in this binding's mask or if the included
     * toolbar has its own. The lock is released before the toolbar is asked.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolBarCommunity.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Variable id 18 is the model. Any other id returns false so the caller can tell this layout
     * has no such variable, and passing a non-SettingsViewModel object for id 18 throws
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id of "model"
        if (18 == variableId) {
            setModel((com.galmeno.thefamilynexus.viewModels.SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The model is stored before bit 0x10000 is set, so the scheduled pass reads the new model.
     * That bit is in every model-reading mask, so all LiveData are fetched again and
     * re-registered. Passing null makes the next pass register null in every slot and write
     * default values: null text, unchecked switches and zero progress.
     */
    @Override
    public void setModel(@Nullable com.galmeno.thefamilynexus.viewModels.SettingsViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        // Tells observers of this binding that variable 18 changed, then schedules the rebind
        // through the parent.
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    /**
     * Forwards the owner to the toolbar binding so its LiveData are observed under the same
     * lifecycle as this binding's.
     */
    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolBarCommunity.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a change from local slot localFieldId to the handler that sets that slot's bit. Slot
     * numbers equal the ids passed to updateLiveDataRegistration in executeBindings, and slot 12
     * is the toolbar binding. A true result makes the parent schedule a rebind; an unknown slot
     * returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelDwnMessage((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelShowSpouseAncestry((android.arch.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeModelPermissionMedia((android.arch.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeModelDwnStatus((android.arch.lifecycle.MutableLiveData<androidx.work.WorkInfo.State>) object, fieldId);
            case 4 :
                return onChangeModelEvents((android.arch.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeModelStorage((android.arch.lifecycle.MutableLiveData<java.lang.Double>) object, fieldId);
            case 6 :
                return onChangeModelPermissionLocation((android.arch.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeModelPermissionNotification((android.arch.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeModelPeople((android.arch.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 9 :
                return onChangeModelMuteDistance((android.arch.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 10 :
                return onChangeModelDwnProgress((android.arch.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 11 :
                return onChangeModelPermissionHistoricalSites((android.arch.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeToolBarCommunity((com.galmeno.thefamilynexus.databinding.ToolbarTittledBinding) object, fieldId);
            case 13 :
                return onChangeModelNotifyDistance((android.arch.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 14 :
                return onChangeModelGenerations((android.arch.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 15 :
                return onChangeModelPlaces((android.arch.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Every handler here reacts only to fieldId 0, the id used when a whole LiveData value
     * changes. Each one sets its own bit under the lock and returns true. Any other fieldId is
     * ignored with false.
     */
    private boolean onChangeModelDwnMessage(android.arch.lifecycle.MutableLiveData<java.lang.String> ModelDwnMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelShowSpouseAncestry(android.arch.lifecycle.MutableLiveData<java.lang.Boolean> ModelShowSpouseAncestry, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPermissionMedia(android.arch.lifecycle.MutableLiveData<java.lang.Boolean> ModelPermissionMedia, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelDwnStatus(android.arch.lifecycle.MutableLiveData<androidx.work.WorkInfo.State> ModelDwnStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelEvents(android.arch.lifecycle.MutableLiveData<java.lang.Integer> ModelEvents, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelStorage(android.arch.lifecycle.MutableLiveData<java.lang.Double> ModelStorage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPermissionLocation(android.arch.lifecycle.MutableLiveData<java.lang.Boolean> ModelPermissionLocation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPermissionNotification(android.arch.lifecycle.MutableLiveData<java.lang.Boolean> ModelPermissionNotification, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPeople(android.arch.lifecycle.MutableLiveData<java.lang.Integer> ModelPeople, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 reaches only the mute-distance section, so an update re-reads that one LiveData
     * and moves only the mute slider.
     */
    private boolean onChangeModelMuteDistance(android.arch.lifecycle.MutableLiveData<java.lang.Integer> ModelMuteDistance, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelDwnProgress(android.arch.lifecycle.MutableLiveData<java.lang.Integer> ModelDwnProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPermissionHistoricalSites(android.arch.lifecycle.MutableLiveData<java.lang.Boolean> ModelPermissionHistoricalSites, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * The toolbar's bit 0x1000 is outside the 0x3efff mask in executeBindings, so a toolbar change
     * reads no model values here. The toolbar refreshes itself through executeBindingsOn at the
     * end of the pass.
     */
    private boolean onChangeToolBarCommunity(com.galmeno.thefamilynexus.databinding.ToolbarTittledBinding ToolBarCommunity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelNotifyDistance(android.arch.lifecycle.MutableLiveData<java.lang.Integer> ModelNotifyDistance, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelGenerations(android.arch.lifecycle.MutableLiveData<java.lang.Integer> ModelGenerations, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPlaces(android.arch.lifecycle.MutableLiveData<java.lang.Integer> ModelPlaces, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * The dirty mask is copied and cleared under the lock, so a change that arrives mid-pass sets
     * fresh bits for the next pass instead of being lost. The pass then runs in two phases. It
     * first reads model values into locals for each dirty section, then writes them to the views,
     * touching a view only when one of its source bits is set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals hold the values used when the model or a LiveData is null: null strings,
        // false, 0, and View.VISIBLE (0) for the visibilities.
        java.lang.String modelDwnMessageGetValue = null;
        androidx.work.WorkInfo.State modelDwnStatusGetValue = null;
        com.galmeno.thefamilynexus.viewModels.SettingsViewModel model = mModel;
        java.lang.String stringValueOfModelEventsGetValue = null;
        int modelDwnProgressGetValue = 0;
        java.lang.Integer modelEventsGetValue = null;
        boolean modelPermissionLocationGetValue = false;
        boolean modelPermissionNotificationGetValue = false;
        boolean modelPermissionMediaGetValue = false;
        int muteDistanceValue = 0;
        int notifyDistanceValue = 0;
        boolean modelPermissionHistoricalSitesGetValue = false;
        boolean modelShowSpouseAncestryGetValue = false;
        java.lang.Integer modelPlacesGetValue = null;
        java.lang.Double modelStorageGetValue = null;
        java.lang.String stringValueOfModelPeopleGetValue = null;
        java.lang.String stringValueOfModelPlacesGetValue = null;
        java.lang.String stringValueOfModelGenerationsGetValue = null;
        int downloadPercentageVisibility = 0;
        java.lang.Integer modelDwnProgressGetValue1 = null;
        ToolbarTitledViewModel modelToolbarViewModel = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> modelDwnMessage = null;
        android.arch.lifecycle.MutableLiveData<androidx.work.WorkInfo.State> modelDwnStatus = null;
        android.arch.lifecycle.MutableLiveData<java.lang.Integer> modelEvents = null;
        android.arch.lifecycle.MutableLiveData<java.lang.Double> modelStorage = null;
        android.arch.lifecycle.MutableLiveData<java.lang.Boolean> modelPermissionLocation = null;
        android.arch.lifecycle.MutableLiveData<java.lang.Boolean> modelPermissionNotification = null;
        android.arch.lifecycle.MutableLiveData<java.lang.Integer> modelPeople = null;
        android.arch.lifecycle.MutableLiveData<java.lang.Integer> modelMuteDistance = null;
        android.arch.lifecycle.MutableLiveData<java.lang.Boolean> modelPermissionMedia = null;
        int progressLoaderVisibility = 0;
        android.arch.lifecycle.MutableLiveData<java.lang.Integer> modelDwnProgress = null;
        java.lang.String downloadProgressText = null;
        java.lang.String storageText = null;
        android.arch.lifecycle.MutableLiveData<java.lang.Boolean> modelPermissionHistoricalSites = null;
        android.arch.lifecycle.MutableLiveData<java.lang.Integer> modelNotifyDistance = null;
        android.arch.lifecycle.MutableLiveData<java.lang.Integer> modelGenerations = null;
        android.arch.lifecycle.MutableLiveData<java.lang.Boolean> modelShowSpouseAncestry = null;
        android.arch.lifecycle.MutableLiveData<java.lang.Integer> modelPlaces = null;
        java.lang.Boolean modelPermissionLocationGetValue1 = null;
        boolean modelDwnStatusEqualsStateSUCCEEDED = false;
        boolean modelDwnStatusRunningOrSucceeded = false;
        java.lang.Boolean modelPermissionNotificationGetValue1 = null;
        boolean modelDwnStatusEqualsStateENQUEUED = false;
        java.lang.Boolean modelPermissionMediaGetValue1 = null;
        java.lang.Integer modelPeopleGetValue = null;
        boolean modelDwnStatusEqualsStateRUNNING = false;
        java.lang.Integer modelMuteDistanceGetValue = null;
        java.lang.Integer modelNotifyDistanceGetValue = null;
        java.lang.Boolean modelShowSpouseAncestryGetValue1 = null;
        java.lang.Integer modelGenerationsGetValue = null;
        java.lang.Boolean modelPermissionHistoricalSitesGetValue1 = null;

        // 0x3efff covers bits 0 to 11 and 13 to 17. Only the toolbar bit 12 is excluded, so a pass
        // triggered by the toolbar alone skips every model read.
        if ((dirtyFlags & 0x3efffL) != 0) {


            // Each section mask is its own bit OR'd with 0x30000, so the section runs when its
            // LiveData changed, when the model was replaced, or on a full rebind. Example: a
            // dwnMessage update sets 0x1; 0x1 & 0x30001 is nonzero, so this section and the
            // downloadMessage write run and the others are skipped.
            if ((dirtyFlags & 0x30001L) != 0) {

                    if (model != null) {
                        // read model.dwnMessage
                        modelDwnMessage = model.getDwnMessage();
                    }
                    // Registration runs even when the LiveData is null, so the LiveData from a
                    // previous model stops feeding slot 0. The slot id here must equal the case
                    // number in onFieldChange.
                    updateLiveDataRegistration(0, modelDwnMessage);


                    if (modelDwnMessage != null) {
                        // read model.dwnMessage.getValue()
                        modelDwnMessageGetValue = modelDwnMessage.getValue();
                    }
            }
            // Boolean sections pass the value through safeUnbox, which turns a null Boolean into
            // false, so a missing value shows the switch unchecked.
            if ((dirtyFlags & 0x30002L) != 0) {

                    if (model != null) {
                        // read model.showSpouseAncestry
                        modelShowSpouseAncestry = model.getShowSpouseAncestry();
                    }
                    updateLiveDataRegistration(1, modelShowSpouseAncestry);


                    if (modelShowSpouseAncestry != null) {
                        // read model.showSpouseAncestry.getValue()
                        modelShowSpouseAncestryGetValue1 = modelShowSpouseAncestry.getValue();
                    }


                    // read safeUnbox(model.showSpouseAncestry.getValue())
                    modelShowSpouseAncestryGetValue = android.databinding.ViewDataBinding.safeUnbox(modelShowSpouseAncestryGetValue1);
            }
            if ((dirtyFlags & 0x30004L) != 0) {

                    if (model != null) {
                        // read model.permissionMedia
                        modelPermissionMedia = model.getPermissionMedia();
                    }
                    updateLiveDataRegistration(2, modelPermissionMedia);


                    if (modelPermissionMedia != null) {
                        // read model.permissionMedia.getValue()
                        modelPermissionMediaGetValue1 = modelPermissionMedia.getValue();
                    }


                    // read safeUnbox(model.permissionMedia.getValue())
                    modelPermissionMediaGetValue = android.databinding.ViewDataBinding.safeUnbox(modelPermissionMediaGetValue1);
            }
            // The download status drives two visibilities. The progress loader is VISIBLE only for
            // ENQUEUED; a null status matches no state and hides it. The ENQUEUED and RUNNING
            // results are also recorded as extra bits in the local dirtyFlags copy, and those bits
            // never reach mDirtyFlags.
            if ((dirtyFlags & 0x30008L) != 0) {

                    if (model != null) {
                        // read model.dwnStatus
                        modelDwnStatus = model.getDwnStatus();
                    }
                    updateLiveDataRegistration(3, modelDwnStatus);


                    if (modelDwnStatus != null) {
                        // read model.dwnStatus.getValue()
                        modelDwnStatusGetValue = modelDwnStatus.getValue();
                    }


                    // read model.dwnStatus.getValue() == androidx.work.State.ENQUEUED
                    modelDwnStatusEqualsStateENQUEUED = (modelDwnStatusGetValue) == (androidx.work.WorkInfo.State.ENQUEUED);
                    // read model.dwnStatus.getValue() == androidx.work.State.RUNNING
                    modelDwnStatusEqualsStateRUNNING = (modelDwnStatusGetValue) == (androidx.work.WorkInfo.State.RUNNING);
                if((dirtyFlags & 0x30008L) != 0) {
                    if(modelDwnStatusEqualsStateENQUEUED) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                // Bit 0x40000 means the status is not RUNNING, and only then is the SUCCEEDED
                // comparison evaluated later in this pass. When the status is RUNNING, bit 0x80000
                // is set and that comparison is skipped.
                if((dirtyFlags & 0x30008L) != 0) {
                    if(modelDwnStatusEqualsStateRUNNING) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                    // read model.dwnStatus.getValue() == androidx.work.State.ENQUEUED ? View.VISIBLE : View.GONE
                    progressLoaderVisibility = ((modelDwnStatusEqualsStateENQUEUED) ? (View.VISIBLE) : (View.GONE));
            }
            // Counts are displayed with Integer.toString. A null count leaves the string null, so
            // the view gets null text rather than 0.
            if ((dirtyFlags & 0x30010L) != 0) {

                    if (model != null) {
                        // read model.events
                        modelEvents = model.getEvents();
                    }
                    updateLiveDataRegistration(4, modelEvents);


                    if (modelEvents != null) {
                        // read model.events.getValue()
                        modelEventsGetValue = modelEvents.getValue();
                    }


                    if (modelEventsGetValue != null) {
                        // read (model.events.getValue()).toString()
                        stringValueOfModelEventsGetValue = (modelEventsGetValue).toString();
                    }
            }
            // The storage Double is passed boxed, and possibly null, as the argument of the
            // settings_total_storage_format string, using the resources of the storageData view.
            if ((dirtyFlags & 0x30020L) != 0) {

                    if (model != null) {
                        // read model.storage
                        modelStorage = model.getStorage();
                    }
                    updateLiveDataRegistration(5, modelStorage);


                    if (modelStorage != null) {
                        // read model.storage.getValue()
                        modelStorageGetValue = modelStorage.getValue();
                    }


                    // read @string/settings_total_storage_format
                    storageText = this.storageData.getResources().getString(R.string.settings_total_storage_format, modelStorageGetValue);
            }
            if ((dirtyFlags & 0x30040L) != 0) {

                    if (model != null) {
                        // read model.permissionLocation
                        modelPermissionLocation = model.getPermissionLocation();
                    }
                    updateLiveDataRegistration(6, modelPermissionLocation);


                    if (modelPermissionLocation != null) {
                        // read model.permissionLocation.getValue()
                        modelPermissionLocationGetValue1 = modelPermissionLocation.getValue();
                    }


                    // read safeUnbox(model.permissionLocation.getValue())
                    modelPermissionLocationGetValue = android.databinding.ViewDataBinding.safeUnbox(modelPermissionLocationGetValue1);
            }
            if ((dirtyFlags & 0x30080L) != 0) {

                    if (model != null) {
                        // read model.permissionNotification
                        modelPermissionNotification = model.getPermissionNotification();
                    }
                    updateLiveDataRegistration(7, modelPermissionNotification);


                    if (modelPermissionNotification != null) {
                        // read model.permissionNotification.getValue()
                        modelPermissionNotificationGetValue1 = modelPermissionNotification.getValue();
                    }


                    // read safeUnbox(model.permissionNotification.getValue())
                    modelPermissionNotificationGetValue = android.databinding.ViewDataBinding.safeUnbox(modelPermissionNotificationGetValue1);
            }
            if ((dirtyFlags & 0x30100L) != 0) {

                    if (model != null) {
                        // read model.people
                        modelPeople = model.getPeople();
                    }
                    updateLiveDataRegistration(8, modelPeople);


                    if (modelPeople != null) {
                        // read model.people.getValue()
                        modelPeopleGetValue = modelPeople.getValue();
                    }


                    if (modelPeopleGetValue != null) {
                        // read (model.people.getValue()).toString()
                        stringValueOfModelPeopleGetValue = (modelPeopleGetValue).toString();
                    }
            }
            // safeUnbox turns a null Integer into 0, so the mute slider moves to 0 when the model
            // or its value is missing.
            if ((dirtyFlags & 0x30200L) != 0) {

                    if (model != null) {
                        // read model.muteDistance
                        modelMuteDistance = model.getMuteDistance();
                    }
                    updateLiveDataRegistration(9, modelMuteDistance);


                    if (modelMuteDistance != null) {
                        // read model.muteDistance.getValue()
                        modelMuteDistanceGetValue = modelMuteDistance.getValue();
                    }


                    // read safeUnbox(model.muteDistance.getValue())
                    muteDistanceValue = android.databinding.ViewDataBinding.safeUnbox(modelMuteDistanceGetValue);
            }
            // One value feeds two views. The progress bar gets the unboxed int, which is 0 when
            // the value is null, while the percentage text formats the boxed Integer, which can be
            // null.
            if ((dirtyFlags & 0x30400L) != 0) {

                    if (model != null) {
                        // read model.dwnProgress
                        modelDwnProgress = model.getDwnProgress();
                    }
                    updateLiveDataRegistration(10, modelDwnProgress);


                    if (modelDwnProgress != null) {
                        // read model.dwnProgress.getValue()
                        modelDwnProgressGetValue1 = modelDwnProgress.getValue();
                    }


                    // read safeUnbox(model.dwnProgress.getValue())
                    modelDwnProgressGetValue = android.databinding.ViewDataBinding.safeUnbox(modelDwnProgressGetValue1);


                    // read @string/settings_download_progress
                    downloadProgressText = this.downloadPercentage.getResources().getString(R.string.settings_download_progress, modelDwnProgressGetValue1);
            }
            if ((dirtyFlags & 0x30800L) != 0) {

                    if (model != null) {
                        // read model.permissionHistoricalSites
                        modelPermissionHistoricalSites = model.getPermissionHistoricalSites();
                    }
                    updateLiveDataRegistration(11, modelPermissionHistoricalSites);


                    if (modelPermissionHistoricalSites != null) {
                        // read model.permissionHistoricalSites.getValue()
                        modelPermissionHistoricalSitesGetValue1 = modelPermissionHistoricalSites.getValue();
                    }


                    // read safeUnbox(model.permissionHistoricalSites.getValue())
                    modelPermissionHistoricalSitesGetValue = android.databinding.ViewDataBinding.safeUnbox(modelPermissionHistoricalSitesGetValue1);
            }
            // The toolbar view model is read only when the model is replaced or on a full rebind.
            // It is not observed, so a different object returned by getToolbarViewModel later is
            // picked up only at one of those points.
            if ((dirtyFlags & 0x30000L) != 0) {


                if (model != null) {
                    // read model.toolbarViewModel
                    modelToolbarViewModel = model.getToolbarViewModel();
                }
            }
            // Notify distance uses registration slot 13, because slot 12 belongs to the toolbar.
            // Its mask 0x32000 follows the same rule of its own bit plus 0x30000.
            if ((dirtyFlags & 0x32000L) != 0) {

                    if (model != null) {
                        // read model.notifyDistance
                        modelNotifyDistance = model.getNotifyDistance();
                    }
                    updateLiveDataRegistration(13, modelNotifyDistance);


                    if (modelNotifyDistance != null) {
                        // read model.notifyDistance.getValue()
                        modelNotifyDistanceGetValue = modelNotifyDistance.getValue();
                    }


                    // read safeUnbox(model.notifyDistance.getValue())
                    notifyDistanceValue = android.databinding.ViewDataBinding.safeUnbox(modelNotifyDistanceGetValue);
            }
            // Generations use slot 14 and mask 0x34000, and like the other counts they are shown
            // as text with null left as null.
            if ((dirtyFlags & 0x34000L) != 0) {

                    if (model != null) {
                        // read model.generations
                        modelGenerations = model.getGenerations();
                    }
                    updateLiveDataRegistration(14, modelGenerations);


                    if (modelGenerations != null) {
                        // read model.generations.getValue()
                        modelGenerationsGetValue = modelGenerations.getValue();
                    }


                    if (modelGenerationsGetValue != null) {
                        // read (model.generations.getValue()).toString()
                        stringValueOfModelGenerationsGetValue = (modelGenerationsGetValue).toString();
                    }
            }
            // Places use slot 15, the last of the 16 slots declared to the parent constructor.
            if ((dirtyFlags & 0x38000L) != 0) {

                    if (model != null) {
                        // read model.places
                        modelPlaces = model.getPlaces();
                    }
                    updateLiveDataRegistration(15, modelPlaces);


                    if (modelPlaces != null) {
                        // read model.places.getValue()
                        modelPlacesGetValue = modelPlaces.getValue();
                    }


                    if (modelPlacesGetValue != null) {
                        // read (model.places.getValue()).toString()
                        stringValueOfModelPlacesGetValue = (modelPlacesGetValue).toString();
                    }
            }
        }

        // Runs only when the RUNNING test failed earlier in this pass. Example: for SUCCEEDED,
        // ENQUEUED and RUNNING are both false, so 0x40000 is set and this comparison gives true.
        // For RUNNING, 0x80000 is set instead and this stays false, but RUNNING alone already
        // makes the percentage visible.
        if ((dirtyFlags & 0x40000L) != 0) {

                // read model.dwnStatus.getValue() == androidx.work.State.SUCCEEDED
                modelDwnStatusEqualsStateSUCCEEDED = (modelDwnStatusGetValue) == (androidx.work.WorkInfo.State.SUCCEEDED);
        }
        // The percentage text is VISIBLE for RUNNING or SUCCEEDED and GONE for every other state,
        // including null and ENQUEUED. Example: status FAILED gives RUNNING false and SUCCEEDED
        // false, so the text is GONE.
        if ((dirtyFlags & 0x30008L) != 0) {

                // read model.dwnStatus.getValue() == androidx.work.State.RUNNING ? true : model.dwnStatus.getValue() == androidx.work.State.SUCCEEDED
                modelDwnStatusRunningOrSucceeded = ((modelDwnStatusEqualsStateRUNNING) ? (true) : (modelDwnStatusEqualsStateSUCCEEDED));
            if((dirtyFlags & 0x30008L) != 0) {
                if(modelDwnStatusRunningOrSucceeded) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
                // read (model.dwnStatus.getValue() == RUNNING or SUCCEEDED) ? View.VISIBLE : View.GONE
                downloadPercentageVisibility = ((modelDwnStatusRunningOrSucceeded) ? (View.VISIBLE) : (View.GONE));
        }
        // Listeners are attached only when 0x20000 is set, which happens through invalidateAll.
        // setModel does not reattach them, and each callback reads mModel at the moment it fires.
        if ((dirtyFlags & 0x20000L) != 0) {

            this.downloadButton.setOnClickListener(mCallback12);
            // The three one-way seek bar hooks are passed as null, and the inverse listener is
            // passed last. Slider movement therefore only writes back into model.muteDistance.
            android.databinding.adapters.SeekBarBindingAdapter.setOnSeekBarChangeListener(this.muteDistanceSlider, (android.databinding.adapters.SeekBarBindingAdapter.OnStartTrackingTouch)null, (android.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch)null, (android.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged)null, muteDistanceSliderandroidProgressAttrChanged);
            android.databinding.adapters.SeekBarBindingAdapter.setOnSeekBarChangeListener(this.notifyMeSlider, (android.databinding.adapters.SeekBarBindingAdapter.OnStartTrackingTouch)null, (android.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch)null, (android.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged)null, notifyMeSliderandroidProgressAttrChanged);
            // The location and media switches get one-way callbacks (source ids 5 and 6) and no
            // inverse listener. Their checked state reaches the model only through the request
            // methods.
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.permissionLocationSwitch, mCallback14, (android.databinding.InverseBindingListener)null);
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.permissionMediaSwitch, mCallback15, (android.databinding.InverseBindingListener)null);
            // permissionNotificationsSwitch uses source id 2, which calls
            // requestHistoricalSitesNotifications, and below it shows
            // model.permissionHistoricalSites. permissionNotificationsSwitch1 uses id 4 and shows
            // model.permissionNotification.
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.permissionNotificationsSwitch, mCallback11, (android.databinding.InverseBindingListener)null);
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.permissionNotificationsSwitch1, mCallback13, (android.databinding.InverseBindingListener)null);
            this.setHome.setOnClickListener(mCallback10);
            // The spouse-ancestors switch is bound with only the inverse listener and no
            // checked-change callback.
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.spouseAncestorsSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, spouseAncestorsSwitchandroidCheckedAttrChanged);
        }
        // Write phase: each view update repeats the mask of the section that computed its value,
        // so a local still holding its starting value is never written.
        if ((dirtyFlags & 0x30001L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.downloadMessage, modelDwnMessageGetValue);
        }
        if ((dirtyFlags & 0x30400L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.downloadPercentage, downloadProgressText);
            this.downloadProgress.setProgress(modelDwnProgressGetValue);
        }
        // downloadPercentage gets its text from the dwnProgress section (bit 0x400) and its
        // visibility from the dwnStatus section (bit 0x8). Either one can update without the
        // other.
        if ((dirtyFlags & 0x30008L) != 0) {

            this.downloadPercentage.setVisibility(downloadPercentageVisibility);
            this.progressLoader.setVisibility(progressLoaderVisibility);
        }
        if ((dirtyFlags & 0x30010L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.eventsData, stringValueOfModelEventsGetValue);
        }
        if ((dirtyFlags & 0x30100L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.familyMembersData, stringValueOfModelPeopleGetValue);
        }
        if ((dirtyFlags & 0x34000L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.generationsData, stringValueOfModelGenerationsGetValue);
        }
        // muteDistanceValue is 0 when the model or its LiveData value is null, because of
        // safeUnbox in the read phase.
        if ((dirtyFlags & 0x30200L) != 0) {

            android.databinding.adapters.SeekBarBindingAdapter.setProgress(this.muteDistanceSlider, muteDistanceValue);
        }
        if ((dirtyFlags & 0x32000L) != 0) {

            android.databinding.adapters.SeekBarBindingAdapter.setProgress(this.notifyMeSlider, notifyDistanceValue);
        }
        if ((dirtyFlags & 0x30040L) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.permissionLocationSwitch, modelPermissionLocationGetValue);
        }
        if ((dirtyFlags & 0x30004L) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.permissionMediaSwitch, modelPermissionMediaGetValue);
        }
        // The historical-sites value drives permissionNotificationsSwitch, the same view whose
        // callback calls requestHistoricalSitesNotifications.
        if ((dirtyFlags & 0x30800L) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.permissionNotificationsSwitch, modelPermissionHistoricalSitesGetValue);
        }
        if ((dirtyFlags & 0x30080L) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.permissionNotificationsSwitch1, modelPermissionNotificationGetValue);
        }
        if ((dirtyFlags & 0x38000L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.placesData, stringValueOfModelPlacesGetValue);
        }
        if ((dirtyFlags & 0x30002L) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.spouseAncestorsSwitch, modelShowSpouseAncestryGetValue);
        }
        if ((dirtyFlags & 0x30020L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.storageData, storageText);
        }
        // Hands the toolbar its own view model; null is passed when this binding's model is null.
        if ((dirtyFlags & 0x30000L) != 0) {

            this.toolBarCommunity.setModel(modelToolbarViewModel);
        }
        // Runs the included toolbar's pending bindings after this binding's views, so the toolbar
        // sees the view model set just above.
        executeBindingsOn(toolBarCommunity);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // model
        com.galmeno.thefamilynexus.viewModels.SettingsViewModel model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;



        // Each source id maps to one model method, which receives the switch and its new checked
        // state. The model is read once into a local, so a setModel on another thread cannot swap
        // it between the null check and the call. With no model set, the event is dropped.
        switch(sourceId) {
            // Id 2 comes from permissionNotificationsSwitch.
            case 2: {
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {

                        model.requestHistoricalSitesNotifications(callbackArg_0, callbackArg_1);
                }
                break;
            }
            // Id 4 comes from permissionNotificationsSwitch1.
            case 4: {
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {

                        model.requestPermissionNotifications(callbackArg_0, callbackArg_1);
                }
                break;
            }
            // Id 5 comes from permissionLocationSwitch.
            case 5: {
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {

                        model.requestPermissionLocation(callbackArg_0, callbackArg_1);
                }
                break;
            }
            // Id 6 comes from permissionMediaSwitch.
            case 6: {
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {

                        model.requestPermissionMedia(callbackArg_0, callbackArg_1);
                }
                break;
            }
        }
    }
    /**
     * Click callbacks: id 1 from setHome calls goToSetHome, and id 3 from downloadButton calls
     * unlockMoreFamilyMembers with the clicked view. As with the switches, the model is read once
     * into a local and a null model drops the click.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        com.galmeno.thefamilynexus.viewModels.SettingsViewModel model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;



        switch(sourceId) {
            // Id 1 comes from the setHome view and passes no arguments to the model.
            case 1: {
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {

                        model.goToSetHome();
                }
                break;
            }
            // Id 3 comes from downloadButton, and the clicked view is passed through to the model.
            case 3: {
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {

                        model.unlockMoreFamilyMembers(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.dwnMessage
        flag 1 (0x2L): model.showSpouseAncestry
        flag 2 (0x4L): model.permissionMedia
        flag 3 (0x8L): model.dwnStatus
        flag 4 (0x10L): model.events
        flag 5 (0x20L): model.storage
        flag 6 (0x40L): model.permissionLocation
        flag 7 (0x80L): model.permissionNotification
        flag 8 (0x100L): model.people
        flag 9 (0x200L): model.muteDistance
        flag 10 (0x400L): model.dwnProgress
        flag 11 (0x800L): model.permissionHistoricalSites
        flag 12 (0x1000L): toolBarCommunity
        flag 13 (0x2000L): model.notifyDistance
        flag 14 (0x4000L): model.generations
        flag 15 (0x8000L): model.places
        flag 16 (0x10000L): model
        flag 17 (0x20000L): full rebind (listeners)
        flag 18 (0x40000L): model.dwnStatus.getValue() == androidx.work.State.RUNNING is false
        flag 19 (0x80000L): model.dwnStatus.getValue() == androidx.work.State.RUNNING is true
        flag 20 (0x100000L): model.dwnStatus.getValue() is neither RUNNING nor SUCCEEDED
        flag 21 (0x200000L): model.dwnStatus.getValue() is RUNNING or SUCCEEDED
        flag 22 (0x400000L): model.dwnStatus.getValue() == androidx.work.State.ENQUEUED is false
        flag 23 (0x800000L): model.dwnStatus.getValue() == androidx.work.State.ENQUEUED is true
    flag mapping end*/
}

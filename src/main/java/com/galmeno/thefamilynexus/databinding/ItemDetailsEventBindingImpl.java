/*
 * Fills one life-event row from a LifeEventWrapper: the event type's name and icon, the date text,
 * the first place's name and pin, the spouse's name and avatar, and an info icon for events with
 * multiple facts. Text colors and the background are green or red depending on whether the event
 * is highlighted. setModel and setCallback set dirty bits and schedule a rebind. executeBindings
 * then copies the bits under the lock, reads the model once and writes every view in one batch.
 * Three click listeners, created in the constructor, route back by source id into
 * _internalCallbackOnClick, which forwards each click to the callback held at that moment.
 */
package com.galmeno.thefamilynexus.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import com.galmeno.thefamilynexus.R;
import com.galmeno.thefamilynexus.adapters.BindingAdaptersKt;
import com.galmeno.thefamilynexus.adapters.PersonalDetailsLifeEventsAdapter;
import com.galmeno.thefamilynexus.database.data.tables.LifeEvent;
import com.galmeno.thefamilynexus.database.data.tables.Person;
import com.galmeno.thefamilynexus.database.data.tables.Place;
import com.galmeno.thefamilynexus.database.wrappers.LifeEventWrapper;
import com.galmeno.thefamilynexus.generated.callback.OnClickListener;
import com.galmeno.thefamilynexus.utilities.RelationshipUtils;

import java.util.Date;
import java.util.List;

public class ItemDetailsEventBindingImpl extends ItemDetailsEventBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Each listener field wraps this object with a fixed source id (mCallback57 uses 1,
     * mCallback58 uses 2, mCallback59 uses 3), so a single dispatcher serves all three clickable
     * views.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback59;
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback57;
    @Nullable
    private final android.view.View.OnClickListener mCallback58;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces that with 0x4 before any
     * pass runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemDetailsEventBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten tagged views are mapped, and index 0 is the ConstraintLayout root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ItemDetailsEventBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array indices must follow the superclass parameter order: index 3 is eventDate, 1 is
        // eventIcon, 2 is eventType, 7 is spouseContainer, 9 is spouseName, and so on.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[3]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.ImageView) bindings[8]
                , (LinearLayout) bindings[7]
                , (android.widget.TextView) bindings[9]
        );
        this.eventDate.setTag(null);
        this.eventIcon.setTag(null);
        this.eventType.setTag(null);
        this.infoIcon.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.placeIcon.setTag(null);
        this.placeName.setTag(null);
        this.spouseAvatar.setTag(null);
        this.spouseContainer.setTag(null);
        this.spouseName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback59 = new OnClickListener(this, 3);
        mCallback57 = new OnClickListener(this, 1);
        mCallback58 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 marks a full rebind; it is the only bit that reattaches the listeners and the
            // spouse-name span.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 38 selects the callback and 18 the model; any other id returns false.
        if (38 == variableId) {
            setCallback((PersonalDetailsLifeEventsAdapter.EventDetailListener) variable);
        } else if (18 == variableId) {
            setModel((LifeEventWrapper) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCallback(@Nullable PersonalDetailsLifeEventsAdapter.EventDetailListener Callback) {
        this.mCallback = Callback;
        synchronized (this) {
            // A callback-only change (0x1) lies outside the 0x6 and 0x4 masks, so no view is
            // rewritten; clicks still see the new callback because the dispatcher reads mCallback
            // when the click happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public void setModel(@Nullable LifeEventWrapper Model) {
        this.mModel = Model;
        synchronized (this) {
            // 0x2 together with the full-rebind bit 0x4 forms the 0x6 mask that recomputes every
            // model-driven value.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LifeEventWrapper model = mModel;
        int modelType;
        Date modelDate;
        boolean modelHighlighted;
        Person modelRelatedPerson;
        List<Place> modelPlaces;
        boolean modelDateNull;
        boolean modelRelatedPersonNull;
        boolean modelPlacesNotNull;
        Boolean modelLifeEventMultipleFacts;
        boolean modelLifeEventMultipleFactsNotNull;
        int eventDateTextColor;
        int eventTypeTextColor;
        int eventTypeNameResource;
        Drawable rootBackground;
        int spouseContainerVisibility;
        // Bits 0x1 (callback), 0x2 (model) and 0x4 (full rebind) mark what changed; the higher bits
        // record which branch of each conditional expression has to be evaluated further down.
        if ((dirtyFlags & 0x6L) != 0) {
            LifeEvent modelLifeEvent;
            // A null model yields type 0 and not highlighted, with everything else null, so the
            // row shows the red styling with no date, no place and the spouse hidden.
            if (model != null) {
                // read model.type
                modelType = model.getType();
                // read model.date
                modelDate = model.getDate();
                // read model.lifeEvent
                modelLifeEvent = model.getLifeEvent();
                // read model.highlighted
                modelHighlighted = model.getHighlighted();
                // read model.relatedPerson
                modelRelatedPerson = model.getRelatedPerson();
                // read model.places
                modelPlaces = model.getPlaces();
            } else {
                modelPlaces = null;
                modelDate = null;
                modelLifeEvent = null;
                modelRelatedPerson = null;
                modelType = 0;
                modelHighlighted = false;
            }
            if ((dirtyFlags & 0x400000L) != 0) {
                if (modelHighlighted) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (modelHighlighted) {
                    // Highlighted rows set the bits for the green colors, icon and background; the
                    // other rows set the bits for the red counterparts.
                    dirtyFlags = dirtyFlags | 0x1000L | 0x4000L | 0x10000L | 0x10000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x800L | 0x2000L | 0x8000L | 0x8000000L;
                }
            }

            // read RelationshipUtils.nameResourceFor(model.type)
            eventTypeNameResource = RelationshipUtils.nameResourceFor(modelType);
            // read model.date == null
            modelDateNull = modelDate == null;
            // For example, highlighted true gives colorGreenishTeal for the date and type text and
            // the thin green border background, and false gives colorFadedRedTwo and the red
            // border.
            eventDateTextColor = modelHighlighted ? getColorFromResource(eventDate, R.color.colorGreenishTeal)
                    : getColorFromResource(eventDate, R.color.colorFadedRedTwo);
            eventTypeTextColor = modelHighlighted ? getColorFromResource(eventType, R.color.colorGreenishTeal)
                    : getColorFromResource(eventType, R.color.colorFadedRedTwo);
            rootBackground = modelHighlighted ? getDrawableFromResource(mboundView0, R.drawable.shape_rounded_corners_green_thin)
                    : getDrawableFromResource(mboundView0, R.drawable.shape_rounded_corners_red_thin);
            // read model.relatedPerson == null
            modelRelatedPersonNull = modelRelatedPerson == null;
            // read model.places != null
            modelPlacesNotNull = modelPlaces != null;
            if ((dirtyFlags & 0x6L) != 0) {
                if (modelDateNull) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (modelRelatedPersonNull) {
                    dirtyFlags = dirtyFlags | 0x40L | 0x400L | 0x4000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x20L | 0x200L | 0x2000000L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (modelPlacesNotNull) {
                    dirtyFlags |= 0x40000000L;
                } else {
                    dirtyFlags |= 0x20000000L;
                }
            }
            if (modelLifeEvent != null) {
                // read model.lifeEvent.multipleFacts
                modelLifeEventMultipleFacts = modelLifeEvent.getMultipleFacts();
            } else {
                modelLifeEventMultipleFacts = null;
            }
            // The spouse block is hidden entirely when the event has no related person.
            spouseContainerVisibility = modelRelatedPersonNull ? View.GONE : View.VISIBLE;
            modelLifeEventMultipleFactsNotNull = modelLifeEventMultipleFacts != null;
            if ((dirtyFlags & 0x6L) != 0) {
                if (modelLifeEventMultipleFactsNotNull) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
        } else {
            modelPlaces = null;
            rootBackground = null;
            modelDate = null;
            modelLifeEventMultipleFacts = null;
            modelRelatedPerson = null;
            modelType = 0;
            spouseContainerVisibility = 0;
            modelRelatedPersonNull = false;
            eventDateTextColor = 0;
            modelPlacesNotNull = false;
            modelHighlighted = false;
            modelDateNull = false;
            modelLifeEventMultipleFactsNotNull = false;
            eventTypeNameResource = 0;
            eventTypeTextColor = 0;
        }

        int infoIconVisibility;
        if ((dirtyFlags & 0x6L) != 0) {
            // read safeUnbox(model.lifeEvent.multipleFacts != null ? model.lifeEvent.multipleFacts : false)
            boolean multipleFacts = ViewDataBinding.safeUnbox(Boolean.valueOf(modelLifeEventMultipleFactsNotNull
                    ? modelLifeEventMultipleFacts.booleanValue() : false));
            if ((dirtyFlags & 0x6L) != 0) {
                if (multipleFacts) {
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
            }
            // Only Boolean.TRUE shows the info icon; a null lifeEvent, a null multipleFacts or
            // false all hide it.
            infoIconVisibility = multipleFacts ? View.VISIBLE : View.GONE;
        } else {
            infoIconVisibility = 0;
        }

        // Each value below is computed only when its branch bit was set above; relatedPersonId,
        // for example, needs 0x200, which is set only for a non-null related person.
        String relatedPersonId = (dirtyFlags & 0x200L) != 0 && modelRelatedPerson != null
                ? modelRelatedPerson.getPersonId() : null;
        // 0x8000000 is the non-highlighted branch, so this is the default icon; the green icon
        // computed under 0x10000000 replaces it for highlighted rows further down.
        int eventIconResource = (dirtyFlags & 0x8000000L) != 0 ? RelationshipUtils.imageResourceFor(modelType) : 0;
        // Example: places of size 2 with the not-null bit 0x40000000 set gives true; an empty list
        // gives false.
        boolean modelPlacesNotEmpty = (dirtyFlags & 0x40000000L) != 0
                && (modelPlaces != null ? modelPlaces.size() : 0) > 0;
        // The Date is passed as the format argument of details_event_date.
        String eventDateText = (dirtyFlags & 0x20000L) != 0
                ? eventDate.getResources().getString(R.string.details_event_date, modelDate) : null;
        String relatedPersonName = (dirtyFlags & 0x2000000L) != 0 && modelRelatedPerson != null
                ? modelRelatedPerson.getName() : null;
        int eventIconGreenResource = (dirtyFlags & 0x10000000L) != 0
                ? RelationshipUtils.imageResourceForGreen(modelType) : 0;
        // Values whose guard failed are forced back to defaults here; a null date, for instance,
        // leaves eventDateText null.
        if ((dirtyFlags & 0x6L) != 0) {
            if (modelRelatedPersonNull) {
                relatedPersonId = null;
            }
            if (modelDateNull) {
                eventDateText = null;
            }
            if (modelRelatedPersonNull) {
                relatedPersonName = null;
            }
            if (modelHighlighted) {
                eventIconResource = eventIconGreenResource;
            }
            if (!modelPlacesNotNull) {
                modelPlacesNotEmpty = false;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (modelPlacesNotEmpty) {
                    // A non-empty place list sets 0x100000 and 0x100000000, which unlock reading
                    // the first place's name and latitude below.
                    dirtyFlags = dirtyFlags | 0x100000L | 0x100000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x80000L | 0x80000000L;
                }
            }
        } else {
            relatedPersonId = null;
            eventDateText = null;
            relatedPersonName = null;
            eventIconResource = 0;
            modelPlacesNotEmpty = false;
        }

        boolean placeHasLocation;
        boolean firstPlaceHasLatitude;
        String firstPlaceName;
        // The mask combines those two bits, so the first place is read only when the list has at
        // least one entry.
        if ((dirtyFlags & 0x100100000L) != 0) {
            Place firstPlace;
            placeHasLocation = false;
            if (modelPlaces != null) {
                // read model.places[0]
                firstPlace = getFromList(modelPlaces, 0);
            } else {
                firstPlace = null;
            }
            // A place counts as located when its latitude is non-null; for example, places [p]
            // with a latitude on p makes placeHasLocation true.
            firstPlaceHasLatitude = (dirtyFlags & 0x100000000L) != 0
                    && (firstPlace != null ? firstPlace.getLatitude() : null) != null;
            firstPlaceName = (dirtyFlags & 0x100000L) != 0 && firstPlace != null ? firstPlace.getPlaceName() : null;
        } else {
            placeHasLocation = false;
            firstPlaceName = null;
            firstPlaceHasLatitude = false;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            if (!modelPlacesNotEmpty) {
                firstPlaceName = null;
            }
            if (modelPlacesNotEmpty) {
                placeHasLocation = firstPlaceHasLatitude;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                // 0x400000 selects the enabled pin, which is then chosen by highlight state.
                if (placeHasLocation) {
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
            }
        } else {
            firstPlaceName = null;
        }

        Drawable placeIconEnabledDrawable;
        if ((dirtyFlags & 0x400000L) != 0) {
            placeIconEnabledDrawable = modelHighlighted ? getDrawableFromResource(placeIcon, R.drawable.ic_small_pin_green)
                    : getDrawableFromResource(placeIcon, R.drawable.ic_small_pin);
        } else {
            placeIconEnabledDrawable = null;
        }
        // Without a location the pin is always the disabled drawable, whatever the highlight
        // state; with a location it is green if highlighted and plain otherwise.
        Drawable placeIconDrawable = (dirtyFlags & 0x6L) != 0
                ? placeHasLocation ? placeIconEnabledDrawable
                : getDrawableFromResource(placeIcon, R.drawable.ic_small_pin_disabled) : null;
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            this.eventDate.setTextColor(eventDateTextColor);
            // The date text and every other model-derived value are applied together only when 0x2
            // or 0x4 was set.
            BindingAdaptersKt.setSpan(this.eventDate, eventDateText);
            this.eventIcon.setImageResource(eventIconResource);
            this.eventType.setTextColor(eventTypeTextColor);
            this.eventType.setText(eventTypeNameResource);
            this.infoIcon.setVisibility(infoIconVisibility);
            ViewBindingAdapter.setBackground(this.mboundView0, rootBackground);
            ImageViewBindingAdapter.setImageDrawable(this.placeIcon, placeIconDrawable);
            TextViewBindingAdapter.setText(this.placeName, firstPlaceName);
            BindingAdaptersKt.setAdapter(this.spouseAvatar, relatedPersonId, 10);
            this.spouseContainer.setVisibility(spouseContainerVisibility);
            TextViewBindingAdapter.setText(this.spouseName, relatedPersonName);
        }
        // These settings do not depend on the model, so they are applied only on a full rebind,
        // once after construction unless invalidateAll runs again.
        if ((dirtyFlags & 0x4L) != 0) {

            this.infoIcon.setOnClickListener(mCallback58);
            this.mboundView0.setOnClickListener(mCallback57);
            this.spouseContainer.setOnClickListener(mCallback59);
            BindingAdaptersKt.setSpan(this.spouseName, true);
        }
    }

    /**
     * The model and callback are copied to locals first, so a concurrent setter cannot swap them
     * between the null check and the call.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model != null
        boolean modelJavaLangObjectNull = false;
        // callback != null
        boolean callbackJavaLangObjectNull = false;
        // model
        com.galmeno.thefamilynexus.database.wrappers.LifeEventWrapper model = mModel;
        // callback
        com.galmeno.thefamilynexus.adapters.PersonalDetailsLifeEventsAdapter.EventDetailListener callback = mCallback;


        switch (sourceId) {
            case 1: {

                callbackJavaLangObjectNull = (callback) != (null);
                // A click made while no callback is set is ignored.
                if (callbackJavaLangObjectNull) {
                    // callback.onEventClick(model)
                    callback.onEventClick(model);
                }
                break;
            }
            case 2: {

                callbackJavaLangObjectNull = (callback) != (null);

                if (callbackJavaLangObjectNull) {
                    // callback.onInfoClickedFrom(callbackArg_0)
                    callback.onInfoClickedFrom(callbackArg_0);
                }
                break;
            }
            case 3: {

                callbackJavaLangObjectNull = (callback) != (null);

                modelJavaLangObjectNull = (model) != (null);
                // A spouse click needs both a callback and a model, and it passes on the model's
                // related person as the model holds it.
                if (callbackJavaLangObjectNull) {

                    if (modelJavaLangObjectNull) {
                        // callback.onPersonClick(model.getRelatedPerson())
                        callback.onPersonClick(model.getRelatedPerson());
                    }
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never trigger a rebind.
        return false;
    }
}

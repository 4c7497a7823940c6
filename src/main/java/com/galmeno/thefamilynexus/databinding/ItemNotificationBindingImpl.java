/*
 * Binds a notification row. From the NotificationJoin it takes the first notification type for an
 * icon, a relative publish time, and a background colour that depends on whether the notification
 * was opened. From the LifeEventWrapper it takes a type code and shows the matching image and name
 * resources from RelationshipUtils. The distance and subtitle strings go straight into their text
 * views. Each of the four setters sets its own bit in mDirtyFlags and requests a rebind, and
 * executeBindings updates only the view groups whose bits are set. invalidateAll sets 0x10, which
 * every group's mask includes, so the constructor's call makes the first pass fill all views.
 */
package com.galmeno.thefamilynexus.databinding;

import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.view.View;

import com.galmeno.thefamilynexus.R;
import com.galmeno.thefamilynexus.adapters.BindingAdaptersKt;
import com.galmeno.thefamilynexus.data.NotificationJoin;
import com.galmeno.thefamilynexus.database.data.tables.Notification;
import com.galmeno.thefamilynexus.database.data.tables.NotificationType;
import com.galmeno.thefamilynexus.database.wrappers.LifeEventWrapper;
import com.galmeno.thefamilynexus.utilities.RelationshipUtils;
import com.galmeno.thefamilynexus.utilities.TimeUtils;

import java.util.List;

public class ItemNotificationBindingImpl extends ItemNotificationBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public ItemNotificationBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns seven slots: the root layout at 0, then the two images and four
        // texts at 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemNotificationBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.imageView6.setTag(null);
        this.imageView7.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView13.setTag(null);
        this.textView14.setTag(null);
        this.textView15.setTag(null);
        this.textView16.setTag(null);
        setRootTag(root);
        // The first pass must run every update block, and the single 0x10 bit guarantees that.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because the 0x10 bit alone already selects every block,
                // so older bits add nothing.
                mDirtyFlags = 0x10L;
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
        if (16 == variableId) {
            setNotification((com.galmeno.thefamilynexus.data.NotificationJoin) variable);
        }
        else if (28 == variableId) {
            setLifeEventWrapper((com.galmeno.thefamilynexus.database.wrappers.LifeEventWrapper) variable);
        }
        else if (5 == variableId) {
            setDistance((android.text.SpannableString) variable);
        }
        else if (36 == variableId) {
            setSubtitle((android.text.SpannableString) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNotification(@Nullable com.galmeno.thefamilynexus.data.NotificationJoin Notification) {
        this.mNotification = Notification;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setLifeEventWrapper(@Nullable com.galmeno.thefamilynexus.database.wrappers.LifeEventWrapper LifeEventWrapper) {
        this.mLifeEventWrapper = LifeEventWrapper;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setDistance(@Nullable android.text.SpannableString Distance) {
        this.mDistance = Distance;
        synchronized(this) {
            // Only bit 0x4 is set, so the next pass touches textView15 alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable android.text.SpannableString Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(36);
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
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock lets a setter that runs during this pass queue
            // its bit for the next pass instead of losing it.
            mDirtyFlags = 0;
        }
        NotificationJoin notification = mNotification;
        LifeEventWrapper type = mLifeEventWrapper;
        String timeAgo = null;
        int notificationNotificationOpenedColorWhiteColorThinGrey = 0;
        int RelationshipUtilsNameResourceForType = 0;
        NotificationType notificationType = null;
        SpannableString distance = mDistance;
        SpannableString subtitle = mSubtitle;
        boolean notificationNotificationOpened = false;
        String notificationNotificationPublishDate = null;
        List<NotificationType> notificationNotificationType = null;
        int RelationshipUtilsImageResourceForType = 0;
        Notification notificationNotification = null;
        int type1 = 0;

        // Bit 0x11 means the NotificationJoin changed or everything is invalidated.
        if ((dirtyFlags & 0x11L) != 0) {
                if (notification != null) {
                    // read notification.notification
                    notificationNotification = notification.getNotification();
                    // read notification.notificationType
                    notificationNotificationType = notification.getNotificationType();
                }
                if (notificationNotification != null) {
                    notificationNotificationOpened = notificationNotification.getOpened();
                    notificationNotificationPublishDate = notificationNotification.getPublishDate();
                }
            if (notificationNotificationType != null) {
                notificationType = getFromList(notificationNotificationType, 0);
            }
                // getTimeAgo is called even when there is no notification or publish date, in
                // which case it receives null.
                timeAgo = TimeUtils.getTimeAgo(notificationNotificationPublishDate, getRoot().getContext());
            if(notificationNotificationOpened) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
            // opened notifications get a white background, unread ones a grey one
            notificationNotificationOpenedColorWhiteColorThinGrey = getColorFromResource(this.mboundView0,
                    notificationNotificationOpened ? R.color.colorWhite : R.color.colorThinGrey);
        }
        // Bit 0x12 means the LifeEventWrapper changed or everything is invalidated. With no
        // wrapper, type1 stays 0 and that 0 is still passed to RelationshipUtils.
        if ((dirtyFlags & 0x12L) != 0) {

            if(type != null) {
                // read type.type
                type1 = type.getType();
            }

                RelationshipUtilsNameResourceForType = RelationshipUtils.nameResourceFor(type1);
                RelationshipUtilsImageResourceForType = RelationshipUtils.imageResourceFor(type1);
        }

        if ((dirtyFlags & 0x11L) != 0) {
            BindingAdaptersKt.setNotificationIcon(this.imageView6, notificationType);
            // The colour int chosen from the opened flag becomes a drawable for the row
            // background. Marking a notification opened only changes the colour after a new
            // setNotification call triggers a pass.
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(notificationNotificationOpenedColorWhiteColorThinGrey));
            TextViewBindingAdapter.setText(this.textView16, timeAgo);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // Both calls take resource ids, so the image and the text are loaded from resources
            // rather than set as values.
            this.imageView7.setImageResource(RelationshipUtilsImageResourceForType);
            this.textView14.setText(RelationshipUtilsNameResourceForType);
        }
        // Example: setSubtitle alone leaves dirtyFlags at 0x8. Mask 0x18 matches here, so only
        // textView13 changes, while the 0x11, 0x12 and 0x14 blocks are skipped.
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.textView13, subtitle);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.textView15, distance);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: notification
        0x2L: lifeEventWrapper
        0x4L: distance
        0x8L: subtitle
        0x10L: invalidateAll
        0x20L: notification not opened
        0x40L: notification opened
    */
}

/*
 * Implements the notification item binding. Each setter stores a value, sets a bit in mDirtyFlags
 * and requests a rebind; executeBindings later takes and clears those bits and updates only the
 * views tied to the changed values. Bits 0x1, 0x2, 0x4, 0x8 and 0x10 stand for notification,
 * listener, title, distance and subtitle, and 0x20 stands for a full refresh. From the
 * notification the class derives the icon type, the age text, the background colour and whether
 * the accept and decline buttons show. Button clicks come back through _internalCallbackOnClick,
 * which reads the listener and the notification at the moment of the click.
 */
package com.galmeno.thefamilynexus.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.galmeno.thefamilynexus.R;
import com.galmeno.thefamilynexus.database.data.tables.Notification;
import com.galmeno.thefamilynexus.database.data.tables.NotificationType;
import com.galmeno.thefamilynexus.utilities.TimeUtils;

/**
 * Acting as the click Listener lets both button callbacks route into one method, keyed by a source
 * id.
 */
public class ItemNotificationNumberBindingImpl extends ItemNotificationNumberBinding implements com.galmeno.thefamilynexus.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // dirty flag
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback40;
    /**
     * The constructor gives these callbacks ids 1 and 2, and _internalCallbackOnClick uses those
     * ids to tell accept from decline.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback41;

    public ItemNotificationNumberBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects eight views into an array: index 0 is the root ConstraintLayout, 1
        // is the image, 2 to 5 are the text views, and 6 and 7 are the accept and decline buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemNotificationNumberBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // The tags are cleared once the views are mapped; setRootTag then links the root view back
        // to this binding.
        this.accept.setTag(null);
        this.decline.setTag(null);
        this.imageView6.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subtitleView.setTag(null);
        this.textView14.setTag(null);
        this.textView15.setTag(null);
        this.textView16.setTag(null);
        setRootTag(root);
        // listeners
        mCallback40 = new com.galmeno.thefamilynexus.generated.callback.OnClickListener(this, 1);
        mCallback41 = new com.galmeno.thefamilynexus.generated.callback.OnClickListener(this, 2);
        // Runs last so that the first executeBindings sees every view and both callbacks already
        // built.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x20 is part of every mask that executeBindings
                // tests (0x21, 0x20, 0x30, 0x24 and 0x28), so this one bit covers all pending
                // work.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays nonzero until executeBindings clears the flags; the -1L set at construction
            // counts as pending too.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any unknown id returns false so the caller can tell the variable does not belong to this
        // layout; each known id matches the one its setter passes to notifyPropertyChanged.
        boolean variableSet = true;
        if (16 == variableId) {
            setNotification((com.galmeno.thefamilynexus.data.NotificationJoin) variable);
        }
        else if (10 == variableId) {
            setListener((com.galmeno.thefamilynexus.viewHolders.NotificationHolder.ItemListener) variable);
        }
        else if (13 == variableId) {
            setTitle((android.text.SpannableString) variable);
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

    public void setNotification(@Nullable com.galmeno.thefamilynexus.data.NotificationJoin Notification) {
        this.mNotification = Notification;
        synchronized(this) {
            // The bit is set under the lock before notifying, so a rebind that is already queued
            // still sees it; mask 0x21 picks it up for all views derived from the notification.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    public void setListener(@Nullable com.galmeno.thefamilynexus.viewHolders.NotificationHolder.ItemListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x2 is never tested in executeBindings, because the click handler reads
            // mListener directly, so a new listener takes effect without touching any view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setTitle(@Nullable android.text.SpannableString title) {
        this.mTitle = title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public void setDistance(@Nullable android.text.SpannableString distance) {
        this.mDistance = distance;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setSubtitle(@Nullable android.text.SpannableString subtitle) {
        this.mSubtitle = subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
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
        // The flags are copied and cleared under the lock, so a setter called during this pass
        // marks its work for the next pass instead of losing it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.text.SpannableString distance = mDistance;
        android.text.SpannableString subtitle = mSubtitle;
        java.lang.String notificationTimeAgo = null;
        java.util.List<NotificationType> notificationType = null;
        android.text.SpannableString title = mTitle;
        com.galmeno.thefamilynexus.data.NotificationJoin notification = mNotification;
        Notification notificationTable = null;
        boolean notificationOpened = false;
        boolean payloadVisible = false;
        int visibility = 0;
        NotificationType type = null;
        java.lang.String notificationPublishDate = null;
        int androidxDatabindingViewDataBindingSafeUnboxNotificationTableColorColorThinGreyAndroidxDatabindingViewDataBindingSafeUnboxNotificationTableOpenedColorColorWhite = 0;

        // Example: after setTitle alone the flags are 0x4, so this block is skipped and only the
        // 0x24 check below updates textView14.
        if ((dirtyFlags & 0x21L) != 0) {


            // With a null notification every derived value keeps its default: no table, no type
            // list, opened false and a null publish date.
            if (notification != null) {
                // read notification.notification
                notificationTable = notification.getNotification();
                // read notification.notificationType
                notificationType = notification.getNotificationType();
            }
            if (notificationTable != null) {
                // read notification.notification.opened
                notificationOpened = notificationTable.getOpened();
                // read notification.notification.publishDate
                notificationPublishDate = notificationTable.getPublishDate();
            }


            // Of these two bits, only 0x80 (a table exists) is read later, where it decides
            // whether the payload gets checked.
            if ((dirtyFlags & 0x21L) != 0) {
                if (notificationTable != null) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


            // Only the first entry of the type list picks the icon; type stays null when the list
            // itself is null.
            if (notificationType != null) {
                // read notification.notificationType.get(0)
                type = getFromList(notificationType, 0);
            }
            // read TimeUtils.getTimeAgo(notification.notification.publishDate, getRoot().getContext())
            notificationTimeAgo = TimeUtils.getTimeAgo(notificationPublishDate, getRoot().getContext());


            if ((dirtyFlags & 0x21L) != 0) {
                if(notificationOpened) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


            // opened notifications get a white background, unread ones a grey one
            androidxDatabindingViewDataBindingSafeUnboxNotificationTableColorColorThinGreyAndroidxDatabindingViewDataBindingSafeUnboxNotificationTableOpenedColorColorWhite = (notificationOpened) ? getColorFromResource(this.mboundView0, R.color.colorWhite) : getColorFromResource(this.mboundView0, R.color.colorThinGrey);
        }

        // The payload is checked only when a table was present, as recorded by bit 0x80.
        if ((dirtyFlags & 0x80L) != 0) {
            // read notification.notification.payload
            payloadVisible = notificationTable != null && notificationTable.getPayload() != null;
        }

        if ((dirtyFlags & 0x21L) != 0) {
            // A missing table leaves payloadVisible false, so both buttons become GONE; a table
            // with a non-null payload shows them.
            if (notificationTable == null) {
                payloadVisible = false;
            }
            if (payloadVisible) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
            // the accept and decline buttons are shown only for notifications with a payload
            visibility = payloadVisible ? View.VISIBLE : View.GONE;
        }


        // Writes all notification-derived views together; with a null notification the background
        // falls back to colorThinGrey, because notificationOpened stays false.
        if ((dirtyFlags & 0x21L) != 0) {

            this.accept.setVisibility((visibility));
            this.decline.setVisibility((visibility));
            com.galmeno.thefamilynexus.adapters.BindingAdaptersKt.setNotificationIcon(this.imageView6, type);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, android.databinding.adapters.Converters.convertColorToDrawable(androidxDatabindingViewDataBindingSafeUnboxNotificationTableColorColorThinGreyAndroidxDatabindingViewDataBindingSafeUnboxNotificationTableOpenedColorColorWhite));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView16, notificationTimeAgo);
        }
        // Click listeners are attached only on a full refresh, since the callbacks never change
        // and they read the listener only when clicked.
        if ((dirtyFlags & 0x20L) != 0) {

            this.accept.setOnClickListener(mCallback40);
            this.decline.setOnClickListener(mCallback41);
        }
        // Mask 0x30 fires for a new subtitle (0x10) or a full refresh (0x20); the two masks below
        // work the same way for title (0x4) and distance (0x8).
        if ((dirtyFlags & 0x30L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView14, title);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView15, distance);
        }
    }

    /**
     * Reads mListener and mNotification at click time. sourceId 1 calls the accept handler and 2
     * calls the decline handler, and nothing happens when no listener is set. The notification is
     * passed on even when it is null.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener
        com.galmeno.thefamilynexus.viewHolders.NotificationHolder.ItemListener listener = mListener;
        // notification
        com.galmeno.thefamilynexus.data.NotificationJoin notification = mNotification;



        switch(sourceId) {
            case 1: {
                // $null == listener
                listenerJavaLangObjectNull = (listener) == (null);

                // listener != null
                listenerJavaLangObjectNull = !listenerJavaLangObjectNull;
                if(listenerJavaLangObjectNull) {
                    listener.onTableItemAcceptClick(notification);
                }
                break;
            }
            case 2: {
                // $null == listener
                listenerJavaLangObjectNull = (listener) == (null);

                // listener != null
                listenerJavaLangObjectNull = !listenerJavaLangObjectNull;
                if(listenerJavaLangObjectNull) {
                    listener.onTableItemDeclineClick(notification);
                }
                break;
            }
        }
    }
}

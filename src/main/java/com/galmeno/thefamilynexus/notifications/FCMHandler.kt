/*
 * Turns an incoming push message into a shown notification. onReceive hands the bundle to
 * processNotification, which reads each field under a key taken from string resources and forwards
 * them to NotificationsManager.showNotification. sendNotification instead builds a notification
 * through the system NotificationManager, storing that manager in mNotificationManager before use.
 */
package com.galmeno.thefamilynexus.notifications

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Bundle
import android.support.v4.app.NotificationCompat

import com.galmeno.thefamilynexus.R
import com.galmeno.thefamilynexus.activities.MainActivity
import com.galmeno.thefamilynexus.managers.NotificationsManager
import com.microsoft.windowsazure.notifications.NotificationsHandler

class FCMHandler : NotificationsHandler() {
    /**
     * Null until sendNotification assigns it, just before calling notify.
     */
    private var mNotificationManager: NotificationManager? = null

    companion object {
        /**
         * Fixed id passed to notify, so a newer notification from sendNotification replaces one
         * still showing.
         */
        val NOTIFICATION_ID = 1
    }

    override fun onReceive(context: Context, bundle: Bundle) {
        processNotification(context, bundle)
    }

    private fun processNotification(context: Context, bundle: Bundle) {

        // The payload field names must match these resource values; a key that is absent yields
        // null.
        val messageType = bundle.getString(context.getString(R.string.push_key_type))
        val id = bundle.getString(context.getString(R.string.push_key_event_id))
        val title = bundle.getString(context.getString(R.string.push_key_person_name))
        val subtitle = bundle.getString(context.getString(R.string.push_key_place_id))
        val text = bundle.getString(context.getString(R.string.push_key_body))
        val sync = bundle.getString(context.getString(R.string.push_key_sync_payment))
        // Only whether the sync key is present matters; its value is not read further.
        if (sync != null){
            println("Sync the payment")
        }

        // Type and id are both required; title, subtitle and text may be null and are passed on
        // unchanged.
        if (messageType != null && id != null){
            NotificationsManager.showNotification(
                    context,
                    messgeType = messageType,
                    id = id,
                    title = title,
                    subtitle = subtitle,
                    text = text)
        }
    }

    private fun sendNotification(context: Context, msg: String) {
        mNotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        val intent = Intent(context, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        // With FLAG_ONE_SHOT the pending intent fires once, and FLAG_ACTIVITY_CLEAR_TOP brings an
        // existing MainActivity forward instead of stacking another.
        val contentIntent = PendingIntent.getActivity(context, 0,
                intent, PendingIntent.FLAG_ONE_SHOT)

        val defaultSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        val notificationBuilder = NotificationCompat.Builder(context)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("Notification Hub Demo")
                .setStyle(NotificationCompat.BigTextStyle().bigText(msg))
                .setSound(defaultSound)
                .setContentText(msg)

        notificationBuilder.setContentIntent(contentIntent)
        mNotificationManager!!.notify(NOTIFICATION_ID, notificationBuilder.build())
    }

}

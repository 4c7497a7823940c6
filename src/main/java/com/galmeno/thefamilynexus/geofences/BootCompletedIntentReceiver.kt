/*
 * Asks the shared GeofenceController to reload geofences for any received broadcast whose context
 * and intent are both non-null.
 */
package com.galmeno.thefamilynexus.geofences

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class BootCompletedIntentReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent != null && context != null )
        GeofenceController.getInstance(context).reload(context)
    }
}

/*
 * Handles geofence transitions delivered as Intents. onHandleWork decodes the GeofencingEvent,
 * logs and drops errors and any transition other than enter or exit, then routes by request id.
 * Exiting ReloadZone or HomeZone rebuilds the geofences through GeofenceController. Entering other
 * geofences looks up each one's life event in FNDatabaseManager and shows a cluster,
 * historical-site or location notification through NotificationsManager. Work reaches the service
 * only through the companion's enqueueWork, under a fixed job id.
 */
package com.galmeno.thefamilynexus.geofences

import android.content.Context
import android.content.Intent
import android.support.v4.app.JobIntentService
import android.util.Log
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingEvent
import com.galmeno.thefamilynexus.R
import com.galmeno.thefamilynexus.managers.FNDatabaseManager
import com.galmeno.thefamilynexus.managers.NotificationsManager
import com.galmeno.thefamilynexus.utilities.SubscriptionUtils
import kotlinx.coroutines.experimental.runBlocking

/**
 * Listener for geofence transition changes.
 *
 *
 * Receives geofence transition events from Location Services in the form of an Intent containing
 * the transition type and geofence id(s) that triggered the transition. Creates a notification
 * as the output.
 *
 */
class GeofenceTransitionsJobIntentService : JobIntentService() {
    private val TAG = GeofenceTransitionsJobIntentService.javaClass.canonicalName


    override fun onHandleWork(intent: Intent) {
        val geofencingEvent = GeofencingEvent.fromIntent(intent)
        if (geofencingEvent.hasError()) {
            val errorMessage = GeofenceErrorMessages.getErrorString(this, geofencingEvent.errorCode)
            Log.e(TAG, errorMessage)
            return
        }

        val geofenceTransition = geofencingEvent.geofenceTransition
        // Only enter and exit continue; dwell or any other value is logged through the format
        // string and ignored.
        if (!(geofenceTransition == Geofence.GEOFENCE_TRANSITION_ENTER || geofenceTransition == Geofence.GEOFENCE_TRANSITION_EXIT)) {
            Log.e(TAG, getString(R.string.geofence_transition_invalid_type, geofenceTransition))
            return
        }

        // Get the geofence that were triggered. A single event can trigger multiple geofences.
        val triggeringGeofences = geofencingEvent.triggeringGeofences
        // These request ids drive all routing below, both the zone checks and the per-geofence
        // lookups.
        val ids = triggeringGeofences.map { it.requestId }
        Log.i(TAG, "$geofenceTransition | ${ids.joinToString()}")

        // Check if the GeofenceEvent belongs to the reload zone or the home zone
        if (ids.contains("ReloadZone")) {
            // ReloadZone is checked before HomeZone, so an event carrying both is handled once as
            // a reload. Entering it does not return, so other geofences in the same event still
            // reach the notification loop.
            if (geofenceTransition == Geofence.GEOFENCE_TRANSITION_EXIT) {
                GeofenceController.getInstance(application).reload(
                        application)
                Log.i(TAG, "Leaving reload zone, reloading geofences")
                return
            } else if (geofenceTransition == Geofence.GEOFENCE_TRANSITION_ENTER) {
                Log.i(TAG, "Inside reload zone, do nothing")
            }
        } else if (ids.contains("HomeZone")) {
            // Entering HomeZone returns early, so no other geofence triggered in the same event
            // gets a notification.
            if (geofenceTransition == Geofence.GEOFENCE_TRANSITION_EXIT) {
                val controller = GeofenceController.getInstance(application)
                controller.reload(application)
                Log.i(TAG, "Leaving home zone, reloading geofences")
                return
            } else if (geofenceTransition == Geofence.GEOFENCE_TRANSITION_ENTER) {
                Log.i(TAG, "Inside home zone, do nothing")
                return
            }
        }

        // process the geofence event
        if (geofenceTransition == Geofence.GEOFENCE_TRANSITION_ENTER) {
            Log.i(TAG, "Entering to a life event")
            // Runs in a blocking coroutine, so onHandleWork returns only after the lookups and
            // notifications finish.
            runBlocking {
                for (geofence in triggeringGeofences) {
                    // Zone geofences have no life event behind them, so they are skipped.
                    if (geofence.requestId == "HomeZone" || geofence.requestId == "ReloadZone") continue
                    val lifeEvent = FNDatabaseManager.getLifeEventJoinsById(geofence.requestId)
                    // Falls back to an empty place id when the life event, its places list or its
                    // first place is missing.
                    val placeId = lifeEvent?.places?.firstOrNull()?.placeId ?: ""
                    val countEvent = FNDatabaseManager.getLifeEventsCountByPlaceIdAndType(placeId, SubscriptionUtils.getGeotificationsEventTypes().toTypedArray())

                    // A null count counts as 0. A count of 2 or more at this place gives one
                    // cluster notification keyed by place id; a count of 1 gives a single one.
                    if ((countEvent ?: 0) > 1) {
                        Log.i(TAG, "Entering to a life event - cluster")
                        NotificationsManager.showNotification(this@GeofenceTransitionsJobIntentService, "Cluster", geofence.requestId, "", placeId, "")
                    } else {
                        Log.i(TAG, "Entering to a life event - single")
                        if (geofence.requestId.contains("HistoricalSite")) {
                            // Passes only the text after the last "@" of the request id, e.g.
                            // "HistoricalSite@42" gives "42".
                            NotificationsManager.showNotification(this@GeofenceTransitionsJobIntentService, "HistoricalSite", geofence.requestId.split("@").last(), "", "", "")
                        } else {
                            NotificationsManager.showNotification(this@GeofenceTransitionsJobIntentService, "Location", geofence.requestId, "", "", "")
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Every enqueueWork call for this service uses this same job id.
         */
        val JOB_ID = 573

        fun enqueueWork(context: Context, intent: Intent) {
            enqueueWork(context, GeofenceTransitionsJobIntentService::class.java, JOB_ID, intent)
        }
    }
}

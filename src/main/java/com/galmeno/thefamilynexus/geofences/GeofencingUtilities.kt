/*
 * Builds the geofences to register around the device's last location, and rebuilds geofences from
 * a JSON array. populateGeofenceList is the entry point: it compares the distance from home with
 * the mute distance and returns either one home zone or the full set. The full set comes from
 * generateNotHomeGeofences, which turns nearby life events from filterEventsByDistance into zones
 * and appends historical-site zones, plus a reload zone. Distances from preferences are treated as
 * miles and converted to meters with 1609.34. Every zone built here shares one expiration and
 * fires on both entry and exit.
 */
package com.galmeno.thefamilynexus.geofences

import android.location.Location
import android.util.Log
import com.google.android.gms.location.Geofence
import com.google.android.gms.maps.model.LatLng
import com.galmeno.thefamilynexus.data.PlaceLifeEventJoin
import com.galmeno.thefamilynexus.database.data.tables.HistoricalSite
import com.galmeno.thefamilynexus.managers.FNDatabaseManager
import com.galmeno.thefamilynexus.managers.PermissionManager
import com.galmeno.thefamilynexus.utilities.PreferencesUtils
import com.galmeno.thefamilynexus.utilities.SubscriptionUtils
import kotlinx.coroutines.experimental.launch
import org.json.JSONArray
import org.json.JSONException

object GeofencingUtilities {

    private val TAG = javaClass.canonicalName
    /**
     * Passed as the size argument to both database distance queries.
     */
    private var DEFAULT_GEOTIFICATIONS_SIZE = 40

    private var GEOFENCE_EXPIRATION_IN_HOURS = 12L

    @Suppress("MemberVisibilityCanPrivate")
    var GEOFENCE_EXPIRATION_IN_MILLISECONDS = GEOFENCE_EXPIRATION_IN_HOURS * 60 * 60 * 1000
        private set

    /**
     * The reload zone radius, as a percentage of the notify distance.
     */
    private var RELOAD_ZONE_RADIUS_PERCENTAGE = 40

    suspend fun populateGeofenceList(lastLocation: Location): ArrayList<Geofence> {
        val result = arrayListOf<Geofence>()

        // A mute distance of zero, or no saved home, skips the home check and falls through to the
        // full set of zones.
        if (PreferencesUtils.muteDistance > 0) {
            PreferencesUtils.homeLocation?.also {
                FloatArray(1).also { distance ->
                    Location.distanceBetween(lastLocation.latitude, lastLocation.longitude, it.latitude, it.longitude, distance)
                    // The array has one slot, so this branch always runs and returns. The code
                    // after the outer block is reached only when the home check was skipped.
                    distance.firstOrNull()?.also { distanceInMeters ->
                        // Meters to miles
                        val homeGeofencingDistance = distanceInMeters * 0.00062137

                        // Example: a home 8,047 m away gives about 5.0 miles. With a mute distance
                        // of 3, the device counts as away and gets event zones plus a reload zone.
                        // Otherwise only the home zone is returned.
                        if (homeGeofencingDistance > PreferencesUtils.muteDistance) {
                            result.addAll(generateNotHomeGeofences(lastLocation))
                            result.add(generateReloadGeofence(lastLocation))
                        } else {
                            result.add(generateHomeGeofence(it))
                        }
                        return result
                    }
                }
            }
        }

        result.addAll(generateNotHomeGeofences(lastLocation))

        result.add(generateReloadGeofence(lastLocation))

        return result
    }

    private fun saveToTmpFile() {
    }

    private fun generateReloadGeofence(lastLocation: Location): Geofence {
        val result = lastLocation.let {
            // Example: a notify distance of 5 miles gives 40 × 8046.7 / 100 ≈ 3218.7 m. The zone
            // is centred on the last location, so an exit means the device moved that far from
            // where this list was built.
            val geofencingDistance = RELOAD_ZONE_RADIUS_PERCENTAGE * (PreferencesUtils.notifyDistance * 1609.34) / 100

            Geofence.Builder()
                    .setRequestId("ReloadZone")
                    .setCircularRegion(
                            it.latitude,
                            it.longitude,
                            geofencingDistance.toFloat()
                    )
                    .setExpirationDuration(GEOFENCE_EXPIRATION_IN_MILLISECONDS)
                    .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER or Geofence.GEOFENCE_TRANSITION_EXIT)
                    .build()
        }
        return result
    }

    private fun generateHomeGeofence(homeLocation: LatLng): Geofence {
        return Geofence.Builder()
            .setRequestId("HomeZone")
            .setCircularRegion(
                homeLocation.latitude,
                homeLocation.longitude,
                (PreferencesUtils.muteDistance * 1609.34).toFloat()
            )
            .setExpirationDuration(GEOFENCE_EXPIRATION_IN_MILLISECONDS)
            .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER or Geofence.GEOFENCE_TRANSITION_EXIT)
            .build()
    }

    internal suspend fun generateNotHomeGeofences(lastLocation: Location): ArrayList<Geofence> {
        val result = arrayListOf<Geofence>()

        // A null query result returns an empty list, and historical-site zones are then not added
        // either.
        val events = filterEventsByDistance(lastLocation) ?: return result

        for (event in events) {
            // Every event zone gets the same radius. For example, a notify distance of 1 mile
            // gives 1609.34 m.
            val geofencingDistance = PreferencesUtils.notifyDistance * 1609.34

            result.add(Geofence.Builder()
                .setRequestId(event.lifeEventId)
                .setCircularRegion(
                    event.latitude,
                    event.longitude,
                    geofencingDistance.toFloat()
                )
                .setExpirationDuration(GEOFENCE_EXPIRATION_IN_MILLISECONDS)
                .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER or Geofence.GEOFENCE_TRANSITION_EXIT)
                .build()
            )
        }

        result.addAll(generateGeofencesHistoricalSites(lastLocation))

        return result
    }

    internal suspend fun generateGeofencesHistoricalSites(lastLocation: Location): ArrayList<Geofence> {
        val result = arrayListOf<Geofence>()
        // Without the historical-sites notification permission, no site zones are produced.
        if (!PermissionManager.getHistoricalSitesNotificationsPermission()) return result

        val historicalSites = filterHistoricalSitesEventsByDistance(lastLocation)

        historicalSites?.forEach {
            // Sites with missing coordinates, or a coordinate of exactly 0.0, are skipped.
            if (it.latitude != null && it.latitude != 0.0 && it.longitude != null && it.longitude != 0.0) {
                Location("").also {historicalSitesLocation ->
                    historicalSitesLocation.latitude = it.latitude!!
                    historicalSitesLocation.longitude = it.longitude!!

                    // Only sites within the mute distance of the last location get a zone, and a
                    // mute distance of 0 admits every returned site. For example, a mute distance
                    // of 2 miles allows sites up to 3218.68 m away.
                    if (lastLocation.distanceTo(historicalSitesLocation) <= PreferencesUtils.muteDistance * 1609.34 || PreferencesUtils.muteDistance == 0) {
                        result.add(Geofence.Builder()
                            .setRequestId("HistoricalSite@" + it.id)
                            .setCircularRegion(
                                it.latitude ?: 0.0,
                                it.longitude ?: 0.0,
                                (PreferencesUtils.notifyDistance * 1609.34).toFloat()
                            )
                            .setExpirationDuration(GEOFENCE_EXPIRATION_IN_MILLISECONDS)
                            .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER or Geofence.GEOFENCE_TRANSITION_EXIT)
                            .build()
                        )
                    }
                }
            }
        }

        return result
    }

    internal suspend fun filterEventsByDistance(lastLocation: Location): List<PlaceLifeEventJoin>? {
        var result: List<PlaceLifeEventJoin>? = null

        // The query runs in a launched coroutine that is then joined, so this function suspends
        // until it finishes. The result stays null if the block never assigns it.
        val job = launch {
            // The event types from SubscriptionUtils are passed to the query together with the
            // size limit.
            SubscriptionUtils.getGeotificationsEventTypes().also {
                result = FNDatabaseManager.getDistance(lastLocation.latitude, lastLocation.longitude, it, DEFAULT_GEOTIFICATIONS_SIZE)
            }
        }
        job.join()
        return result
    }

    internal suspend fun filterHistoricalSitesEventsByDistance(lastLocation: Location): List<HistoricalSite>? {
        var result: List<HistoricalSite>? = null

        val job = launch {
            // Uses the getDistance overload without event types, with the same size limit.
            result = FNDatabaseManager.getDistance(lastLocation.latitude, lastLocation.longitude, DEFAULT_GEOTIFICATIONS_SIZE)
        }
        job.join()
        return result
    }

    fun convertJSONGeotifications(json: String): Array<Geofence> {
        val geofences = arrayListOf<Geofence>()
        try {
            // Each element must be an object holding the keys read below. A missing key or a wrong
            // value type throws JSONException.
            val listGeotifications = JSONArray(json)

            for (i in 0 until listGeotifications.length()) {
                val geotification = listGeotifications.getJSONObject(i)
                // The transition types are the bitwise OR of two integer fields, which combines
                // their flags.
                Geofence.Builder()
                    // Set the request ID of the geofence. This is a string to identify this
                    // geofence.
                    .setRequestId(geotification.getString("zzad"))
                    .setCircularRegion(
                        geotification.getDouble("zzah"),
                        geotification.getDouble("zzai"),
                        geotification.getDouble("zzaj").toFloat())
                    .setExpirationDuration(
                        geotification.getLong("zzdo"))
                    .setLoiteringDelay(geotification.getInt("zzal"))
                    .setNotificationResponsiveness(
                        geotification.getInt(
                            "zzak"))
                    .setTransitionTypes(geotification.getInt("zzae")
                            or geotification.getInt("zzag"))
                    .build()
                    .also {
                        geofences.add(it)
                    }
            }
        } catch (ex: JSONException) {
            // On a parse error the message is logged, and the geofences built before the failing
            // element are still returned.
            Log.e(TAG, ex.message)
        }
        return geofences.toTypedArray()
    }
}

/*
 * Keeps the device's registered geofences in step with its last known position. Construction
 * starts location updates that store each fix in lastLocation. It then polls every 30 seconds
 * until a fix exists and calls reload. reload waits for both download flags in PreferencesUtils
 * and builds a new list around the last location. It removes the ids saved by the previous run,
 * saves the new list and registers it with one shared PendingIntent. Add and remove tasks both
 * report to onComplete, and pendingToLoad records whether a load is still outstanding.
 */
package com.galmeno.thefamilynexus.geofences

import android.Manifest
import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.support.v4.content.ContextCompat
import android.util.Log

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingRequest
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.galmeno.thefamilynexus.managers.PermissionManager
import com.galmeno.thefamilynexus.utilities.PreferencesUtils

import kotlinx.coroutines.experimental.delay
import kotlinx.coroutines.experimental.launch
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Listens to its own add and remove tasks through onComplete, and getInstance keeps the first
 * context it is given and returns the same object afterwards.
 */
class GeofenceController(context: Context): OnCompleteListener<Void>{

    companion object {
        private var instance: GeofenceController? = null

        fun getInstance(appContext: Context): GeofenceController {
            if (instance == null) {
                instance = GeofenceController(appContext)
            }
            return instance as GeofenceController
        }
    }

    val TAG = GeofenceController.javaClass.canonicalName
    private var mGeofenceList = arrayListOf<Geofence>()
    private var mGeofencePendingIntent: PendingIntent? = null
    private val mGeofencingClient = LocationServices.getGeofencingClient(context)

    val mFusedLocationClient: FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)
    private var mLocationCallback: LocationCallback? = null
    private var mLocationRequest: LocationRequest? = null
    private var lastLocation: Location? = null

    /**
     * True until an add request is sent, and set back to true when there is no location, the built
     * list is empty or a task fails.
     */
    private var pendingToLoad = true

    /**
     * Guards reload so that at most one delayed retry waits for the downloads, and calls that
     * arrive meanwhile do nothing.
     */
    private val retryPending = AtomicBoolean(false)

    init {
        mLocationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                locationResult.locations.forEach {
                    if (it != null) { lastLocation = it  } }
            }
        }

        createLocationRequest(context)

        if(pendingToLoad)
            getLocation(context)
    }

    private fun createLocationRequest(context: Context) {
        mLocationRequest = LocationRequest()
        // Values are milliseconds: updates come about every 30 minutes, and never closer together
        // than 15 minutes.
        mLocationRequest?.interval = 1800000
        mLocationRequest?.fastestInterval = 900000
        mLocationRequest?.priority = LocationRequest.PRIORITY_HIGH_ACCURACY

        // Updates start only if coarse location was granted at construction; otherwise
        // lastLocation stays null and getLocation keeps polling.
        if(ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED)
            mFusedLocationClient.requestLocationUpdates(mLocationRequest, mLocationCallback, null)
    }

    /**
     * Checks every 30 seconds, each time in a new coroutine, until the callback has stored a fix,
     * then reloads once.
     */
    private fun getLocation(context: Context) {
       if(lastLocation != null) {
           launch {
               reload(context)
           }
       } else {
           // Poll until the first location arrives
           launch {
               delay(30000)
               getLocation(context)
           }
       }
    }

    private fun getGeofencingRequest(): GeofencingRequest {
        val builder = GeofencingRequest.Builder()

        // Geofences the device is already inside fire an enter event as soon as they are added.
        builder.setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER)

        builder.addGeofences(mGeofenceList)

        return builder.build()
    }

    fun reload(context: Context) {
        Log.i(TAG,"Reloading geofences")

        launch{
            if(PreferencesUtils.downloadProcessCompleted && PreferencesUtils.downloadHistoricalSiteProcessCompleted) {
                val location = lastLocation
                if (location != null) {
                    mGeofenceList = GeofencingUtilities.populateGeofenceList(location)
                    // Runs before the save below, so it removes the ids stored by the previous
                    // reload rather than the new ones.
                    removeGeofences()

                    PreferencesUtils.geofences = mGeofenceList.toTypedArray()
                    // An empty result registers nothing and leaves the load pending.
                    if (mGeofenceList.size>0)
                        addGeofences(context)
                    else
                        pendingToLoad = true
                } else {
                    pendingToLoad = true
                }
            } else if (retryPending.compareAndSet(false, true)) {
                // Retry once the downloads have finished; one retry waits at a time
                delay(60000)
                retryPending.set(false)
                reload(context)
            }
        }
    }

    private fun removeGeofences() {
        if (!checkPermissions()) {
            return
        }
        // Skips removal when no earlier list was saved or the saved list is empty.
        val geofences = PreferencesUtils.geofences
        if(geofences != null && geofences.isNotEmpty())
            mGeofencingClient.removeGeofences(PreferencesUtils.geofences?.map { it.requestId })
                    .addOnCompleteListener(this)
    }

    @SuppressLint("MissingPermission")
    private fun addGeofences(context: Context) {
        if (!checkPermissions()) {
            return
        }

        // Cleared before the request completes, and onComplete sets it again if the add fails.
        pendingToLoad = false
        mGeofencingClient.addGeofences(getGeofencingRequest(), getGeofencePendingIntent(context))
                ?.addOnCompleteListener(this)
    }

    private fun checkPermissions(): Boolean {
        return PermissionManager.getLocationPermission()
    }

    private fun getGeofencePendingIntent(context: Context): PendingIntent {
        // The PendingIntent is built once and reused, so every add call targets the same broadcast
        // to GeofenceBroadcastReceiver.
        if (mGeofencePendingIntent != null) {
            return mGeofencePendingIntent!!
        }
        val intent = Intent(context, GeofenceBroadcastReceiver::class.java)

        // Request code 0 with FLAG_UPDATE_CURRENT matches any existing PendingIntent for this
        // intent and updates it, instead of creating a new one on each call.
        mGeofencePendingIntent = PendingIntent.getBroadcast(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT)
        return mGeofencePendingIntent as PendingIntent
    }

    override fun onComplete(p0: Task<Void>) {
        // Shared by add and remove tasks, so a failed removal also marks the load as pending.
        if(p0.isSuccessful) {
            Log.e(javaClass.simpleName,"Complete task")
        } else {
            pendingToLoad = true
            Log.e(TAG, "Error to post task exception: ${p0.exception?.localizedMessage}")
        }
    }
}

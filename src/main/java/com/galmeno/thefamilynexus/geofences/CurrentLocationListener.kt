/*
 * Exposes the device location as LiveData that asks the fused location provider for updates only
 * while it has active observers. onActive registers the callback built in init with a
 * high-accuracy request, and onInactive unregisters it, so updates stop when nobody is watching.
 * Each non-null location in a result is posted to observers.
 */
package com.galmeno.thefamilynexus.geofences

import android.annotation.SuppressLint
import android.arch.lifecycle.LiveData
import android.content.Context
import android.location.Location

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices

class CurrentLocationListener private constructor(appContext: Context) : LiveData<Location>() {

    companion object {
        /**
         * getInstance stores the first object it builds and returns that object afterwards, so
         * contexts passed in later calls are ignored.
         */
        private var instance: CurrentLocationListener? = null

        fun getInstance(appContext: Context): CurrentLocationListener {
            if (instance == null) {
                instance = CurrentLocationListener(appContext)
            }
            return instance as CurrentLocationListener
        }
    }

    private var mLocationRequest: LocationRequest? = null
    private val mFusedLocationClient: FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(appContext)
    private var mLocationCallback: LocationCallback? = null

    init {
        mLocationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                locationResult.locations.forEach {
                    // postValue may be called from any thread, and several values posted before
                    // the main thread runs deliver only the last one.
                    if (it != null) postValue(it) }
            }
        }

        createLocationRequest()
    }

    private fun createLocationRequest() {
        mLocationRequest = LocationRequest()
        // Values are milliseconds: updates come about every 30 minutes, and never closer together
        // than 15 minutes.
        mLocationRequest?.interval = 1800000
        mLocationRequest?.fastestInterval = 900000
        mLocationRequest?.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
    }

    @SuppressLint("MissingPermission")
    override fun onActive() {
        super.onActive()

        mFusedLocationClient.requestLocationUpdates(mLocationRequest,mLocationCallback!!,null)
    }

    override fun onInactive() {
        super.onInactive()
        if(mLocationCallback != null) {
            mFusedLocationClient.removeLocationUpdates(mLocationCallback!!)
        }
    }

}

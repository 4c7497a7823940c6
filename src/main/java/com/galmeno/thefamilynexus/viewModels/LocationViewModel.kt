/*
 * Lets the user pick a home location on a map, seeded from the saved preference and otherwise
 * following device location updates until the user taps the map. Map taps, GPS updates and
 * setCurrentAsHome all write homeLocation. saveHome persists it, reloads geofences and reports
 * success through a weakly held navigator. Lifecycle events are mirrored into state as numbers.
 */
package com.galmeno.thefamilynexus.viewModels

import android.app.Application
import android.arch.lifecycle.AndroidViewModel
import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.LifecycleObserver
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.OnLifecycleEvent
import android.location.Location
import android.location.LocationListener
import android.os.Bundle

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.galmeno.thefamilynexus.R
import com.galmeno.thefamilynexus.callbacks.LocationNavigatorCallback
import com.galmeno.thefamilynexus.geofences.GeofenceController
import com.galmeno.thefamilynexus.utilities.PreferencesUtils

import java.lang.ref.WeakReference

class LocationViewModel(application: Application) : AndroidViewModel(application),
        ToolbarTitledViewModel.ToolbarItemClick, LifecycleObserver, GoogleMap.OnMapClickListener, LocationListener {

    /**
     * Held weakly so this model does not keep the navigator alive; navigator calls are skipped if
     * it was never set or has been collected.
     */
    private var navigator: WeakReference<LocationNavigatorCallback>? = null

    var currentLocation: LatLng? = null
    var homeLocation = MutableLiveData<LatLng>()
    var state = MutableLiveData<Int>()

    /**
     * This model receives the toolbar clicks; the left item, shown with a close icon, navigates
     * back.
     */
    var toolbarViewModel = ToolbarTitledViewModel(this, R.string.set_home_tittle,
            R.drawable.ic_close, null)

    var userSelectedLocation: LatLng? = null

    /**
     * A saved home also counts as a user choice, so later location fixes do not overwrite it.
     */
    init {
        val location = PreferencesUtils.homeLocation
        homeLocation.value = location
        userSelectedLocation = location
    }

    fun setNavigator(navigator: LocationNavigatorCallback){
        this.navigator = WeakReference(navigator)
    }

    /**
     * Does nothing until a first location fix has arrived.
     */
    fun setCurrentAsHome(){
        currentLocation?.let {
            homeLocation.value = it
        }
    }

    /**
     * The home is written to preferences before the geofences are reloaded, and the success alert
     * comes last.
     */
    fun saveHome(){
        saveHomePreferences()
        GeofenceController.getInstance(getApplication()).reload(getApplication())
        navigator?.get()?.showSuccessAlert()
    }

    fun saveHomePreferences(){
        // A null home leaves the stored preference unchanged.
        homeLocation.value?.let {
            PreferencesUtils.homeLocation = it
        }
    }

    override fun onLeftItemClicked() {
        navigator?.get()?.goBack()
    }

    override fun onRightItemClicked() {

    }

    /**
     * Recording the tap in userSelectedLocation stops later location fixes from moving the home.
     */
    override fun onMapClick(position: LatLng) {
        userSelectedLocation = position
        homeLocation.value = position
    }

    override fun onLocationChanged(location: Location?) {
        location?.let {
            currentLocation = LatLng(it.latitude, it.longitude)
            // The home follows each new fix only while the user has chosen nothing and no home was
            // saved.
            if (userSelectedLocation == null){
                homeLocation.value = currentLocation
            }
        }
    }

    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {

    }

    override fun onProviderEnabled(provider: String?) {

    }

    override fun onProviderDisabled(provider: String?) {

    }

    // Lifecycle states are published as 1 (created) through 6 (destroyed)
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate(){
        state.value = 1

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart(){
        state.value = 2
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume(){
        state.value = 3
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause(){
        state.value = 4
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop(){
        state.value = 5
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy(){
        state.value = 6
    }
}

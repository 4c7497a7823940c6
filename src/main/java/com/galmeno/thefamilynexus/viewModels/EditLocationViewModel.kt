/*
 * Backs a screen where the user picks a map location for a life event and saves it to the server
 * and the local database. Map clicks, autocomplete selections and the stored device fix all write
 * into `location`. Setting `notificationId` loads that notification and switches to adopt mode
 * (2): the notification proposes a suggested place, and the event's existing place goes to
 * `origin` instead. `saveLocation` sends the choice to the API, stores the returned place, relinks
 * each returned life event to it, and reports the outcome through the navigator on the UI thread.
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
import android.util.Log

import com.google.android.gms.common.api.Status
import com.google.android.gms.location.places.Place
import com.google.android.gms.location.places.ui.PlaceSelectionListener
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.galmeno.thefamilynexus.R
import com.galmeno.thefamilynexus.activities.EditLocationActivity
import com.galmeno.thefamilynexus.callbacks.LocationNavigatorCallback
import com.galmeno.thefamilynexus.data.LifeEventJoin
import com.galmeno.thefamilynexus.database.data.tables.Notification
import com.galmeno.thefamilynexus.managers.APIClient
import com.galmeno.thefamilynexus.managers.FNDatabaseManager
import com.galmeno.thefamilynexus.utilities.NotificationUtilities
import com.galmeno.thefamilynexus.utilities.TimeUtils

import java.lang.ref.WeakReference

import kotlinx.coroutines.experimental.CommonPool
import kotlinx.coroutines.experimental.android.UI
import kotlinx.coroutines.experimental.launch

class EditLocationViewModel(application: Application): AndroidViewModel(application),
        ToolbarTitledViewModel.ToolbarItemClick, GoogleMap.OnMapClickListener, LocationListener, LifecycleObserver {

    companion object {
        val TAG: String = EditLocationViewModel::class.java.canonicalName
    }

    var toolbarViewModel: MutableLiveData<ToolbarTitledViewModel> = MutableLiveData()

    /**
     * The point that will be saved; `saveLocation` reads it, and every input path (map,
     * autocomplete, device fix, notification, event) writes it here.
     */
    var location: MutableLiveData<LatLng> = MutableLiveData()

    /**
     * Only set in mode 2, where it holds the event's current place so the suggested place in
     * `location` is not overwritten.
     */
    var origin: MutableLiveData<LatLng> = MutableLiveData()

    var isLoading: MutableLiveData<Boolean> = MutableLiveData()

    val autocompleteListener: PlaceSelectionListener = object : PlaceSelectionListener {
        override fun onPlaceSelected(place: Place) {
            location.value = place.latLng
        }

        override fun onError(status: Status) {
            Log.i(EditLocationActivity.TAG, "An error occurred: $status")
        }
    }

    /**
     * Last device fix from `onLocationChanged`; it stays here until `setCurrentLocation` copies it
     * into `location`.
     */
    var currentLocation: LatLng? = null

    /**
     * Setting null leaves the current event untouched; a non-null id is looked up off the main
     * thread, and if no join is found nothing is published.
     */
    var eventId: String? = null
        set(value) {
            field = value

            field?.let { uuid ->
                launch (CommonPool) {
                    FNDatabaseManager.getLifeEventJoinsById(uuid)?.let { event ->
                        launch (UI) {
                            setEvent(event)
                            setEventDescription(event)
                        }
                    }
                }
            }
        }

    var event: MutableLiveData<LifeEventJoin> = MutableLiveData()

    var personName: MutableLiveData<String> = MutableLiveData()

    var eventDescription: MutableLiveData<String> = MutableLiveData()

    /**
     * Held weakly, so every call through it does nothing before `setNavigator` runs or once the
     * navigator is gone.
     */
    internal var navigator: WeakReference<LocationNavigatorCallback>? = null

    var notificationId: String? = null
        set(value) {
            field = value

            field?.let { uuid ->
                launch (CommonPool) {
                    FNDatabaseManager.getNotification(uuid)?.let { notification ->
                        launch (UI) {
                            toolbarViewModel.value = ToolbarTitledViewModel(
                                    this@EditLocationViewModel,
                                    R.string.edit_location_title_adopt_location,
                                    R.drawable.ic_back, null)
                            // Mode must be 2 before `eventId` is assigned below, because
                            // `setEvent` checks it to send the event's place to `origin` rather
                            // than replacing the suggested place.
                            mode.value = 2
                            // Assigned before `eventId` so the suggested place is already in
                            // `location` when the event loads.
                            this@EditLocationViewModel.notification = notification
                            this@EditLocationViewModel.eventId = notification.lifeEventId
                        }
                    }
                }
            }
        }

    var notification: Notification? = null
        set(value) {
            // Only a non-null notification replaces `location` with its suggested place.
            field = value

            field?.let { notification ->
                location.value = NotificationUtilities.Notifications.getSuggestedPlace(getApplication<Application>(), notification)
            }
        }

    // 0: editing the event location, 2: adopting a suggested location from a notification
    var mode: MutableLiveData<Int> = MutableLiveData()

    // Lifecycle state: 1 created, 2 started, 3 resumed, 4 paused, 5 stopped, 6 destroyed
    var state: MutableLiveData<Int> = MutableLiveData()

    init {
        val title = R.string.edit_location_title
        val leftIcon = R.drawable.ic_back
        toolbarViewModel.value = ToolbarTitledViewModel(this, title, leftIcon, null)
        isLoading.value = false
        // Mode 0 is the default until a notification switches the screen to adopt mode.
        mode.value = 0
    }

    fun setEvent(event: LifeEventJoin) {
        this.event.value = event

        val place = event.places?.firstOrNull()

        val latitude = place?.latitude
        val longitude = place?.longitude

        if (latitude != null && longitude != null) {
            // A null mode is treated like mode 0.
            if (mode.value == null || mode.value != 2) {
                location.value = LatLng(latitude, longitude)
            } else {
                origin.value = LatLng(latitude, longitude)
            }
        }
    }

    fun setEventDescription(event: LifeEventJoin) {
        // If the person's name, the date or the place name is missing, neither the description nor
        // `personName` is set.
        val name = event.persons?.firstOrNull()?.name ?: return
        val date = event.lifeEvent?.date ?: return

        val placeName = event.places?.firstOrNull()?.placeName ?: return
        eventDescription.value = String.format(getApplication<Application>().getString(
                R.string.edit_location_place_details), name, TimeUtils.getDateAsDayMonthYearFromString(date), placeName)

        personName.value = name
    }

    fun setNavigator(navigator: LocationNavigatorCallback) {
        this.navigator = WeakReference(navigator)
    }

    override fun onLeftItemClicked() {
        navigator?.get()?.goBack()
    }

    override fun onRightItemClicked() {}

    fun saveLocation() {
        // Without an event id or a chosen location the call quietly does nothing.
        val uuid = this.eventId ?: return
        val location = this.location.value ?: return
        launch (CommonPool) {
            try {
                // `postValue` is used because this block runs on a background pool.
                isLoading.postValue(true)

                val app = getApplication<Application>()
                // The final flag is true only in adopt mode; a null result just clears the loading
                // state with no alert.
                val model = APIClient.updateLifeEventLocation(
                        app, uuid, location, mode.value != null && mode.value == 2)
                        .await() ?: run {
                            isLoading.postValue(false)
                            return@launch
                        }
                isLoading.postValue(false)

                val lifeEvents = model.lifeEvents
                val place = model.place

                // Both the updated events and the place are required; either missing shows the
                // error alert.
                if (lifeEvents == null) {
                    launch (UI) {
                        navigator?.get()?.showErrorAlert()
                    }
                    return@launch
                }

                if (place == null) {
                    launch (UI) {
                        navigator?.get()?.showErrorAlert()
                    }
                    return@launch
                }

                // The place is stored and awaited first so the events written below can point at
                // its `placeId`.
                val placeCall = FNDatabaseManager.insertPlacesInDb(arrayOf(place))

                placeCall.await()

                for (lifeEvent in lifeEvents) {
                    // Events that are not in the local database are skipped rather than failing
                    // the save.
                    val event = FNDatabaseManager.getLifeEventById(lifeEvent.lifeEventId) ?: continue
                    event.placeId = place.placeId

                    FNDatabaseManager.insertLifeEventsInDb(arrayOf(event)).await()
                }

                launch(UI) {
                    navigator?.get()?.showSuccessAlert()
                    // Does nothing unless a notification was loaded, so in mode 0 only the success
                    // alert appears.
                    markNotificationAsPorcessed()
                }
            } catch (t: Throwable) {
                // Any failure, including one thrown while awaiting the API call, clears loading
                // and shows the error alert.
                t.printStackTrace()
                isLoading.postValue(false)
                launch(UI) {
                    navigator?.get()?.showErrorAlert()
                }
            }
        }
    }

    fun setCurrentLocation() {
        currentLocation?.let {
            location.value = it
        }
    }

    override fun onMapClick(latLng: LatLng?) {
        // A null click clears `location`, which makes `saveLocation` return early.
        location.value = latLng
    }

    override fun onLocationChanged(location: Location?) {
        location?.let {
            currentLocation = LatLng(it.latitude, it.longitude)
        }
    }

    override fun onProviderDisabled(provider: String?) {}

    override fun onProviderEnabled(provider: String?) {}

    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}

    fun markNotificationAsPorcessed() {
        // Without a loaded notification there is nothing to mark.
        val notification = this.notification ?: return

        // The payload is cleared on the in-memory object first; the database update then runs in
        // the background without being awaited.
        notification.payload = null

        launch (CommonPool) {
            FNDatabaseManager.updateNotification(notification)
        }
    }

    fun cancel() {
        // In adopt mode (the Decline button) the notification is marked processed before going
        // back; outside it there is none and the screen just goes back.
        if (mode.value == 2) {
            markNotificationAsPorcessed()
            onLeftItemClicked()
        } else {
            onLeftItemClicked()
        }
    }

    /**
     * These run only while the ViewModel is registered as an observer on a lifecycle; each event
     * overwrites `state` with its code.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        state.value = 1
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        state.value = 2
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        state.value = 3
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        state.value = 4
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        state.value = 5
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        state.value = 6
    }
}

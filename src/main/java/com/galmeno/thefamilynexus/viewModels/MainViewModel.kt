package com.galmeno.thefamilynexus.viewModels

import android.app.Application
import android.arch.lifecycle.AndroidViewModel
import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.LifecycleObserver
import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.OnLifecycleEvent
import android.content.Context
import android.content.Intent
import android.location.Location
import android.util.Log
import android.view.View
import com.galmeno.thefamilynexus.callbacks.MainNavigatorCallback
import com.galmeno.thefamilynexus.data.LifeEventJoin
import com.galmeno.thefamilynexus.database.data.tables.HistoricalSite
import com.galmeno.thefamilynexus.database.data.tables.LifeEvent
import com.galmeno.thefamilynexus.database.data.tables.Notification
import com.galmeno.thefamilynexus.geofences.GeofenceController
import com.galmeno.thefamilynexus.managers.FNAuthManager
import com.galmeno.thefamilynexus.managers.FNDatabaseManager
import com.galmeno.thefamilynexus.utilities.SubscriptionUtils
import java.lang.ref.WeakReference
import kotlinx.coroutines.experimental.CommonPool
import kotlinx.coroutines.experimental.launch
import kotlinx.coroutines.experimental.withContext
import kotlinx.coroutines.experimental.android.UI

class MainViewModel(application: Application) : AndroidViewModel(application), LifecycleObserver {

    // data entities
    var lifeEventsMap: LiveData<List<LifeEventJoin>>? = null
    var historicSitesMap: LiveData<List<HistoricalSite>>? = null

    // navigation
    private var navigator: WeakReference<MainNavigatorCallback>? = null

    // interaction params
    var state: MutableLiveData<Int> = MutableLiveData()
    var unreadNotificationCount: MutableLiveData<Int> = MutableLiveData()

    var selectedEvent: MutableLiveData<String> = MutableLiveData()
    var selectedEventHistoricalSite: MutableLiveData<String> = MutableLiveData()
    var notificationsSelected: MutableLiveData<Boolean> = MutableLiveData()
    var selectedClusterEvent: MutableLiveData<String> = MutableLiveData()
    var location: MutableLiveData<Location> = MutableLiveData()

    // default value

    init {
        // Defaults give observers a value before the first database count arrives.
        unreadNotificationCount.value = 0
        notificationsSelected.value = false
        state.value = 0
        // launch with no context runs off the main thread. The two maps are plain vars loaded one
        // after the other, so a read before this finishes, or after a null result, sees null.
        launch {
            val asyncLifeEvents = FNDatabaseManager.getLifeEvents()
            val lifeEvents: LiveData<List<LifeEventJoin>>? = asyncLifeEvents.await()
            if (lifeEvents != null) {
                lifeEventsMap = lifeEvents
            }
            val asyncHistoricSites = FNDatabaseManager.getAllHistoricSites()
            val historicSites: LiveData<List<HistoricalSite>>? = asyncHistoricSites.await()
            if (historicSites != null) {
                historicSitesMap = historicSites
            }
        }
    }

    /**
     * The subscription check runs on CommonPool. The dialog switches back to UI because it touches
     * the view. Subscribed users get no action here.
     */
    fun showFilters(view: View) {
        launch(UI) {
            withContext(CommonPool) {
                val isPremium = SubscriptionUtils.isUserSubscribed()
                if(!isPremium){
                    withContext(UI) { SubscriptionUtils.showPremiumDialog(view) }
                }
            }
        }

    }

    fun startGeofencing() {
        val controller = GeofenceController.getInstance(getApplication())
        controller.reload(getApplication())
    }

    fun setNavigator(navigator: MainNavigatorCallback) {
        this.navigator = WeakReference<MainNavigatorCallback>(navigator)
    }

    fun logout(context: Context) {
        FNAuthManager.logout(context)
    }

    /**
     * Runs on CommonPool, so results go out with postValue. Type 6 opens adoption, type 9 selects
     * a historical site, and any other type looks up the life event. A missing notification, join,
     * event or person id ends the call without marking anything read.
     */
    fun processNotificationEvent(notificationId: String, eventId: String, isCluster: Boolean) {
        launch(CommonPool) {
            val notification: Notification? = FNDatabaseManager.getNotification(notificationId)
            if (notification != null) {
                // type 6 opens the adoption screen, type 9 refers to a historical site
                if (notification.notificationTypeId != 6) {
                    // For type 9 the eventId argument holds the historical site id, not an event
                    // id.
                    var result = eventId
                    if (notification.notificationTypeId != 9) {
                        val asyncLifeEventJoin: LifeEventJoin? = FNDatabaseManager.getLifeEventJoinsById(result)
                        if (asyncLifeEventJoin != null) {
                            val eventJoin: LifeEventJoin = asyncLifeEventJoin
                            val event: LifeEvent? = eventJoin.lifeEvent
                            if (event != null) {
                                // An event with places is selected on the map. One without places
                                // opens the person's details instead.
                                if (eventJoin.places != null) {
                                    if (isCluster) {
                                        selectedClusterEvent.postValue(event.lifeEventId)
                                    } else {
                                        selectedEvent.postValue(event.lifeEventId)
                                    }
                                    FNDatabaseManager.markAsRead(notificationId)
                                    updateNotificationCounter()
                                } else {
                                    val personId: String? = event.personId
                                    if (personId != null) {
                                        val personId: String = personId
                                        // The navigator is called on UI. The non-null personId
                                        // copy lets the lambda capture it without a null check.
                                        launch(UI) { navigator?.get()?.showPersonDetails(personId, event.lifeEventId) }
                                        FNDatabaseManager.markAsRead(notificationId)
                                    }
                                }
                            }
                        }
                    } else {
                        selectedEventHistoricalSite.postValue(result)
                        FNDatabaseManager.markAsRead(notificationId)
                        updateNotificationCounter()
                    }
                } else {
                    launch(UI) { navigator?.get()?.showNotificationAdoption(notificationId) }
                }
            }
        }
    }

    /**
     * The site id only reaches selectedEventHistoricalSite when the notification is type 9. For
     * any other type it is looked up as a life event id.
     */
    fun processNotificationEventHistoricalSite(notificationId: String, historicalSiteId: String) {
        processNotificationEvent(notificationId, historicalSiteId, false)
    }

    /**
     * requestCode picks the branch, and resultCode is checked only for the notifications request.
     * Null data or a missing extra changes nothing. setValue requires the main thread.
     */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == MainViewModel.ACTIVITY_EVENT_RESULT) {
            if (data != null) {
                val value = data.extras.getString(MainViewModel.ACTIVITY_EVENT_RESULT_ID_KEY)
                if (value != null) {
                    selectedEvent.value = value
                }
            }
        } else if (requestCode == MainViewModel.ACTIVITY_NOTIFICATIONS_REQUEST) {
            if (data != null) {
                if (resultCode == MainViewModel.ACTIVITY_NOTIFICATIONS_PERSON_DETAIL_RESULT) {
                    val value = data!!.extras.getString(MainViewModel.ACTIVITY_NOTIFICATIONS_PERSON_RESULT_ID_KEY)
                    if (value != null) {
                        val personId = value
                        navigator?.get()?.showPersonDetails(personId, null)
                    }
                } else if (resultCode == MainViewModel.ACTIVITY_NOTIFICATIONS_CLUSTER_RESULT) {
                    // Cluster and single-event results share one extra key and differ only by
                    // resultCode.
                    val value = data!!.extras.getString(MainViewModel.ACTIVITY_NOTIFICATIONS_EVENT_RESULT_ID_KEY)
                    if (value != null) {
                        val value = value
                        selectedClusterEvent.value = value
                    }
                } else if (resultCode == MainViewModel.ACTIVITY_NOTIFICATIONS_EVENT_RESULT) {
                    val value = data!!.extras.getString(MainViewModel.ACTIVITY_NOTIFICATIONS_EVENT_RESULT_ID_KEY)
                    if (value != null) {
                        val value = value
                        selectedEvent.value = value
                    }
                } else if (resultCode == MainViewModel.ACTIVITY_NOTIFICATIONS_HISTORICAL_SITE_RESULT) {
                    val value = data!!.extras.getString(MainViewModel.ACTIVITY_NOTIFICATIONS_HISTORICAL_SITE_RESULT_ID_KEY)
                    if (value != null) {
                        val value = value
                        selectedEventHistoricalSite.value = value
                    }
                } else {
                    Log.v(TAG, "Not implemented yet")
                }
            }
        }
    }

    fun notificationClick() {
        notificationsSelected.setValue(true)
    }

    /**
     * postValue lets this be called from any thread, including the CommonPool block above.
     */
    fun updateNotificationCounter() {
        launch(CommonPool) { unreadNotificationCount.postValue(FNDatabaseManager.getUnreadNotificationsCount()) }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        // state follows lifecycle order: 0 before ON_CREATE, then 1 to 6 through ON_DESTROY.
        state.value = 1
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        state.value = 2
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        state.value = 3
        // Refreshed on every resume so reads made on other screens are reflected.
        updateNotificationCounter()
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

    companion object {

        val TAG: String = MainViewModel::class.java.canonicalName
        /**
         * These keys must match the extras written by the activities returning results.
         */
        val ACTIVITY_EVENT_RESULT_ID_KEY = "ACTIVITY_EVENT_RESULT_ID_KEY"
        val ACTIVITY_NOTIFICATIONS_PERSON_RESULT_ID_KEY = "ACTIVITY_NOTIFICATIONS_PERSON_RESULT_ID_KEY"
        val ACTIVITY_NOTIFICATIONS_EVENT_RESULT_ID_KEY = "ACTIVITY_NOTIFICATIONS_EVENT_RESULT_ID_KEY"
        val ACTIVITY_NOTIFICATIONS_HISTORICAL_SITE_RESULT_ID_KEY = "ACTIVITY_NOTIFICATIONS_HISTORICAL_SITE_RESULT_ID_KEY"

        /**
         * ACTIVITY_EVENT_RESULT and ACTIVITY_NOTIFICATIONS_REQUEST are compared with requestCode.
         * The other codes are compared with resultCode.
         */
        val ACTIVITY_EVENT_RESULT = 0
        val ACTIVITY_NOTIFICATIONS_PERSON_DETAIL_RESULT = 1
        val ACTIVITY_NOTIFICATIONS_EVENT_RESULT = 2
        val ACTIVITY_NOTIFICATIONS_CLUSTER_RESULT = 3
        val ACTIVITY_NOTIFICATIONS_REQUEST = 4
        val ACTIVITY_NOTIFICATIONS_HISTORICAL_SITE_RESULT = 5
    }
}

/*
 * Backs a notifications screen: it holds a list adapter filled with joined notification rows and
 * turns toolbar and row taps into calls on a weakly held navigator. A row tap is routed by the
 * first notification type id. Type 9 opens a historic site. Other types load the linked life event
 * in the background, then pick a cluster, adoption, event or person view on the UI thread.
 * Accepting a suggestion sends a suggested place to the API, stores the returned place, re-points
 * the local life events to it and then marks the notification processed. Navigation calls do
 * nothing until setNavigator has been called.
 */
package com.galmeno.thefamilynexus.viewModels

import android.app.Application
import android.arch.lifecycle.AndroidViewModel
import android.arch.lifecycle.LifecycleObserver
import android.arch.lifecycle.MutableLiveData
import android.location.Location

import com.galmeno.thefamilynexus.R
import com.galmeno.thefamilynexus.adapters.NotificationsAdapter
import com.galmeno.thefamilynexus.callbacks.NotificationsNavigationCallback
import com.galmeno.thefamilynexus.data.NotificationJoin
import com.galmeno.thefamilynexus.database.data.tables.Notification
import com.galmeno.thefamilynexus.managers.APIClient
import com.galmeno.thefamilynexus.managers.FNDatabaseManager
import com.galmeno.thefamilynexus.utilities.NotificationUtilities
import com.galmeno.thefamilynexus.viewHolders.NotificationHolder

import java.lang.ref.WeakReference

import kotlinx.coroutines.experimental.CommonPool
import kotlinx.coroutines.experimental.android.UI
import kotlinx.coroutines.experimental.launch

class NotificationsViewModel(application: Application) : AndroidViewModel(application), ToolbarTitledViewModel.ToolbarItemClick, LifecycleObserver, NotificationHolder.ItemListener {

    /**
     * Passes this as the click listener, so the left item (the close icon) reaches
     * onLeftItemClicked and goBack.
     */
    var toolbarViewModel: ToolbarTitledViewModel=ToolbarTitledViewModel(this, R.string.notifications_title, R.drawable.ic_close, null)
    /**
     * Every call goes through get(), so once the navigator has been garbage collected, calls are
     * silently dropped.
     */
    var navigator: WeakReference<NotificationsNavigationCallback>? = null
    /**
     * Starts as false in init; no shown method changes it afterwards.
     */
    var markAsReadEnabled: MutableLiveData<Boolean> = MutableLiveData()
    var currentPosition: Location?=null

    var adapter: NotificationsAdapter? = null

    init {
        markAsReadEnabled.value = false
        adapter = NotificationsAdapter(this)
        // RecyclerView only allows this before the adapter has observers, which is why it is done
        // right after construction.
        adapter?.setHasStableIds(true)
    }


    /**
     * The location goes to the adapter rather than to the currentPosition field; null is passed on
     * unchanged.
     */
    fun updateLocation(currentLocation: Location?){
        adapter?.currentPosition = currentLocation
    }

    /**
     * The adapter's content is replaced by this list, not merged with it.
     */
    fun loadNotifications(notifications: List<NotificationJoin>) {
        adapter?.update(notifications)
    }


    fun markAsRead() {
        // Runs on the default background context; nothing is reported back to the screen when it
        // finishes.
        launch { FNDatabaseManager.markAsReadNotifications() }
    }

    fun setNavigator(navigator: NotificationsNavigationCallback) {
        this.navigator = WeakReference(navigator)
    }

    override fun onLeftItemClicked() {
        navigator?.get()?.goBack()
    }

    override fun onRightItemClicked() = Unit

    /**
     * A null item, type list or notification makes the tap do nothing.
     */
    override fun onTableItemClick(item: NotificationJoin?) {
        item?.let {
            item.notificationType?.let {
                item.notification?.let {
                    // type 9: historical site notification
                    if (item.notificationType!!.firstOrNull()?.notificationTypeId == 9) {
                        // Type 9 needs historicalSiteId; without it the error view is shown
                        // instead.
                        val sitePlacemarkId = item.notification!!.historicalSiteId
                        if (sitePlacemarkId != null) {
                            navigator?.get()?.showHistoricSite(sitePlacemarkId)
                        } else {
                            navigator?.get()?.showNotificationError()
                        }
                    } else {
                        // Other types need lifeEventId; when it is null the tap is ignored and no
                        // error is shown.
                        val lifeEventId = item.notification!!.lifeEventId
                        if (lifeEventId != null) {
                            // The database read stays off the UI thread; if the life event isn't
                            // found locally, nothing is shown.
                            launch(CommonPool) {
                                val lifeEvent = FNDatabaseManager.getLifeEventById(lifeEventId)
                                lifeEvent?.let {
                                    launch(UI) {
                                        // Only the first type counts, and an empty list falls to
                                        // the else branch. For example, a type 3 row whose event
                                        // has placeId "" and personId "p1" opens person detail for
                                        // "p1".
                                        when (item.notificationType!!.firstOrNull()?.notificationTypeId) {
                                            8 -> navigator?.get()?.showCluster(lifeEventId)
                                            6 -> {
                                                // markNotificationAsPorcessed clears payload, so a
                                                // type 6 row that has already been processed opens
                                                // the event instead of the adoption view.
                                                if (item.notification!!.payload != null){
                                                    navigator?.get()?.showAccupinAdoption(item.notification!!.notificationId)
                                                }else{
                                                    navigator?.get()?.showEvent(lifeEventId)
                                                }
                                            }
                                            else -> if (lifeEvent.placeId != null && lifeEvent.placeId!!.isNotEmpty()) navigator?.get()?.showEvent(lifeEventId)
                                            else if (lifeEvent.personId != null && lifeEvent.personId!!.isNotEmpty()) navigator?.get()?.showPersonDetail(lifeEvent.personId!!)
                                            else{
                                                navigator?.get()?.showNotificationError()
                                            }
                                        }
                                    }
                                }
                            }
                        } else Unit
                    }
                }
            }
        }
    }


    /**
     * Declining only clears the payload, yet it reports the same success view as accepting.
     */
    override fun onTableItemDeclineClick(item: NotificationJoin?) {
        item?.notification?.let {
            markNotificationAsPorcessed(it)
        }
    }


    override fun onTableItemAcceptClick(item: NotificationJoin?) {
        item?.notification?.let {
            val lifeEventToUpdate = it.lifeEventId
            if (lifeEventToUpdate!=null){
                launch(CommonPool) {
                    // A null suggested place, a null life event id or an incomplete API result
                    // each end in the adoption error view.
                    val place = NotificationUtilities.Notifications.getSuggestedPlace(getApplication(),it)
                    if (place!=null){
                        val apiResult = APIClient.updateLifeEventLocation(getApplication(), lifeEventToUpdate,place,true).await()
                        val lifeEventsToUpdate = apiResult?.lifeEvents
                        val placeResult = apiResult?.place
                        if (apiResult != null && lifeEventsToUpdate != null && placeResult != null){
                            // The place is stored and awaited before any life event is pointed at
                            // its id.
                            FNDatabaseManager.insertPlacesInDb(arrayOf(placeResult)).await()
                            // Returned life events that are missing locally are skipped, not
                            // created.
                            lifeEventsToUpdate.forEach {lifeEvent ->
                                val localLifeEvent = FNDatabaseManager.getLifeEventById(lifeEvent.lifeEventId)
                                if (localLifeEvent!=null){
                                    localLifeEvent.placeId = placeResult.placeId
                                    FNDatabaseManager.insertLifeEventsInDb(arrayOf(localLifeEvent)).await()
                                }
                            }
                            launch(UI) {
                                markNotificationAsPorcessed(it)
                            }
                        }else{
                            launch(UI) {
                                navigator?.get()?.showAccupinAdoptionError()
                            }
                        }
                    }else{
                        launch(UI) {
                            navigator?.get()?.showAccupinAdoptionError()
                        }
                    }
                }
            }else{
                launch(UI) {
                    navigator?.get()?.showAccupinAdoptionError()
                }
            }
        }
        // This is the only error path for a null notification, because the let block above is
        // skipped in that case.
        if (item?.notification==null){
            launch(UI) {
                navigator?.get()?.showAccupinAdoptionError()
            }
        }
    }

    /**
     * Success is shown right away, without waiting for the background database update to finish.
     */
    fun markNotificationAsPorcessed(notification: Notification){
        notification.payload = null
        launch(CommonPool) {
            FNDatabaseManager.updateNotification(notification)
        }
        launch(UI) {
            navigator?.get()?.showAccupinAdoptionSucced()
        }
    }
}

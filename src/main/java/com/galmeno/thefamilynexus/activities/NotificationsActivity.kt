/*
 * Notification list screen. onCreate binds a NotificationsViewModel, registers as its navigator
 * and lifecycle observer, then waits on a coroutine for FNDatabaseManager's sorted notifications
 * LiveData. It observes that on the main thread and hands each list to the model. Most navigator
 * callbacks set a result code, plus an id extra under a MainViewModel key, and finish. The Accupin
 * adoption callback starts EditLocationActivity instead, and locations from the
 * BaseActivityLocation base go to the model.
 */
package com.galmeno.thefamilynexus.activities

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.databinding.DataBindingUtil
import android.location.Location
import android.os.Bundle

import com.galmeno.thefamilynexus.R
import com.galmeno.thefamilynexus.callbacks.NotificationsNavigationCallback
import com.galmeno.thefamilynexus.databinding.ActivityNotificationsBinding
import com.galmeno.thefamilynexus.dialogs.DialogAutoDissmiss
import com.galmeno.thefamilynexus.managers.FNDatabaseManager
import com.galmeno.thefamilynexus.viewModels.MainViewModel
import com.galmeno.thefamilynexus.viewModels.NotificationsViewModel

import kotlinx.coroutines.experimental.launch

class NotificationsActivity : BaseActivityLocation(), NotificationsNavigationCallback {

    val model: NotificationsViewModel by lazy {
        ViewModelProviders.of(this).get(NotificationsViewModel::class.java)
    }
    /**
     * Alert dialogs stay for 2500 ms, that is 2.5 seconds.
     */
    val DISSMISS_DIALOG_IN_MILLIS = 2500L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ActivityNotificationsBinding>(this, R.layout.activity_notifications)
        binding.model = model
        binding.lifecycleOwner = this
        model.setNavigator(this)
        lifecycle.addObserver(model)

        // await suspends only the coroutine; observe must run on the main thread, so the observer
        // is added through runOnUiThread.
        launch {
            val source = FNDatabaseManager.notificationsSorted.await()
            runOnUiThread { source?.observe(this@NotificationsActivity, Observer { notifications ->
                notifications?.let {
                    // Enabled when any notification has opened == false. Example: [true, false]
                    // enables it, while [true, null] does not, because null is not false.
                    model.markAsReadEnabled.postValue(it.map { it.notification?.opened }.contains(false))
                    model.loadNotifications(it)
                }
            }) }
        }
    }
    override fun goBack() {
        // Going back returns a result code with no data.
        setResult(MainViewModel.ACTIVITY_EVENT_RESULT)
        finish()
    }
    override fun showHistoricSite(eventId: String) {
        val intent = Intent()
        intent.putExtra(MainViewModel.ACTIVITY_NOTIFICATIONS_HISTORICAL_SITE_RESULT_ID_KEY, eventId)
        setResult(MainViewModel.ACTIVITY_NOTIFICATIONS_HISTORICAL_SITE_RESULT, intent)
        finish()
    }
    override fun showEvent(eventId: String) {
        val intent = Intent()
        intent.putExtra(MainViewModel.ACTIVITY_NOTIFICATIONS_EVENT_RESULT_ID_KEY, eventId)
        setResult(MainViewModel.ACTIVITY_NOTIFICATIONS_EVENT_RESULT, intent)
        finish()
    }
    override fun showCluster(eventId: String) {
        val intent = Intent()
        // The cluster id travels under the event id key; the caller tells the two apart by the
        // result code.
        intent.putExtra(MainViewModel.ACTIVITY_NOTIFICATIONS_EVENT_RESULT_ID_KEY, eventId)
        setResult(MainViewModel.ACTIVITY_NOTIFICATIONS_CLUSTER_RESULT, intent)
        finish()
    }
    override fun showPersonDetail(personId: String) {
        val intent = Intent()
        intent.putExtra(MainViewModel.ACTIVITY_NOTIFICATIONS_PERSON_RESULT_ID_KEY, personId)
        setResult(MainViewModel.ACTIVITY_NOTIFICATIONS_PERSON_DETAIL_RESULT, intent)
        finish()
    }
    override fun showAccupinAdoptionSucced() { DialogAutoDissmiss(this, R.string.edit_location_success, DISSMISS_DIALOG_IN_MILLIS) }
    override fun showAccupinAdoptionError() { DialogAutoDissmiss(this, R.string.edit_location_error, DISSMISS_DIALOG_IN_MILLIS) }
    override fun showNotificationError() { DialogAutoDissmiss(this, R.string.notification_message_error, DISSMISS_DIALOG_IN_MILLIS) }
    override fun getCurrentLocation(location: Location) { model.updateLocation(location) }
    override fun showAccupinAdoption(notificationId: String) {
        val intent = Intent(this, EditLocationActivity::class.java)
        // The id is passed under the literal key PARAM_NOTIFICATION, and this screen finishes
        // without setting a result.
        intent.putExtra("PARAM_NOTIFICATION", notificationId)
        startActivity(intent)
        finish()
    }
}

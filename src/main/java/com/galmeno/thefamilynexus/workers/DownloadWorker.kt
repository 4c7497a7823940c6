/*
 * Runs a one-off background download that shows a progress notification, waits until the server
 * reports its setup is complete, then loads life event types, a fixed list of notification types,
 * places and paged people into the local database. doWork builds the notification, blocks on the
 * server check and then calls startToDownload, whose steps run in a fixed order. Any failing step
 * sets the shared mError flag, which showNotification reads to pick the final message and doWork
 * maps to the worker's result. PreferencesUtils.downloadProcessCompleted is cleared at the start
 * and set to true only after every download step succeeds.
 */
package com.galmeno.thefamilynexus.workers

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.support.v4.app.NotificationCompat
import android.support.v4.app.NotificationManagerCompat

import androidx.work.Worker
import androidx.work.WorkerParameters

import com.android.volley.AuthFailureError
import com.android.volley.Response
import com.galmeno.thefamilynexus.R
import com.galmeno.thefamilynexus.activities.MainActivity
import com.galmeno.thefamilynexus.data.PeopleResponse
import com.galmeno.thefamilynexus.database.data.tables.LifeEventType
import com.galmeno.thefamilynexus.database.data.tables.NotificationType
import com.galmeno.thefamilynexus.database.data.tables.Place
import com.galmeno.thefamilynexus.managers.APIClient
import com.galmeno.thefamilynexus.managers.FNAuthManager
import com.galmeno.thefamilynexus.managers.FNDatabaseManager
import com.galmeno.thefamilynexus.managers.NotificationsManager
import com.galmeno.thefamilynexus.managers.waitForTheServerToSetUp as serverSetUpPercentage
import com.galmeno.thefamilynexus.utilities.PreferencesUtils
import com.galmeno.thefamilynexus.utilities.Utilities

import kotlinx.coroutines.experimental.delay
import kotlinx.coroutines.experimental.runBlocking
import kotlinx.coroutines.experimental.suspendCancellableCoroutine

class DownloadWorker(context: Context,
                     params: WorkerParameters) : Worker(context, params) {
    /**
     * Default notification sound, attached only to the final notification so the progress
     * notification plays none.
     */
    private val mAlarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
    private lateinit var mBuilder : NotificationCompat.Builder
    private lateinit var mNotificationManager: NotificationManagerCompat
    /**
     * The progress and final notifications share this id, so the final one replaces the progress
     * one instead of adding a second entry.
     */
    private val notificationId = 1111
    /**
     * Shared failure flag: it is set inside the coroutine steps and read after runBlocking returns
     * to choose the message and the Result.
     */
    private var mError = false
    private var DOWNLOAD_CHANNEL = "DOWNLOAD_CHANNEL"

    override fun doWork(): Result {
        try {
            // Cleared before any work, so a run that stops partway leaves the flag false.
            PreferencesUtils.downloadProcessCompleted = false
            val pendingIntent: PendingIntent
            val intent = Intent(applicationContext, MainActivity::class.java)
            // Tapping the notification opens MainActivity in a new task, clearing any task that
            // already exists.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            pendingIntent = PendingIntent.getActivity(
                    applicationContext,
                    0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
            val channelId: String = NotificationsManager.getChannelIdFor(applicationContext, DOWNLOAD_CHANNEL)
            mBuilder = NotificationCompat.Builder(applicationContext, channelId)
            mNotificationManager = NotificationManagerCompat.from(applicationContext)
            mBuilder.setContentTitle(applicationContext.getString(R.string.notification_builder_download_title))
                    .setContentText(applicationContext.getString(R.string.notification_builder_download_content_progress))
                    .setContentIntent(pendingIntent)
                    .setProgress(100, 0, true)
                    .setSmallIcon(R.drawable.ic_logo)
            mBuilder.priority = NotificationCompat.PRIORITY_HIGH

            mNotificationManager.notify(notificationId, mBuilder.build())


            // doWork must return a Result synchronously, so runBlocking holds the worker thread
            // until every suspend step has finished.
            runBlocking {
                try {
                    APIClient.waitForTheServerToSetUp(applicationContext).await()
                } catch (e: Exception) {
                    // After an auth failure, reLogin runs and mError stays false, so the download
                    // still proceeds. If reLogin itself throws, the exception leaves runBlocking
                    // and the outer catch reports failure.
                    if (e is AuthFailureError) {
                        reLogin()
                    } else {
                        mError = true
                    }
                }

                if (!mError) {
                    startToDownload()
                }
            }
            showNotification(mError)

            return if (mError) {
                Result.failure()
            } else {
                Result.success()
            }
        } catch (e: Throwable) {
            mError = true
            showNotification(mError)
            return Result.failure()
        }
    }


    /**
     * Turns the callback-based relogin into a suspend call that resumes with the response string
     * or throws the Volley error.
     */
    private suspend fun reLogin() = suspendCancellableCoroutine<String> { cont ->
        FNAuthManager.relogin(
                Response.Listener<String> { response ->
                    cont.resume(response)
                },
                Response.ErrorListener { error -> cont.resumeWithException(error) })
    }

    /**
     * The steps run in this order. The first exception skips the remaining steps, sets mError and
     * clears the completion flag.
     */
    private suspend fun startToDownload() {
        runBlocking {
            try {
                waitForTheServerToSetUp()

                downloadAndSaveLifeEventTypes()
                saveNotificationTypes()
                downloadAndSavePlaces()
                downloadAndSavePeople()
                PreferencesUtils.downloadProcessCompleted = true
            } catch (ex: Exception) {
                mError = true
                PreferencesUtils.downloadProcessCompleted = false
            }
        }
    }

    /**
     * Polls, then sleeps 5 seconds even after the server reaches 100. For example, readings of 40,
     * 80 and 100 mean three polls and about 15 seconds of waiting.
     */
    private suspend fun waitForTheServerToSetUp() {
        Utilities.showStatusMessage(applicationContext.getString(R.string.download_worker_message_waiting_server))
        var percentage: Int
        // Poll the server every 5 seconds until it reports full setup progress
        do {
            percentage = APIClient.serverSetUpPercentage(applicationContext)
            val message = applicationContext.getString(R.string.download_worker_message_waiting_server_process, percentage, "%%")
            // String.format with no arguments collapses each "%%" left in the message to a single
            // "%".
            Utilities.showStatusMessage(String.format(message))
            delay(5000)
        } while (percentage < 100)
    }

    /**
     * Fetches people in pages of up to 400 and moves the offset by the number actually received,
     * not by the page size. For example, with a total of 1000: offsets 0, 400 and 800 take three
     * requests, and the loop stops at 1000.
     */
    private suspend fun downloadAndSavePeople() {
        var peopleResponse: PeopleResponse
        var total: Int
        var offset = 0
        val count = 400
        Utilities.showStatusMessage(applicationContext.getString(R.string.download_worker_message_people))
        peopleResponse = APIClient.getPeople(applicationContext, offset, count).await()
        total = peopleResponse.total
        // Each page is stored before the next request is made, together with its offset and the
        // total.
        FNDatabaseManager.insertPeopleInDb(peopleResponse, peopleResponse.received, offset, total).await()
        offset += peopleResponse.received
        while(offset < total) {
            peopleResponse = APIClient.getPeople(applicationContext, offset, count).await()
            // The total is re-read from each page, so the loop bound follows the server if the
            // count changes.
            total = peopleResponse.total
            FNDatabaseManager.insertPeopleInDb(peopleResponse, peopleResponse.received, offset, total).await()
            offset += peopleResponse.received
        }
    }

    private fun showNotification(error: Boolean) {
        val message: String
        if (error) {
            message = applicationContext.getString(R.string.donwload_message_error)
        } else {
            message = applicationContext.getString(R.string.donwload_message_success)
        }
        // Setting the progress to 0, 0, false removes the bar. Auto-cancel dismisses the
        // notification when it is tapped.
        mBuilder.setProgress(0, 0, false)
                .setContentTitle(applicationContext.getString(R.string.notification_builder_download_title_done))
                .setContentText(message)
                .setAutoCancel(true)
                .setSound(mAlarmSound)
        mNotificationManager.notify(notificationId, mBuilder.build())
    }

    /**
     * The ids and names are fixed here, not fetched from the server. The list is built in a
     * different order from the id order.
     */
    private suspend fun saveNotificationTypes() {
        val types = mutableListOf<NotificationType>()
        types.add(NotificationType(1, "Date"))
        types.add(NotificationType(3, "Payment"))
        types.add(NotificationType(4, "Checkin"))
        types.add(NotificationType(5, "Share"))
        types.add(NotificationType(6, "EditLocation"))
        types.add(NotificationType(7, "Location"))
        types.add(NotificationType(2, "DateMultiple"))
        types.add(NotificationType(8, "Cluster"))
        types.add(NotificationType(9, "HistoricalSite"))
        FNDatabaseManager.insertNotificationsTypeInDb(types).await()
    }

    /**
     * Downloads every life event type in one request and waits until they are inserted before the
     * next step starts.
     */
    private suspend fun downloadAndSaveLifeEventTypes() {
        Utilities.showStatusMessage(applicationContext.getString(R.string.download_worker_message_life_events))
        val response: Array<LifeEventType>
        response = APIClient.getLifeEventTypes(applicationContext).await()
        FNDatabaseManager.insertLifeEventTypeInDb(response).await()
    }

    /**
     * Downloads every place in one request and waits until they are inserted before the people
     * pages are fetched.
     */
    private suspend fun downloadAndSavePlaces() {
        Utilities.showStatusMessage(applicationContext.getString(R.string.download_worker_message_places))
        val response: Array<Place>
        response= APIClient.getPlaces(applicationContext).await()
        FNDatabaseManager.insertPlacesInDb(response).await()
    }

}

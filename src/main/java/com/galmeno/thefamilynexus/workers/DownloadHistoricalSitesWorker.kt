/*
 * Fetches the list of historical sites and each site's images from the API, stores them in the
 * local database and reports the run through a single notification. doWork clears the completion
 * preference and posts a progress notification. Inside runBlocking it waits for the server,
 * logging in again if that wait fails with an auth error, then calls startToDownload, which stores
 * the sites and then their images. The shared mError flag picks the final notification text and
 * the worker Result. mBuilder and mNotificationManager are set in doWork and reused by
 * showNotification.
 */
package com.galmeno.thefamilynexus.workers

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.support.v4.app.NotificationCompat
import android.support.v4.app.NotificationManagerCompat
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.android.volley.AuthFailureError
import com.android.volley.Response
import com.galmeno.thefamilynexus.R
import com.galmeno.thefamilynexus.activities.MainActivity
import com.galmeno.thefamilynexus.database.data.tables.HistoricalSite
import com.galmeno.thefamilynexus.database.data.tables.HistoricalSiteImages
import com.galmeno.thefamilynexus.managers.APIClient
import com.galmeno.thefamilynexus.managers.FNAuthManager
import com.galmeno.thefamilynexus.managers.FNDatabaseManager
import com.galmeno.thefamilynexus.managers.NotificationsManager
import com.galmeno.thefamilynexus.utilities.PreferencesUtils
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.experimental.runBlocking
import kotlinx.coroutines.experimental.suspendCancellableCoroutine

class DownloadHistoricalSitesWorker(context: Context, params: WorkerParameters) : Worker(context, params) {


    /**
     * Assigned in doWork before the first notify; showNotification reads both, so it must run
     * after that assignment.
     */
    private lateinit var mNotificationManager: NotificationManagerCompat
    private lateinit var mBuilder: NotificationCompat.Builder
    private val mAlarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

    /**
     * The progress and final notifications share this id, so the final one replaces the progress
     * one instead of adding a second.
     */
    private val notificationId = 1112
    private var DOWNLOAD_CHANNEL = "DOWNLOAD_HISTORIC_CHANNEL"
    /**
     * Set by doWork when the server wait fails, and by startToDownload when fetching or storing
     * fails; read to choose the message and the Result.
     */
    private var mError = false



    override fun doWork(): Result {

        try {

            // Cleared first so a run that fails or stops part way leaves it false; only
            // startToDownload sets it true, after both download steps return.
            PreferencesUtils.downloadHistoricalSiteProcessCompleted = false

            val intent = Intent(applicationContext, MainActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            val pendingIntent = PendingIntent.getActivity(applicationContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)

            val notificationManager = NotificationsManager
            var channelId = notificationManager.getChannelIdFor(applicationContext, DOWNLOAD_CHANNEL)

            mBuilder = NotificationCompat.Builder(applicationContext, channelId)
            mNotificationManager = NotificationManagerCompat.from(applicationContext)

            mBuilder.setContentTitle(applicationContext.getString(R.string.notification_builder_download_title))
                    .setContentText(applicationContext.getString(R.string.notification_builder_download_content_progress))
                    .setContentIntent(pendingIntent)
                    .setProgress(100, 0, true)
                    .setSmallIcon(R.drawable.ic_logo)

            mBuilder.priority = NotificationCompat.PRIORITY_HIGH
            mNotificationManager.notify(notificationId, mBuilder.build())


            // doWork is synchronous, so runBlocking holds the worker thread until the suspend
            // calls below finish.
            runBlocking {

                try{
                    APIClient.waitForTheServerToSetUp(applicationContext).await()
                }catch (e: Exception){
                    // After an auth failure mError stays false, so the download still runs once
                    // reLogin returns; if reLogin throws, the exception reaches the outer catch
                    // and the run is reported as failed.
                    if(e is AuthFailureError){
                        this@DownloadHistoricalSitesWorker.reLogin()
                    }else{
                        mError = true
                    }
                }

                if(!mError){
                    this@DownloadHistoricalSitesWorker.startToDownload()
                }

            }

            this.showNotification(mError)

            if(mError){
                return Result.failure()
            }else{
                return Result.success()
            }

        } catch (throwable: Throwable) {
            mError = true
            this.showNotification(mError)
            return Result.failure()
        }
    }

    /**
     * Turns the callback-based relogin into a suspend call that resumes with the response string
     * or throws the error passed to the error listener.
     */
    suspend fun reLogin() = suspendCancellableCoroutine<String> { cont ->
        FNAuthManager.relogin(
                Response.Listener<String>{ cont.resume(it) },
                Response.ErrorListener { cont.resumeWithException(it) })
    }

    suspend fun startToDownload() {
        runBlocking {
            try{

                val historicalSites = this@DownloadHistoricalSitesWorker.downloadHistoricalSites()
                this@DownloadHistoricalSitesWorker.downloadHistoricalSitesImages(historicalSites)

                PreferencesUtils.downloadHistoricalSiteProcessCompleted = true

            }catch (ex: Exception){
                mError = true
                PreferencesUtils.downloadHistoricalSiteProcessCompleted = false
            }
        }

    }

    private fun showNotification(error : Boolean){

        var message = ""

        if(error) {
            message = applicationContext.getString(R.string.donwload_historical_site_message_error)
        }else{
            message = applicationContext.getString(R.string.donwload_historical_site_message_success)
        }

        // Progress 0 of 0 with indeterminate false removes the progress bar from the notification.
        mBuilder.setProgress(0,0,false)
                .setContentTitle(applicationContext.getString(R.string.notification_builder_download_title_done))
                .setContentText(message)
                .setAutoCancel(true)
                .setSound(mAlarmSound)

        mNotificationManager.notify(notificationId, mBuilder.build())

    }

    suspend fun downloadHistoricalSites(): Array<HistoricalSite> {
        val historicalSites = APIClient.getHistoricalSites(applicationContext).await()
        // The whole array is inserted before any image work starts, and the same array drives the
        // image loop.
        FNDatabaseManager.insertHistoricSites(historicalSites).await()
        return historicalSites
    }

    suspend fun downloadHistoricalSitesImages(historicalSites: Array<HistoricalSite>) {
        for (site in historicalSites) {
            // Not inside the try, so a failed image listing for any site ends the loop and
            // propagates to startToDownload.
            val historicalSitesImages = APIClient.getHistoricalSitesImages(applicationContext, site.id).await()
            for (siteImage in historicalSitesImages) {
                try {
                    val downloadedImage = this.downloadHistoricalSitesImagesByteArrays(siteImage)
                    downloadedImage.historicPlaceId = site.id
                    FNDatabaseManager.insertHistoricSitesImages(downloadedImage).await()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    suspend fun downloadHistoricalSitesImagesByteArrays(historicalSitesImages: HistoricalSiteImages): HistoricalSiteImages {
        // Outside the try, so a failed redirect lookup propagates to the caller, which skips the
        // image instead of storing it without bytes.
        val imageUrl = APIClient.getHistoricalSiteImageFileRedirectUrl(applicationContext, historicalSitesImages.photoId)
        try {
            val imageDataArray = APIClient.getHistoricalSiteImageFile(applicationContext, imageUrl)
            // An empty response leaves imageByteArray as it was.
            if (imageDataArray.isNotEmpty()) {
                val bmp = BitmapFactory.decodeByteArray(imageDataArray, 0, imageDataArray.size)
                val stream = ByteArrayOutputStream()
                // The image is re-encoded as JPEG at quality 30 to shrink the stored bytes; data
                // that cannot be decoded throws here and the catch below keeps the image without
                // bytes.
                bmp.compress(Bitmap.CompressFormat.JPEG, 30, stream)
                historicalSitesImages.imageByteArray = stream.toByteArray()
            }
        } catch (e: Exception) {
            // On failure the image is returned without its bytes
        }

        return historicalSitesImages
    }
}

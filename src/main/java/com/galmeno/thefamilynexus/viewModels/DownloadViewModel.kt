/*
 * Schedules background downloads with WorkManager and turns the state of that work into a status
 * text and a downloading flag for the UI. startDownloading reads two completion flags from
 * PreferencesUtils to decide which work to enqueue. mSavedWorkStatus reports the entries of the
 * unique work named TAG. manageWorkDownloadStatus turns one such list into new values for
 * textDownloadStatus and downloading.
 */
package com.galmeno.thefamilynexus.viewModels

import android.app.Application
import android.arch.lifecycle.AndroidViewModel
import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo.State
import androidx.work.WorkContinuation
import androidx.work.WorkManager
import androidx.work.WorkInfo

import com.galmeno.thefamilynexus.R
import com.galmeno.thefamilynexus.utilities.PreferencesUtils
import com.galmeno.thefamilynexus.workers.DownloadHistoricalSitesWorker
import com.galmeno.thefamilynexus.workers.DownloadWorker

class DownloadViewModel(application: Application) : AndroidViewModel(application) {

    companion object {
        /**
         * Unique name of the main download chain, and the only name that mSavedWorkStatus watches,
         * so work enqueued under TAG_HISTORICAL does not show up there.
         */
        const val TAG = "DOWNLOAD_WORK"
        const val TAG_HISTORICAL = "DOWNLOAD_WORK_HISTORICAL_SITES"
    }

    /**
     * Text status from work manager
     */

    var textDownloadStatus = MutableLiveData<String>()

    /**
     * True only while the chosen entry is RUNNING; every other state sets it to false.
     */
    var downloading = MutableLiveData<Boolean>()

    private lateinit var mWorkManager: WorkManager

    lateinit var mSavedWorkStatus: LiveData<List<WorkInfo>>

    init {
        // Starts as false so observers get a value before any work info arrives.
        downloading.value = false
        mWorkManager = WorkManager.getInstance()
        // Gives the WorkInfo entries of every request enqueued under the unique name TAG.
        mSavedWorkStatus = mWorkManager.getWorkInfosForUniqueWorkLiveData(TAG)
    }

    fun manageWorkDownloadStatus(status: List<WorkInfo>?) {
        if (status != null && !status.isEmpty()) {
            // A running entry of the unique work is read if there is one, else the first entry.
            // A null or empty list leaves the previous text and flag as they were.
            val workStatue: WorkInfo = status.firstOrNull { it.state == State.RUNNING } ?: status[0]
            // For example, a list of [SUCCEEDED, RUNNING] picks the RUNNING entry, so the text
            // shows running and downloading becomes true.
            when (workStatue.state) {
                State.ENQUEUED -> {
                    textDownloadStatus.value = getApplication<Application>().getString(R.string.work_status_enqueued)
                    downloading.value = false
                }
                State.RUNNING -> {
                    textDownloadStatus.value = getApplication<Application>().getString(R.string.work_status_running)
                    downloading.value = true
                }
                State.SUCCEEDED -> {
                    textDownloadStatus.value = getApplication<Application>().getString(R.string.work_status_sucess)
                    downloading.value = false
                }
                State.FAILED -> {
                    textDownloadStatus.value = getApplication<Application>().getString(R.string.work_status_failed)
                    downloading.value = false
                }
                State.BLOCKED -> {
                    textDownloadStatus.value = getApplication<Application>().getString(R.string.work_status_bloqued)
                    downloading.value = false
                }
                State.CANCELLED -> {
                    textDownloadStatus.value = getApplication<Application>().getString(R.string.work_status_canceled)
                    downloading.value = false
                }
            }
        }
    }

    fun startDownloading() {

        // If the main download is not done, the full chain is enqueued. If only the historical
        // sites are not done, just that worker is enqueued. If both are done, nothing is
        // scheduled.
        if (!PreferencesUtils.downloadProcessCompleted) {
            // KEEP ignores this request while unique work named TAG is still pending or running,
            // so repeated calls do not stack downloads.
            val continuation: WorkContinuation = mWorkManager.beginUniqueWork(TAG, ExistingWorkPolicy.KEEP, OneTimeWorkRequest.from(DownloadWorker::class.java))
            continuation.enqueue()
            // Chained with then, so DownloadHistoricalSitesWorker runs only after DownloadWorker
            // succeeds.
            continuation.then(OneTimeWorkRequest.from(DownloadHistoricalSitesWorker::class.java))
                .enqueue()
        } else if (!PreferencesUtils.downloadHistoricalSiteProcessCompleted) {
            // Only the historical sites download is still pending.
            mWorkManager.beginUniqueWork(
                    TAG_HISTORICAL,
                    ExistingWorkPolicy.KEEP,
                    OneTimeWorkRequest.from(DownloadHistoricalSitesWorker::class.java))
                .enqueue()
        }
    }
}

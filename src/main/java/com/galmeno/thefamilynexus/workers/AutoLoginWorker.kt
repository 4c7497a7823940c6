/*
 * Runs a WorkManager background job that logs in again through FNAuthManager, blocking the worker
 * thread until the Volley callback answers, then reports that outcome as the work result.
 */
package com.galmeno.thefamilynexus.workers

import android.content.Context

import androidx.work.Worker
import androidx.work.WorkerParameters

import com.android.volley.Response
import com.galmeno.thefamilynexus.managers.FNAuthManager

import kotlinx.coroutines.experimental.runBlocking
import kotlinx.coroutines.experimental.suspendCancellableCoroutine

class AutoLoginWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result {
        var status = false
        // Wait for the relogin callback before reporting the result
        runBlocking { status = relogin() }
        // With a failure result, WorkManager marks the work as failed and does not retry it.
        return if (status) Result.success()
            else Result.failure()
    }

    /**
     * Suspends until one of the two listeners fires: any response resumes with true, and any error
     * resumes with false.
     */
    private suspend fun relogin(): Boolean = suspendCancellableCoroutine {
        FNAuthManager.relogin(
            Response.Listener { response -> it.resume(true) },
            Response.ErrorListener { error -> it.resume(false) }
        )
    }

    companion object {
        const val TAG = "RELOGIN_WORK"
    }
}

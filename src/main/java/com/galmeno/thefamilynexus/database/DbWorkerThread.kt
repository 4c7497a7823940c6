/*
 * Runs posted database tasks serially on its own looper thread.
 */
package com.galmeno.thefamilynexus.database

import android.os.Handler
import android.os.HandlerThread

class DbWorkerThread(threadName: String) : HandlerThread(threadName) {

    private lateinit var mWorkerHandler : Handler

    override fun onLooperPrepared() {
        super.onLooperPrepared()
        mWorkerHandler = Handler(looper)
    }

    fun postTask( task : Runnable){
        // Call start() and let the looper prepare first; earlier tasks are silently skipped.
        if (this::mWorkerHandler.isInitialized) {
            mWorkerHandler.post(task)
        }
    }
}

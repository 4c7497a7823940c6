/*
 * Loads the user matching FNAuthManager.username and the people count for the navigation drawer,
 * and blocks construction until both loads finish. The loading coroutine runs on CommonPool as a
 * child of job, so onDestroy can cancel it through that parent.
 */
package com.galmeno.thefamilynexus.viewModels

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.LifecycleObserver
import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.OnLifecycleEvent
import android.arch.lifecycle.ViewModel

import com.galmeno.thefamilynexus.database.data.tables.User
import com.galmeno.thefamilynexus.managers.FNAuthManager
import com.galmeno.thefamilynexus.managers.FNDatabaseManager

import kotlinx.coroutines.experimental.CommonPool
import kotlinx.coroutines.experimental.Job
import kotlinx.coroutines.experimental.launch
import kotlinx.coroutines.experimental.runBlocking

class NavigationViewModel: ViewModel(), LifecycleObserver {

    var userDataNavDrawer: MutableLiveData<User> = MutableLiveData()
    /**
     * Stays null until getCountPeople returns a non-null LiveData.
     */
    var personDataCountNavDrawer: LiveData<Int>? = null

    internal var job: Job = Job()

    init {
        // Blocks until the current user and the person count have been loaded.
        runBlocking<Unit> {
            val job1 = launch(CommonPool, parent = job) {
                // The !! throws when FNAuthManager.username is null.
                val user = FNDatabaseManager.getUserByUsername(FNAuthManager.username!!).await()
                // postValue is used because this runs on a pool thread, not the main thread.
                userDataNavDrawer.postValue(user)
                // get count of the rows
                val dataCount = FNDatabaseManager.getCountPeople().await()
                if (dataCount != null) {
                    personDataCountNavDrawer = dataCount
                }
            }
            // Joining makes runBlocking wait for the child, so init returns only after both loads.
            job1.join()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        job.cancel()
    }
}

/*
 * Backs a settings screen by holding LiveData copies of stored distances, the spouse-ancestry flag
 * and the permission flags, which switch handlers edit in memory. Nothing is written back until
 * the toolbar's left button runs updatePreferences, which saves only the changed values and
 * reloads geofences. Download work states and progress strings feed the dwn* fields, and progress
 * reports also trigger updateDataCount. That method computes storage use and database counts on a
 * background pool and posts each result back through the UI context. Permission prompts go out
 * through a weakly held navigator, and their results return through
 * processRequestPermissionsResult.
 */
package com.galmeno.thefamilynexus.viewModels

import android.app.Application
import android.arch.lifecycle.AndroidViewModel
import android.arch.lifecycle.MutableLiveData
import android.content.pm.PackageManager
import android.view.View
import androidx.work.WorkInfo.State
import androidx.work.WorkInfo
import com.galmeno.thefamilynexus.R
import com.galmeno.thefamilynexus.callbacks.SettingsNavigatorCallback
import com.galmeno.thefamilynexus.customComponents.FNSwitch
import com.galmeno.thefamilynexus.geofences.GeofenceController
import com.galmeno.thefamilynexus.managers.FNDatabaseManager
import com.galmeno.thefamilynexus.managers.PermissionManager
import com.galmeno.thefamilynexus.models.PermissionModel
import com.galmeno.thefamilynexus.utilities.PreferencesUtils
import com.galmeno.thefamilynexus.utilities.SubscriptionUtils
import java.io.File
import java.lang.ref.WeakReference
import kotlinx.coroutines.experimental.CommonPool
import kotlinx.coroutines.experimental.android.UI
import kotlinx.coroutines.experimental.launch
import kotlinx.coroutines.experimental.withContext

/**
 * Passes itself to its toolbarViewModel, so the toolbar's button presses arrive in
 * onLeftItemClicked and onRightItemClicked.
 */
class SettingsViewModel(application: Application) : AndroidViewModel(application),
                                                 ToolbarTitledViewModel.ToolbarItemClick {

    /**
     * Held weakly so this view model does not keep the navigator alive. Until setNavigator is
     * called, or once the referent is collected, every navigator call here does nothing.
     */
    private var navigator: WeakReference<SettingsNavigatorCallback>? = null
    var toolbarViewModel: ToolbarTitledViewModel = ToolbarTitledViewModel(this, R.string.settings_tittle,R.drawable.ic_close, null)

    var notifyDistance: MutableLiveData<Int> = MutableLiveData()
    var muteDistance: MutableLiveData<Int> = MutableLiveData()

    var showSpouseAncestry: MutableLiveData<Boolean> = MutableLiveData()

    var permissionHistoricalSites: MutableLiveData<Boolean> = MutableLiveData()
    var permissionNotification: MutableLiveData<Boolean> = MutableLiveData()
    var permissionLocation: MutableLiveData<Boolean> = MutableLiveData()
    var permissionMedia: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Generation count shown while PreferencesUtils reports the download as not completed.
     */
    var GENERATIONS_EMPTY: Int = 0
        private set
    val GENERATIONS_INITIAL_DOWNLOAD: Int = 6
    val GENERATIONS_EXTRA_GENERATIONS: Int = 9

    var generations: MutableLiveData<Int> = MutableLiveData()
    var people: MutableLiveData<Int> = MutableLiveData()
    var events: MutableLiveData<Int> = MutableLiveData()
    var places: MutableLiveData<Int> = MutableLiveData()

    var storage: MutableLiveData<Double> = MutableLiveData()

    var dwnStatus: MutableLiveData<State> = MutableLiveData()
    var dwnMessage: MutableLiveData<String> = MutableLiveData()
    var dwnProgress: MutableLiveData<Int> = MutableLiveData()
    /**
     * Progress percent at the last counter refresh. It is null until updateProgress first
     * refreshes.
     */
    private var lastCountProgress: Int? = null

    /**
     * Seeds each field from PreferencesUtils and PermissionManager, the same sources
     * updatePreferences later compares against, so an untouched field is never written back.
     */
    init {
        dwnStatus.value = State.CANCELLED
        dwnMessage.value = getApplication<Application>().getString(R.string.settings_download_message)
        dwnProgress.value = 0

        notifyDistance.value = PreferencesUtils.notifyDistance
        muteDistance.value = PreferencesUtils.muteDistance

        showSpouseAncestry.value = PreferencesUtils.showSpouseAncestry

        permissionHistoricalSites.value = PermissionManager.getHistoricalSitesNotificationsPermission()
        permissionNotification.value = PermissionManager.getNotificationPermission()
        permissionLocation.value = PermissionManager.getLocationPermission()
        permissionMedia.value = PermissionManager.getMediaPermission()

        updateDataCount()

    }

    /**
     * A null or empty list leaves the status and message as they were.
     */
    fun updateStatus(listStatus: List<WorkInfo>?) {
        if(listStatus != null && listStatus.isNotEmpty()){
            // A running WorkStatus drives the status and message if there is one, else the first.
            // The when is exhaustive, so every State yields a message.
            val status = listStatus.firstOrNull { it.state == State.RUNNING } ?: listStatus[0]

            if(status != null){
                dwnStatus.value = status.state

                dwnMessage.value = when(status.state){
                    State.ENQUEUED -> getApplication<Application>().getString(R.string.work_status_enqueued)
                    State.RUNNING -> getApplication<Application>().getString(R.string.work_status_running)
                    State.SUCCEEDED -> getApplication<Application>().getString(R.string.work_status_sucess)
                    State.FAILED -> getApplication<Application>().getString(R.string.work_status_failed)
                    State.BLOCKED -> getApplication<Application>().getString(R.string.work_status_bloqued)
                    State.CANCELLED -> getApplication<Application>().getString(R.string.work_status_canceled)
                }
            }
        }
    }

    /**
     * Shows the message as given, then treats its last space-separated token as done/total. For
     * "Downloading 30/120", the token "30/120" gives 30*100/120 = 25, using integer division. A
     * last token with no slash changes nothing else. A non-numeric part or a zero total throws,
     * and the exception is caught, so the message still shows but dwnProgress keeps its old value.
     */
    fun updateProgress(progressMessage: String?) {

        if(progressMessage != null){
            dwnMessage.value = progressMessage

            try {
                val fraction = progressMessage.split(" ")
                if (fraction.isNotEmpty()) {
                    val fraction2 = fraction[fraction.size - 1].split("/")
                    if (fraction2.size == 2) {
                        val progress: Int = (fraction2[0].toInt() * 100) / fraction2[1].toInt()
                        // Between 5 and 95 percent, counters refresh only when progress is more
                        // than 5 points above the value at the last refresh: from 20, a report of
                        // 26 refreshes but 25 does not. Outside that range, or before any refresh,
                        // every report refreshes.
                        if (progress in 5..95 && lastCountProgress != null) {
                            // Refresh the counters only every few percent while the download is running
                            if (lastCountProgress == null || progress > (lastCountProgress!! +5)) {
                                updateDataCount()
                                lastCountProgress = progress
                            }
                        } else {
                            updateDataCount()
                            lastCountProgress = progress
                        }
                        // Stored after the check; the comparison above uses the progress at the
                        // last refresh.
                        dwnProgress.value = progress
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Sets generations at once on the caller's thread: 9 after the extra download, 6 after the
     * initial one, else 0. The file walk and the database counts run in a CommonPool coroutine.
     * Each result is assigned inside launch(UI), because LiveData.value must be set on the main
     * thread.
     */
    fun updateDataCount() {
        generations.value = if(PreferencesUtils.downloadProcessCompleted){
            if(PreferencesUtils.downloadExtraGenerationsCompleted) GENERATIONS_EXTRA_GENERATIONS else GENERATIONS_INITIAL_DOWNLOAD
        }else{
            GENERATIONS_EMPTY
        }

        launch(CommonPool) {
            try {
                // Resolves the app's own data directory through the package manager, so the walk
                // measures everything under it.
                val f = File(getApplication<Application>().packageManager.getApplicationInfo(getApplication<Application>().applicationInfo.packageName, 0).dataDir)

                val size : Long = getSizeRecursive(f)

                launch(UI) {
                    // Converts bytes to MiB: 5,242,880 bytes becomes 5.0.
                    storage.value = (size *1.0) /1024.0/1024.0
                }

            } catch (e: Exception) {
                // Any failure while resolving or walking the directory shows storage as 0.0.
                e.printStackTrace()
                launch(UI) {
                    storage.value = 0.0
                }
            }

            // A null count leaves the previously shown value in place, and the same holds for
            // places and people below.
            FNDatabaseManager.getLifeEventCount()?.let {
                launch(UI) {
                    events.value = it
                }
            }

            FNDatabaseManager.getPlaceCount()?.let {
                launch(UI) {
                    places.value = it
                }
            }

            FNDatabaseManager.getPeopleCount()?.let {
                launch(UI) {
                    people.value = it
                }
            }
        }
    }

    /**
     * Adds the length of the entry itself, including a directory's own entry, and then recurses
     * depth-first into each child. A path that does not exist contributes 0.
     */
    fun getSizeRecursive(file: File): Long {
        var intSize: Long = 0

        if(file.exists()){
            intSize += file.length()

            if(file.isDirectory && file.listFiles().isNotEmpty()){
                for(fileInDirectory in file.listFiles()){
                    intSize += getSizeRecursive(fileInDirectory)
                }
            }
        }

        return intSize
    }

    /**
     * Checks the subscription off the main thread and switches back to UI only to show the premium
     * dialog. A subscribed user sees nothing.
     */
    fun unlockMoreFamilyMembers(view: View) {
        launch(UI) {
            withContext(CommonPool) {
                val isSubscribed = SubscriptionUtils.isUserSubscribed()
                if (!isSubscribed) {
                    withContext(UI) {
                        SubscriptionUtils.showPremiumDialog(view)
                    }
                }
            }
        }
    }

    fun setNavigator(navigator: SettingsNavigatorCallback) {
        this.navigator = WeakReference(navigator)
    }

    /**
     * Only changes the in-memory flag, which is persisted later by updatePreferences. Views other
     * than FNSwitch are ignored.
     */
    fun requestPermissionNotifications(view: View, state: Boolean) {
        if(view is FNSwitch) {

            // Returning when the value already matches stops a switch that echoes the LiveData
            // back from reassigning it.
            if(state == permissionNotification.value) return

            permissionNotification.value = state

        }
    }

    fun requestHistoricalSitesNotifications(view: View, state: Boolean) {
        if(view is FNSwitch){
            if(state == permissionHistoricalSites.value) return

            permissionHistoricalSites.value = state
        }
    }

    /**
     * Turning location on sets the flag only if the runtime permission is already granted.
     * Otherwise it asks the navigator and leaves the flag unchanged until
     * processRequestPermissionsResult runs. Turning it off just clears the flag and does not
     * revoke anything.
     */
    fun requestPermissionLocation(view: View, state: Boolean) {
        if(view is FNSwitch) {
            if(state == permissionLocation.value) return

            if(state){
                val permissionCheck = getApplication<Application>().checkCallingOrSelfPermission(PermissionModel.PermissionType.LOCATION.description)
                if(permissionCheck == PackageManager.PERMISSION_GRANTED){
                    permissionLocation.value = true
                }else{
                    navigator?.get()?.requestPermission(PermissionModel.PermissionType.LOCATION)
                }
            }else{
                permissionLocation.value = false
            }
        }
    }

    /**
     * Follows the same grant-or-request pattern as location, using the MEDIA permission type.
     */
    fun requestPermissionMedia(view: View, state: Boolean) {
        if(view is FNSwitch) {
            if(state == permissionMedia.value) return

            if(state){
                val permissionCheck = getApplication<Application>().checkCallingOrSelfPermission(PermissionModel.PermissionType.MEDIA.description)
                if(permissionCheck == PackageManager.PERMISSION_GRANTED){
                    permissionMedia.value = true
                }else{
                    navigator?.get()?.requestPermission(PermissionModel.PermissionType.MEDIA)
                }
            }else{
                permissionMedia.value = false
            }
        }
    }

    /**
     * Matches requestCode against the ordinal of LOCATION, NOTIFICATIONS or MEDIA and ignores any
     * other code. Only the first grant result is read, and an empty result array counts as denied.
     */
    fun processRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        val granted = grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
        if(requestCode == PermissionModel.PermissionType.LOCATION.ordinal){
            permissionLocation.value = granted
        }else if(requestCode == PermissionModel.PermissionType.NOTIFICATIONS.ordinal){
            permissionNotification.value = granted
        } else if (requestCode == PermissionModel.PermissionType.MEDIA.ordinal) {
            permissionMedia.value = granted
        }
    }

    // User's Home Part
    fun goToSetHome() {
        navigator?.get()?.goToSetHome()
    }

    /**
     * Saves on leaving the screen. If any value changed, the navigator is told preferences were
     * saved; otherwise it simply goes back. Preferences are saved even when no navigator is
     * attached.
     */
    override fun onLeftItemClicked() {
        if(updatePreferences()){
            navigator?.get()?.notifyPreferencesSaved()
        }else{
            navigator?.get()?.goBack()
        }
    }

    /**
     * The right toolbar button has no action on this screen.
     */
    override fun onRightItemClicked() {
    }

    /**
     * Compares each field with its stored counterpart and writes only the ones that differ. A null
     * field is skipped. The method returns true if at least one value was written.
     */
    fun updatePreferences() : Boolean {
        var preferences : Boolean = false

        notifyDistance.value?.let { notifyDistance ->
            if(notifyDistance != PreferencesUtils.notifyDistance){
                PreferencesUtils.notifyDistance = notifyDistance
                preferences = true
            }
        }

        muteDistance.value?.let { muteDistance ->
            if(muteDistance != PreferencesUtils.muteDistance){
                PreferencesUtils.muteDistance = muteDistance
                preferences = true
            }
        }

        showSpouseAncestry.value?.let { showSpouseAncestry ->
            if(showSpouseAncestry != PreferencesUtils.showSpouseAncestry){
                PreferencesUtils.showSpouseAncestry = showSpouseAncestry

                preferences = true
            }
        }

        permissionNotification.value?.let {
            if (it != PermissionManager.getNotificationPermission()) {
                PermissionManager.setNotificationPermission(it)
                preferences = true
            }
        }

        permissionHistoricalSites.value?.let {
            if (it != PermissionManager.getHistoricalSitesNotificationsPermission()) {
                PermissionManager.setHistoricalSitesNotificationsPermission(it)
                preferences = true
            }
        }

        permissionLocation.value?.let {
            if (it != PermissionManager.getLocationPermission()) {
                PermissionManager.setLocationPermission(it)
                preferences = true
            }
        }

        permissionMedia.value?.let {
            if (it != PermissionManager.getMediaPermission()) {
                PermissionManager.setMediaPermission(it)
                preferences = true
            }
        }

        if(preferences){
            // Reloads geofences once, after all writes, so the reload sees the new distances and
            // permission flags together. Nothing is reloaded when no value changed.
            val geofenceController: GeofenceController = GeofenceController.getInstance(getApplication())
            geofenceController.reload(getApplication())
        }

        return preferences
    }

}

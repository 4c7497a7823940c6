/*
 * Registers the device's Firebase token with an Azure notification hub under a per-user tag.
 * registerWithNotificationHubs checks Play Services on the calling activity and then starts this
 * service. onHandleIntent looks up the signed-in user on a background coroutine and calls
 * registerForTag with that user's personId. registerForTag registers only when no registration id
 * is stored or the current token differs from the stored one, then saves the new id and token in
 * PreferencesUtils, clears hubSynced and calls APIClient.registerDeviceForHub.
 */
package com.galmeno.thefamilynexus.notifications

import android.app.Activity
import android.app.IntentService
import android.content.Intent
import android.util.Log

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.iid.FirebaseInstanceId
import com.galmeno.thefamilynexus.managers.APIClient
import com.galmeno.thefamilynexus.managers.FNAuthManager
import com.galmeno.thefamilynexus.managers.FNDatabaseManager
import com.galmeno.thefamilynexus.utilities.PreferencesUtils
import com.microsoft.windowsazure.messaging.NotificationHub

import kotlinx.coroutines.experimental.CommonPool
import kotlinx.coroutines.experimental.launch

class FCMRegistrationIntentService: IntentService(FCMRegistrationIntentService.TAG){

    companion object {
        /**
         * For personId "42" this format produces the tag "username:42".
         */
        val TAG_FORMAT = "username:%s"
        val TAG = "RegIntentService"
        /**
         * Request code passed to the Play Services error dialog.
         */
        val PLAY_SERVICES_RESOLUTION_REQUEST = 9000;

        fun registerWithNotificationHubs(activity: Activity) {
            // The service is started only when checkPlayServices returns true; otherwise no
            // registration happens.
            if (checkPlayServices(activity)) {
                // Start IntentService to register this application with FCM.
                val intent = Intent(activity, FCMRegistrationIntentService::class.java)
                activity.startService(intent)
            }
        }

        fun checkPlayServices(activity: Activity): Boolean {
            // Check device for Play Services APK. If check succeeds, proceed with
            //  GCM registration.
            var googleAPI = GoogleApiAvailability.getInstance()
            val resultCode = googleAPI.isGooglePlayServicesAvailable(activity)
            // Any result but SUCCESS returns false. A user-resolvable error also shows the dialog
            // so the user can fix it, while any other error is only logged.
            if (resultCode != ConnectionResult.SUCCESS) {
                if (googleAPI.isUserResolvableError(resultCode)) {
                    googleAPI.getErrorDialog(activity, resultCode,
                            FCMRegistrationIntentService.PLAY_SERVICES_RESOLUTION_REQUEST).show()
                } else {
                    Log.i(FCMRegistrationIntentService.TAG, "This device is not supported by Google Play Services.")
                    return false
                }
                return false
            }
            return true
        }
    }

    override fun onHandleIntent(intent: Intent?) {

        // With no signed-in username the service does nothing.
        var username = FNAuthManager.username

        if (username != null){
            // The lookup and registration run on CommonPool, so onHandleIntent returns before they
            // finish.
            launch(CommonPool) {
                var authenticatedUser = FNDatabaseManager.getUserByUsername(username)?.await()

                // A missing user or personId ends the work silently.
                if (authenticatedUser != null && authenticatedUser.personId != null){
                    registerForTag(authenticatedUser.personId!!)
                }
            }
        }
    }

    fun registerForTag(tagTarget: String){

        // The hub name and connection string are shared by both registration branches below.
        var hubName = "familynexus"
        var hubListenConnectionString = "Endpoint=sb://push-hub.example/;SharedAccessKeyName=DefaultListenSharedAccessSignature;SharedAccessKey=<SHARED_ACCESS_KEY>"
        var registrationId = PreferencesUtils.registrationId
        var storedToken = PreferencesUtils.storedToken
        var tagsList = TAG_FORMAT.format(tagTarget)
        var firebaseInstance = FirebaseInstanceId.getInstance()
        // The current token is compared with storedToken to decide whether to register again.
        var firebaseToken = firebaseInstance.token

        try {

            // Register anew when there is no stored registration or the token changed
            if (registrationId == null){
                var hub = NotificationHub(hubName, hubListenConnectionString, this)
                val hubRegistration = hub.register(firebaseToken, tagsList)
                registrationId = hubRegistration.registrationId
                Log.d(TAG, "New NH Registration Successfully - RegId : " + registrationId!!);
                PreferencesUtils.registrationId = registrationId
                PreferencesUtils.storedToken = firebaseToken
                // hubSynced is reset after every new registration, before APIClient is called with
                // the application context.
                PreferencesUtils.hubSynced = false
                APIClient.registerDeviceForHub(application)
            }else if(storedToken != firebaseToken){
                var hub = NotificationHub(hubName, hubListenConnectionString, this)
                val hubRegistration = hub.register(firebaseToken, tagsList)
                registrationId = hubRegistration.registrationId
                Log.d(TAG, "New NH Registration Successfully - RegId : " + registrationId);
                PreferencesUtils.registrationId = registrationId
                PreferencesUtils.storedToken = firebaseToken
                PreferencesUtils.hubSynced = false
                APIClient.registerDeviceForHub(application)
            }else{
                // A stored id with a matching token means nothing is sent to the hub.
                Log.d(TAG, "Previously Registered Successfully - RegId : " + registrationId)
            }
        } catch (e: Exception) {
            // Failures are logged and swallowed. If hub.register throws, the stored id and token
            // keep their old values because the preference writes come after it.
            Log.e(TAG, "Failed to complete registration", e);
        }
    }
}

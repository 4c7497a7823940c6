/*
 * Reacts to a Firebase token refresh by starting FCMRegistrationIntentService, which registers the
 * new token with the notification hub.
 */
package com.galmeno.thefamilynexus.notifications

import android.content.Intent
import android.util.Log

import com.google.firebase.iid.FirebaseInstanceIdService

class FCMInstanceIDService : FirebaseInstanceIdService() {

    private val TAG = "FCMInstanceIDService"

    override fun onTokenRefresh() {

        Log.d(TAG, "Refreshing GCM Registration Token")
        startService(Intent(this, FCMRegistrationIntentService::class.java))
    }

}

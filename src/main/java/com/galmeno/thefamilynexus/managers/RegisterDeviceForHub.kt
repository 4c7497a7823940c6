/*
 * Runs the two-step hub handshake: identify the device, then register it with the returned id.
 * PreferencesUtils.hubSynced is set only when the reply carries the success value.
 */
package com.galmeno.thefamilynexus.managers

import android.content.Context
import android.util.Log

import com.galmeno.thefamilynexus.R
import com.galmeno.thefamilynexus.utilities.PreferencesUtils

/***
 * Register the FCM device instance with the hub using [context]*/
internal suspend fun registerDeviceForHub(context: Context) {

    try {

        val responseInfo = identifyDeviceForHub(context)
        if (responseInfo.isEmpty() || !responseInfo.containsKey("registrationId"))
            return

        // A missing id under the resource-named key also ends the handshake without marking the
        // hub synced.
        val regId = responseInfo[context.resources.getString(R.string.endpoint_fnex_header_hub_reg_id)] ?: return
        val response = registerDeviceForHub(context, regId)

        if (!response.isEmpty() && response.containsKey(context.resources.getString(R.string.endpoint_fnex_response)) && response[context.resources.getString(R.string.endpoint_fnex_response)].toString() == context.resources.getString(R.string.endpoint_fnex_response_successs))
            PreferencesUtils.hubSynced = true

    } catch (ex: Exception) {
        // Any failure, including a missing stored registration id, is logged and leaves hubSynced
        // unchanged.
        Log.e("APIClient", "$ex")
    }
}

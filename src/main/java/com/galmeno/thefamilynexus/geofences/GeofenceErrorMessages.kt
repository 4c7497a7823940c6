package com.galmeno.thefamilynexus.geofences

import android.content.Context
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.location.GeofenceStatusCodes
import com.galmeno.thefamilynexus.R

/**
 * Geofence Error Codes
 *
 */
object GeofenceErrorMessages {
    /**
     * Returns the error string for a geofencing exception.

     * @param e the exception thrown by the Geofencing APIs.
     * *
     * @return the corresponding error string, or "Unknown geofence error" if none was found.
     */
    fun getErrorString(context: Context, e: Exception): String {
        // Only ApiException carries a status code; any other exception maps straight to the
        // unknown-error string.
        return if (e is ApiException) {
            getErrorString(context, e.statusCode)
        } else {
            context.resources.getString(R.string.unknown_geofence_error)
        }
    }


    /**
     * Maps a GeofenceStatusCodes value to a localized message; any code not listed, including
     * success, falls back to the unknown-error string.
     */
    fun getErrorString(context: Context, errorCode: Int): String {
        val resources = context.resources
        return when (errorCode) {
            GeofenceStatusCodes.GEOFENCE_NOT_AVAILABLE ->
                resources.getString(R.string.geofence_not_available)

            GeofenceStatusCodes.GEOFENCE_TOO_MANY_GEOFENCES ->
                resources.getString(R.string.geofence_too_many_geofences)

            GeofenceStatusCodes.GEOFENCE_TOO_MANY_PENDING_INTENTS ->
                resources.getString(R.string.geofence_too_many_pending_intents)

            else -> resources.getString(R.string.unknown_geofence_error)
        }
    }
}

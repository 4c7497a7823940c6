/*
 * Stores four boolean permission flags in the app's default shared preferences, one key per flag,
 * through PreferenceHelper. Each flag has a setter that writes it and a getter that reads it back.
 * Most getters turn a null read into false, so a flag that was never set reads as not granted.
 */
package com.galmeno.thefamilynexus.managers

import android.content.SharedPreferences

import com.galmeno.thefamilynexus.utilities.MainApplication
import com.galmeno.thefamilynexus.utilities.PreferenceHelper

object PermissionManager {
    private const val LOCATION_PREF_KEY = "SHARED_PREF_LOCATION_KEY"
    private const val NETIFICATION_PREF_KEY = "NETIFICATION_PREF_KEY"
    private const val NOTIFICATION_HISTORICAL_SITES_PREF_KEY = "NOTIFICATION_HISTORICAL_SITES_PREF_KEY"
    private const val MEDIA_PREF_KEY = "MEDIA_PREF_KEY"

    /**
     * Resolved lazily, so the preferences are fetched on the first getter or setter call rather
     * than when the object is first loaded.
     */
    private val pref: SharedPreferences by lazy{
        PreferenceHelper.defaultPrefs(MainApplication.applicationContext())
    }


    fun setLocationPermission(permission: Boolean) {
        PreferenceHelper.set(pref, LOCATION_PREF_KEY, permission)
    }

    fun getLocationPermission() : Boolean {
        return PreferenceHelper.get<Boolean>(pref, LOCATION_PREF_KEY) ?: false
    }

    fun setNotificationPermission(permission: Boolean) {
        PreferenceHelper.set(pref, NETIFICATION_PREF_KEY, permission)
    }

    fun getNotificationPermission() : Boolean {
        return PreferenceHelper.get<Boolean>(pref, NETIFICATION_PREF_KEY) ?: false
    }

    fun setMediaPermission(permission: Boolean) {
        PreferenceHelper.set(pref, MEDIA_PREF_KEY, permission)
    }

    fun getMediaPermission() : Boolean {
        return PreferenceHelper.get<Boolean>(pref, MEDIA_PREF_KEY) ?: false
    }

    fun setHistoricalSitesNotificationsPermission(permission: Boolean) {
        PreferenceHelper.set(pref, NOTIFICATION_HISTORICAL_SITES_PREF_KEY, permission)
    }

    fun getHistoricalSitesNotificationsPermission(): Boolean {
        // Unlike the other getters, this one passes true as an extra argument to
        // PreferenceHelper.get; only a null result still falls back to false.
        return PreferenceHelper.get(pref, NOTIFICATION_HISTORICAL_SITES_PREF_KEY, true) ?: false
    }
}

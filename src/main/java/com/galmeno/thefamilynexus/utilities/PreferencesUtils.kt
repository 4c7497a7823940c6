/*
 * Keeps the app's persisted settings and state flags in one singleton over the default
 * SharedPreferences, reached through the get and set operator extensions imported from
 * PreferenceHelper. Each property maps to one stored key, except the home location, which spans
 * two keys, and the geofence list, which is stored as a JSON string. Reads fall back to fixed
 * defaults when nothing is stored. The one in-memory member, downloadProgress, is a LiveData that
 * is never written to preferences.
 */
package com.galmeno.thefamilynexus.utilities

import android.arch.lifecycle.MutableLiveData
import android.content.SharedPreferences

import com.google.android.gms.location.Geofence
import com.google.android.gms.maps.model.LatLng
import com.google.gson.GsonBuilder
import com.galmeno.thefamilynexus.geofences.GeofencingUtilities
import com.galmeno.thefamilynexus.utilities.PreferenceHelper.get
import com.galmeno.thefamilynexus.utilities.PreferenceHelper.set

object PreferencesUtils {
    /**
     * Resolved on first use, so MainApplication.applicationContext() must already be available by
     * the time any property is first read or written.
     */
    private val pref: SharedPreferences by lazy { PreferenceHelper.defaultPrefs(MainApplication.applicationContext()) }

    /**
     * The stored key strings are what existing installs read back, and several differ from their
     * constant names, so changing a string orphans the value saved under the old one.
     */
    private val IS_TERMS_N_CONDITIONS_ACCEPTED = "ARE_TERMS_N_CONDITION_ACCEPTED"
    private val SETTING_HOME_LATITUDE = "SETTING_HOME_LATITUDE"
    private val SETTING_HOME_LONGITUDE = "SETTING_HOME_LONGITUDE"
    private val ALREADY_OPPENNED_APP = "ALREADY_OPPENNED_APP"
    private val SETTING_AUTO_START = "SETTING_AUTO_START"
    private val IS_INITIAL_DOWNLOAD_COMPLETED = "IS_INITIAL_DOWNLOAD_PROCESS_COMPLETED"
    private val IS_HISTORICAL_SITE_DOWNLOAD_COMPLETED = "IS_HISTORICAL_SITE_DOWNLOAD_COMPLETED"
    private val IS_EXTRA_GEN_DOWNLOAD_COMPLETED = "IS_EXTRA_GEN_DOWNLOAD_COMPLETED"
    private val SETTING_NOTIFY_DISTANCE = "SETTING_NOTIFY_DISTANCE"
    private val SETTING_MUTE_DISTANCE = "SETTING_MUTE_DISTANCE"
    /**
     * With no stored mute distance, muteDistance reads 0.
     */
    private val GEOFENCES_MUTE_DISTANCE_DEFAULT = 0
    /**
     * With no stored notify distance, notifyDistance reads 1.
     */
    private val GEOFENCES_NOTIFY_DISTANCE_DEFAULT = 1
    private val SETTING_SHOW_SPOUSE_ANCESTRY = "SETTING_SHOW_SPOUSE_ANCESTRY"

    private val HUB_REGISTRATION_ID = "HUB_REGISTRATION_ID"
    private val HUB_FCM_STORED_TOKEN = "HUB_FCM_STORED_TOKEN"
    private val HUB_SYNCED = "HUB_SYNCED"

    private val GEOFENCES = "GEOFENCES"
    private val GEOFENCES_SHUTDOWN_REBOOTED = "GEOFENCES_SHUTDOWN_REBOOTED"

    var homeLocation: LatLng?
        get() {
            // Latitude and longitude are saved as decimal strings under separate keys, and a
            // location is returned only when both are present.
            val latValue: String? = pref[SETTING_HOME_LATITUDE, null as String?]
            val longValue: String? = pref[SETTING_HOME_LONGITUDE, null as String?]

            return if (latValue != null && longValue != null) {
                LatLng(latValue.toDouble(), longValue.toDouble())
            } else {
                null
            }

        }
        set(location) {
            // Assigning null writes nothing, so any previously saved home location stays in place.
            if (location != null) {
                pref[SETTING_HOME_LATITUDE] = location.latitude.toString()
                pref[SETTING_HOME_LONGITUDE] = location.longitude.toString()
            }
        }

    var termsNConditionsAccepted: Boolean
        get() = pref[IS_TERMS_N_CONDITIONS_ACCEPTED, false] ?: false

        set(value) {
            pref[IS_TERMS_N_CONDITIONS_ACCEPTED] = value
        }


    var alreadyOppenedApp: Boolean
        get() = pref[ALREADY_OPPENNED_APP, false] ?: true

        set(value) {
            pref[ALREADY_OPPENNED_APP] = value
        }

    var autoStartManagment: Boolean
        get() = pref[SETTING_AUTO_START, false] ?: true

        set(value) {
            pref[SETTING_AUTO_START] = value
        }

    var downloadProcessCompleted: Boolean
        get() = pref[IS_INITIAL_DOWNLOAD_COMPLETED, false] ?: false

        set(value) {
            pref[IS_INITIAL_DOWNLOAD_COMPLETED] = value
        }

    var downloadHistoricalSiteProcessCompleted: Boolean
        get() = pref[IS_HISTORICAL_SITE_DOWNLOAD_COMPLETED, false] ?: false

        set(value) {
            pref[IS_HISTORICAL_SITE_DOWNLOAD_COMPLETED] = value
        }

    var downloadExtraGenerationsCompleted: Boolean
        get() = pref[IS_EXTRA_GEN_DOWNLOAD_COMPLETED, false] ?: false

        set(value) {
            pref[IS_EXTRA_GEN_DOWNLOAD_COMPLETED] = value
        }

    var notifyDistance: Int
        get() {
            // The -1 default stands for "never stored". For example, on a fresh install this reads
            // -1, so the getter returns GEOFENCES_NOTIFY_DISTANCE_DEFAULT, which is 1.
            val value = pref[SETTING_NOTIFY_DISTANCE, -1]

            // -1 means the setting was never stored
            if (value == -1) return GEOFENCES_NOTIFY_DISTANCE_DEFAULT

            return value?:GEOFENCES_NOTIFY_DISTANCE_DEFAULT
        }

        set(value) {
            pref[SETTING_NOTIFY_DISTANCE] = value
        }


    var muteDistance: Int
        get() {
            // Uses the same -1 check as notifyDistance, so an unset value yields
            // GEOFENCES_MUTE_DISTANCE_DEFAULT, which is 0.
            val value = pref[SETTING_MUTE_DISTANCE, -1]

            // -1 means the setting was never stored
            if (value == -1) return GEOFENCES_MUTE_DISTANCE_DEFAULT

            return value?:GEOFENCES_MUTE_DISTANCE_DEFAULT
        }

        set(value) {
            pref[SETTING_MUTE_DISTANCE] = value
        }

    var showSpouseAncestry: Boolean
        get() = pref[SETTING_SHOW_SPOUSE_ANCESTRY, false] ?: false

        set(value) {
            pref[SETTING_SHOW_SPOUSE_ANCESTRY] = value
        }


    /**
     * Stays null until a value is assigned.
     */
    var registrationId: String?
        get() = pref[HUB_REGISTRATION_ID, null as String?]
        set(value) {
            pref[HUB_REGISTRATION_ID] = value
        }


    var storedToken: String?
        get() = pref[HUB_FCM_STORED_TOKEN, null as String?]

        set(value) {
            pref[HUB_FCM_STORED_TOKEN] = value
        }

    var hubSynced: Boolean
        get() {
            return pref[HUB_SYNCED, false]?:false
        }

        set(value) {
            pref[HUB_SYNCED] = value
        }


    var geofences: Array<Geofence>?
        get() {
            // A missing entry returns null before any parsing is attempted.
            val jsonString: String = pref[GEOFENCES, null as String?] ?: return null

            return GeofencingUtilities.convertJSONGeotifications(jsonString)
        }
        set(value) {
            // The array is serialized with Gson, and GeofencingUtilities.convertJSONGeotifications
            // reads this stored JSON back in the getter.
            val json: String = GsonBuilder().setPrettyPrinting().enableComplexMapKeySerialization().create().toJson(value)

            pref[GEOFENCES] = json
        }

    /**
     * Held only in memory and shared by every observer of this singleton, so its value does not
     * survive a restart.
     */
    val downloadProgress = MutableLiveData<String>()

}

/*
 * Hands a historical site over to outside apps: Google Maps for directions and the phone dialer
 * for its number. Each method builds an Intent from the site's fields and starts it from the
 * application context rather than an activity.
 */
package com.galmeno.thefamilynexus.viewModels

import android.app.Application
import android.arch.lifecycle.AndroidViewModel
import android.content.Intent
import android.net.Uri
import android.support.v4.content.ContextCompat

import com.galmeno.thefamilynexus.R
import com.galmeno.thefamilynexus.database.data.tables.HistoricalSite

class HistoricDetailViewLocationViewModel(application: Application, var historicSite: HistoricalSite?)
    : AndroidViewModel(application) {

    companion object {
        const val PACKAGE_GOOGLE_MAPS = "com.google.android.apps.maps"
    }

    /**
     * Open directions using Google Maps
     */
    fun openDirections() {
        // Fills the string resource with the latitude and longitude. A null site puts "null" into
        // both slots.
        val str = String.format(
                getApplication<Application>().getString(R.string.historic_site_google_navigations),
                historicSite?.latitude, historicSite?.longitude)

        val uri = Uri.parse(str)

        val intent = Intent(Intent.ACTION_VIEW, uri)

        // Restricts the intent to Google Maps. If that app is missing, startActivity throws
        // ActivityNotFoundException.
        intent.setPackage(PACKAGE_GOOGLE_MAPS)
        // Started from the application context, so it needs a task of its own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        ContextCompat.startActivity(getApplication<Application>(), intent, null)
    }

    /**
     * Open Dial
     */
    fun openPhone() {
        // ACTION_DIAL only fills the number into the dialer and places no call, so no call
        // permission is needed.
        val callIntent = Intent(Intent.ACTION_DIAL)
        // A null site or phone gives "tel:null".
        callIntent.data = Uri.parse("tel:" + historicSite?.phone)
        callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        ContextCompat.startActivity(getApplication<Application>(), callIntent, null)

    }
}

/*
 * Checks on every resume whether the device location can be read and, if so, subscribes to the
 * shared current-location LiveData. Each non-null value is passed to the subclass's
 * getCurrentLocation(location). If the runtime permission or the app's own permission flag is
 * missing, or both GPS and network providers are off, it shows an indefinite Snackbar instead. The
 * Snackbar's action leads to the permission screen or to the system location settings.
 */
package com.galmeno.thefamilynexus.activities

import android.arch.lifecycle.Observer
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.location.Location
import android.location.LocationManager
import android.provider.Settings
import android.support.design.widget.Snackbar
import android.support.v4.content.ContextCompat
import android.view.View
import android.view.ViewGroup
import com.galmeno.thefamilynexus.R
import com.galmeno.thefamilynexus.geofences.CurrentLocationListener
import com.galmeno.thefamilynexus.managers.PermissionManager
import com.galmeno.thefamilynexus.models.PermissionModel

abstract class BaseActivityLocation : BaseActivity() {

    /**
     * Null emissions are dropped, so subclasses only ever receive a real Location.
     */
    private val locationObserver = Observer<Location?> { location ->
        if(location != null) {
            getCurrentLocation(location)
        }
    }

    /**
     * Needs both the granted ACCESS_FINE_LOCATION permission and PermissionManager's flag; if
     * either is missing, the permission Snackbar is shown and the provider check is skipped.
     */
    private fun getCurrentLocation() {
        val lm = getSystemService(Context.LOCATION_SERVICE) as LocationManager

        if(ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && PermissionManager.getLocationPermission()) {

            val gpsEnabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
            val networkEnabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)

            // One enabled provider is enough to start listening.
            if(!gpsEnabled && !networkEnabled) {
                requestLocationToTurnOn()
            }else {
                getLocationUpdates()
            }
        } else {
            requestLocationPermission()
        }
    }

    override fun onResume() {
        super.onResume()

        // Running the check here rather than once in onCreate means the state is checked again
        // after the user returns from the settings screen or PermissionActivity.
        getCurrentLocation()
    }

    private fun requestLocationPermission() {
        val rootView = findViewById<View>(android.R.id.content) as? ViewGroup
        // The Snackbar is anchored to the first child of the content view, so the subclass must
        // have set its content view before resume or the !! below throws.
        val viewGroup = rootView?.getChildAt(0)
        Snackbar.make(viewGroup!!, getString(R.string.permission_error_location_not_allowed), Snackbar.LENGTH_INDEFINITE)
                .setAction(getString(R.string.request_permission_location), View.OnClickListener {
                    val intent = Intent(this, PermissionActivity::class.java)
                    // PermissionActivity receives the ordinal of the LOCATION permission type
                    // under this key.
                    intent.putExtra("SHARED_PREF_LOCATION_KEY", PermissionModel.PermissionType.LOCATION.ordinal)
                    startActivity(intent)
                })
                .setActionTextColor(Color.YELLOW)
                .show()
    }
    private fun requestLocationToTurnOn() {
        val rootView = findViewById<View>(android.R.id.content) as? ViewGroup
        val viewGroup = rootView?.getChildAt(0)
        Snackbar.make(viewGroup!!, getString(R.string.error_unable_to_get_current_position), Snackbar.LENGTH_INDEFINITE)
                .setAction(getString(R.string.request_turn_on_location), View.OnClickListener {
                    val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                    startActivity(intent)
                })
                .setActionTextColor(Color.YELLOW)
                .show()
    }

    private fun getLocationUpdates() {
        // The observer is bound to this activity's lifecycle, so it only receives updates while
        // the activity is started.
        CurrentLocationListener.getInstance(this).observe(this, locationObserver)
    }

    /**
     * Called on the main thread with each non-null location from CurrentLocationListener.
     */
    abstract fun getCurrentLocation(location: Location)
}

/*
 * Hosts a LocationViewModel. It registers as the model's navigator and lifecycle observer, binds
 * the model to the layout, and passes each location reported by the BaseActivityLocation base to
 * the model as a LatLng. The model calls back to show a self-dismissing success or error dialog,
 * or to close the screen.
 */
package com.galmeno.thefamilynexus.activities

import android.arch.lifecycle.ViewModelProviders
import android.databinding.DataBindingUtil
import android.location.Location
import android.os.Bundle

import com.google.android.gms.maps.model.LatLng
import com.galmeno.thefamilynexus.BR
import com.galmeno.thefamilynexus.R
import com.galmeno.thefamilynexus.callbacks.LocationNavigatorCallback
import com.galmeno.thefamilynexus.databinding.ActivityLocationBinding
import com.galmeno.thefamilynexus.dialogs.DialogAutoDissmiss
import com.galmeno.thefamilynexus.viewModels.LocationViewModel

class LocationActivity : BaseActivityLocation(), LocationNavigatorCallback {

    /**
     * Lazy, so the model is first fetched in onCreate, once the activity can act as a
     * ViewModelStoreOwner.
     */
    val model: LocationViewModel by lazy {
        ViewModelProviders.of(this).get(LocationViewModel::class.java)
    }
    /**
     * Each alert dialog stays for 3000 ms, that is 3 seconds.
     */
    val DISSMISS_DIALOG_IN_MILLIS = 3000L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        model.setNavigator(this)
        // As an observer the model gets this activity's lifecycle events.
        lifecycle.addObserver(model)
        val binding = DataBindingUtil.setContentView<ActivityLocationBinding>(this, R.layout.activity_location)
        binding.setVariable(BR.model, model)
        binding.lifecycleOwner = this
    }
    override fun getCurrentLocation(location: Location) { model.currentLocation = LatLng(location.latitude, location.longitude) }
    override fun showSuccessAlert() { DialogAutoDissmiss(this, R.string.settings_save_home_alert, DISSMISS_DIALOG_IN_MILLIS) }
    override fun showErrorAlert() { DialogAutoDissmiss(this, R.string.settings_save_home_error_alert, DISSMISS_DIALOG_IN_MILLIS) }
    override fun goBack() { finish() }
}

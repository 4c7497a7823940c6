/*
 * Lets the user edit a location for a life event. The event id and notification id are read from
 * saved state or the launching intent whenever the EditLocationViewModel does not already hold
 * them. The model serves as navigator and lifecycle observer and is bound to
 * activity_edit_location. It receives places picked in the autocomplete fragment and each current
 * location from BaseActivityLocation as a LatLng. Success and error appear in dialogs that close
 * themselves after 3000 ms, and on success in mode 2 the activity finishes after that same delay.
 */
package com.galmeno.thefamilynexus.activities

import android.arch.lifecycle.ViewModelProviders
import android.databinding.DataBindingUtil
import android.location.Location
import android.os.Bundle
import android.os.Handler
import com.google.android.gms.location.places.ui.PlaceAutocompleteFragment
import com.google.android.gms.maps.model.LatLng
import com.galmeno.thefamilynexus.BR
import com.galmeno.thefamilynexus.R
import com.galmeno.thefamilynexus.callbacks.LocationNavigatorCallback
import com.galmeno.thefamilynexus.databinding.ActivityEditLocationBinding
import com.galmeno.thefamilynexus.dialogs.DialogAutoDissmiss
import com.galmeno.thefamilynexus.viewModels.EditLocationViewModel

class EditLocationActivity : BaseActivityLocation(), LocationNavigatorCallback {

    companion object {
        val TAG: String = EditLocationActivity::class.java.canonicalName
        const val PARAM_NOTIFICATION = "PARAM_NOTIFICATION"
        const val PARAM_LIFE_EVENT = "PARAM_LIFE_EVENT"
    }
    /**
     * One value serves both as the dialog lifetime and as the delay before finishing, so the
     * screen closes when the success dialog disappears.
     */
    val DISSMISS_DIALOG_IN_MILLIS = 3000L
    val model: EditLocationViewModel by lazy {
        ViewModelProviders.of(this).get(EditLocationViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // the saved state wins; the intent extras are only read when it has no value
        if(model.eventId == null) {
            savedInstanceState?.let {
                it.getString(PARAM_LIFE_EVENT)?.let { eventId ->
                    model.eventId = eventId
                }
            } ?: let {
                intent.extras?.let {
                    it.getString(PARAM_LIFE_EVENT)?.let { eventId ->
                        model.eventId = eventId
                    }
                }
            }
        }
        // Each id is checked on its own; when the bundle is absent or lacks the key, the intent
        // extras are used, just as for the event id above.
        if(model.notificationId == null) {
            savedInstanceState?.let {
                it.getString(PARAM_NOTIFICATION)?.let { notificationId ->
                    model.notificationId = notificationId
                }
            } ?: let {
                intent.extras?.let {
                    it.getString(PARAM_NOTIFICATION)?.let { notificationId ->
                        model.notificationId = notificationId
                    }
                }
            }
        }
        model.setNavigator(this)
        // Adding the model as a lifecycle observer lets it react to this activity's lifecycle
        // events without the activity forwarding them.
        lifecycle.addObserver(model)

        val binding = DataBindingUtil.setContentView<ActivityEditLocationBinding>(this, R.layout.activity_edit_location)

        binding.setVariable(BR.model, model)
        binding.lifecycleOwner = this

        // Looked up through the framework fragmentManager, not the support one; the layout must
        // declare a PlaceAutocompleteFragment with this id or the cast throws.
        val autocompleteFragment = fragmentManager.findFragmentById(R.id.place_autocomplete) as PlaceAutocompleteFragment
        autocompleteFragment.setOnPlaceSelectedListener(model.autocompleteListener)

    }

    override fun getCurrentLocation(location: Location) {
        // Only latitude and longitude are kept, and each update replaces the previous
        // currentLocation.
        model.currentLocation = LatLng(location.latitude, location.longitude)
    }

    override fun showSuccessAlert() {
        DialogAutoDissmiss(this, R.string.edit_location_success, DISSMISS_DIALOG_IN_MILLIS)
        // Only when mode's value is 2 does the activity close after the success dialog; in any
        // other mode it stays open.
        if(model.mode.value == 2) {
            Handler().postDelayed({ goBack()}, DISSMISS_DIALOG_IN_MILLIS)
        }
    }
    override fun showErrorAlert() {
        DialogAutoDissmiss(this, R.string.edit_location_error, DISSMISS_DIALOG_IN_MILLIS)
    }

    override fun goBack() {
        finish()
    }
}

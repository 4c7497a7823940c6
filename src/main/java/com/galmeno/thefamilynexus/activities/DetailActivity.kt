/*
 * Shows the details for one person through a DetailsViewModel bound to activity_detail. The model
 * is set up from the saved state or the launching intent's extras only when it has no person id
 * yet. The activity also acts as the model's navigator: choosing an event returns its id to the
 * caller with the ACTIVITY_EVENT_RESULT code. Going back returns the same code with no data, and
 * the filters action opens the premium dialog.
 */
package com.galmeno.thefamilynexus.activities

import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import com.galmeno.thefamilynexus.BR
import com.galmeno.thefamilynexus.R
import com.galmeno.thefamilynexus.callbacks.DetailsNavigatorCallback
import com.galmeno.thefamilynexus.databinding.ActivityDetailBinding
import com.galmeno.thefamilynexus.utilities.SubscriptionUtils
import com.galmeno.thefamilynexus.viewModels.DetailsViewModel
import com.galmeno.thefamilynexus.viewModels.MainViewModel

class DetailActivity : BaseActivity(), DetailsNavigatorCallback {
    companion object {
        /**
         * These keys serve both the intent extras and the saved state; DETAILS_SELECTED_EVENT is
         * optional and reaches initModel as a possibly null string.
         */
        const val DETAILS_PERSON_ID = "DETAILS_PERSON_ID"
        const val DETAILS_SELECTED_EVENT = "DETAILS_SELECTED_EVENT"
    }

    val model: DetailsViewModel by lazy {
        ViewModelProviders.of(this).get(DetailsViewModel::class.java)
    }
    var binding: ActivityDetailBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The ViewModel outlives configuration changes, so a model that already has a person id is
        // reused and is not rebuilt with a new pager adapter.
        if (model.personId.get() == null) {
            // the saved state wins; the intent extras are only read when it has no person id
            savedInstanceState?.let {
                it.getString(DETAILS_PERSON_ID)?.let { personId ->
                    model.initModel(personId, DetailsViewModel.DetailsPagerAdapter(supportFragmentManager), it.getString(DETAILS_SELECTED_EVENT))
                }
            } ?: let {
                // When the bundle is absent or holds no person id, the chain above yields null and
                // the intent extras are read instead; if neither has an id, initModel is not
                // called.
                intent.extras?.let {
                    it.getString(DETAILS_PERSON_ID)?.let { personId ->
                        model.initModel(personId, DetailsViewModel.DetailsPagerAdapter(supportFragmentManager), it.getString(DETAILS_SELECTED_EVENT))
                    }
                }
            }
        }
        // The navigator is set on every creation so the model calls back into the current activity
        // instance, not one destroyed by a configuration change.
        model.setNavigator(this)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_detail)

        binding?.let {
            it.setVariable(BR.model, model)
            // Lets LiveData used in the layout's bindings follow this activity's lifecycle.
            it.lifecycleOwner = this
        }
    }

    override fun showFiltersView() {
        binding?.let {
            SubscriptionUtils.showPremiumDialog(it.root)
        }
    }

    override fun showEvent(eventId: String) {
        val intent = Intent()
        intent.putExtra(MainViewModel.ACTIVITY_EVENT_RESULT_ID_KEY, eventId)
        setResult(MainViewModel.ACTIVITY_EVENT_RESULT, intent)

        finish()
    }

    override fun goBack() {
        setResult(MainViewModel.ACTIVITY_EVENT_RESULT)
        finish()
    }
}

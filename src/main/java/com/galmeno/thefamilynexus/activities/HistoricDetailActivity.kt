/*
 * Shows the detail screen for one historic site whose id arrives as an intent extra, and closes at
 * once when that id is empty. onCreate gets a HistoricDetailViewModel through the inner factory,
 * which hands the application, the fragment manager and the id to the model's constructor. It then
 * makes itself the model's navigator, rebuilds the photo and content pagers and binds the model to
 * the layout. The model navigates back through goBack, which only finishes the activity.
 */
package com.galmeno.thefamilynexus.activities

import android.app.Application
import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.support.v4.app.FragmentManager
import android.support.v4.content.ContextCompat

import com.galmeno.thefamilynexus.BR
import com.galmeno.thefamilynexus.R
import com.galmeno.thefamilynexus.callbacks.HistoricDetailNavigatorCallback
import com.galmeno.thefamilynexus.databinding.ActivityHistoricDetailBinding
import com.galmeno.thefamilynexus.viewModels.HistoricDetailViewModel

class HistoricDetailActivity : BaseActivity(), HistoricDetailNavigatorCallback {
    companion object {
        val HISTORIC_SITE_ID = "HISTORIC_SITE_ID"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyStatusBarColor(ContextCompat.getColor(this, R.color.colorRed))

        val intent = intent
        // A missing key returns the empty default, so an absent id and an empty one both end the
        // screen below.
        val eventId = intent!!.extras!!.getString(HISTORIC_SITE_ID, "")
        if (eventId.isEmpty()) {
            finish()
            return
        }

        // The provider calls this factory only when no model is kept for this activity; after a
        // rotation it returns the kept model, built with the earlier fragment manager and id.
        val viewModel = ViewModelProviders.of(
            this, HistoricViewModelFactory(
                application,
                supportFragmentManager!!, eventId
            )
        ).get(HistoricDetailViewModel::class.java)

        viewModel.setNavigator(this)
        // A kept view model's pagers were built on the destroyed activity's fragment manager, so
        // they are rebuilt on this one's with the same pages.
        viewModel.adapterPhotos = HistoricDetailViewModel.ScreenSlidePagerAdapter(viewModel.adapterPhotos!!.pages, supportFragmentManager)
        viewModel.adapterContent = HistoricDetailViewModel.ScreenSlidePagerAdapter(viewModel.adapterContent!!.pages, supportFragmentManager)

        val binding = DataBindingUtil.setContentView<ViewDataBinding>(
            this@HistoricDetailActivity,
            R.layout.activity_historic_detail
        ) as ActivityHistoricDetailBinding
        binding.setVariable(BR.model, viewModel)
        // With a lifecycle owner set, LiveData used in the layout updates the views while the
        // activity is active.
        binding.lifecycleOwner = this
    }

    override fun goBack() {
        finish()
    }

    inner class HistoricViewModelFactory(
        private val mApplication: Application,
        private val fm: FragmentManager,
        private val historicSite: String
    ) : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Whatever class is requested, a HistoricDetailViewModel is returned, so this factory
            // serves only that model.
            return HistoricDetailViewModel(mApplication, fm, historicSite) as T
        }

    }
}

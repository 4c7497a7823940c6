/*
 * Shows a historic site's location by building a HistoricDetailViewLocationViewModel for the site
 * passed in and binding it to the layout. The site travels as a Parcelable in the arguments, is
 * read in onCreate, and in onCreateView is handed to the inner factory, which ViewModelProviders
 * uses to construct the model with the application context. When no site was given, the layout is
 * inflated with no model bound.
 */
package com.galmeno.thefamilynexus.fragments

import android.app.Application
import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.galmeno.thefamilynexus.R
import com.galmeno.thefamilynexus.database.data.tables.HistoricalSite
import com.galmeno.thefamilynexus.databinding.FragmentHistoricLocationBinding
import com.galmeno.thefamilynexus.viewModels.HistoricDetailViewLocationViewModel

class HistoricLocationFragment : Fragment() {

    var historicSite : HistoricalSite? = null

    companion object {
        @JvmStatic
        fun newInstance(historicSite: HistoricalSite?): HistoricLocationFragment {
            val fragment = HistoricLocationFragment()
            val args = Bundle()
            // HistoricalSite must be Parcelable for this call; a null site is stored as null.
            args.putParcelable("HISTORIC_SITE_PARAM", historicSite)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            historicSite = it.getParcelable("HISTORIC_SITE_PARAM")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Inflate the layout for this fragment
        val binding: FragmentHistoricLocationBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_historic_location, container, false)

        // ViewModelProviders caches the model per fragment, so the factory only builds it the
        // first time; the non-null assertion on activity throws if the fragment is not attached.
        historicSite?.let { site ->
            val model = ViewModelProviders.of(this, HistoricSiteLocationViewModelFactory(activity!!.application, site))
                .get(HistoricDetailViewLocationViewModel::class.java)
            binding.model = model
        }

        return binding.root
    }

    /**
     * The factory carries the application and site, which a no-argument factory could not supply
     * to the view model constructor.
     */
    inner class HistoricSiteLocationViewModelFactory(private val mApplication: Application, private val historicSite: HistoricalSite): ViewModelProvider.Factory {
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            // Returns this model type whatever modelClass asks for, via an unchecked cast.
            return HistoricDetailViewLocationViewModel(mApplication, historicSite) as T
        }

    }
}

/*
 * Shows a historic site's text description and website by writing both strings straight into the
 * binding's description and url variables. newInstance stores them in the arguments bundle,
 * onCreate reads them back, and onCreateView inflates the layout and assigns them.
 */
package com.galmeno.thefamilynexus.fragments

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.galmeno.thefamilynexus.R
import com.galmeno.thefamilynexus.databinding.FragmentHistoricDetailsBinding

class HistoricDetailFragment: Fragment() {

    private var description : String? = null
    private var webSite: String? = null

    companion object{
        @JvmStatic
        fun newInstance(
            description: String?,
            webSite: String?
        ) =
            HistoricDetailFragment().apply {
                arguments = Bundle().apply {
                    // Either value may be null; getString then yields null, and the binding
                    // receives null.
                    putString("DETAILS_HISTORIC_DESCRIPTION", description)
                    putString("DETAILS_HISTORIC_WEB_SITE", webSite)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            description = it.getString("DETAILS_HISTORIC_DESCRIPTION")
            webSite = it.getString("DETAILS_HISTORIC_WEB_SITE")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val binding: FragmentHistoricDetailsBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_historic_details, container, false)
        // Without executePendingBindings these values are applied on the next frame rather than
        // before the view is returned.
        binding.description = description
        binding.url = webSite

        return binding.root
    }
}

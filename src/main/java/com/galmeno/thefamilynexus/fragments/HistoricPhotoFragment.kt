/*
 * Shows one photo of a historic site by passing the site id and photo id straight into the
 * binding's variables. newInstance stores both ids as arguments, onCreate reads them, and
 * onCreateView inflates the layout, assigns the ids and flushes the bindings. The binding is kept
 * in a public field after the view is created.
 */
package com.galmeno.thefamilynexus.fragments

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.galmeno.thefamilynexus.R
import com.galmeno.thefamilynexus.databinding.FragmentHistoricPhotoBinding

class HistoricPhotoFragment : Fragment() {

    private var historicSiteId: String? = null
    private var photoId : String? = null
    var binding : FragmentHistoricPhotoBinding? = null

    companion object {
        @JvmStatic
        fun newInstance(
            historicSiteId: String,
            photoId: String
        ) =
            HistoricPhotoFragment().apply {
                arguments = Bundle().apply {
                    // The same key strings must be used here and in onCreate, or the ids come back
                    // null.
                    putString("DETAILS_HISTORIC_STE_ID_SELECTED", historicSiteId)
                    putString("DETAILS_HISTORIC_PHOTO_ID_SELECTED", photoId)
                }
            }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let{
            historicSiteId = it.getString("DETAILS_HISTORIC_STE_ID_SELECTED")
            photoId = it.getString("DETAILS_HISTORIC_PHOTO_ID_SELECTED")
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Replaced each time the view is recreated, so the field always points to the latest
        // view's binding.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_historic_photo, container, false)

        // binding model
        binding?.historicSiteId = historicSiteId
        binding?.photoId = photoId
        binding?.executePendingBindings()

        // Returns null only if inflation gave no binding, in which case the fragment has no view.
        return binding?.root
    }
}

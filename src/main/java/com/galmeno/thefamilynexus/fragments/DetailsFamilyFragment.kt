/*
 * Shows a person's family details by inflating a data-bound layout and binding a new
 * DetailsFamilyViewModel to its model variable. The companion factory puts the person id into the
 * arguments bundle, onCreate reads it back into personId, and onCreateView then builds the view.
 */
package com.galmeno.thefamilynexus.fragments

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.galmeno.thefamilynexus.BR
import com.galmeno.thefamilynexus.R
import com.galmeno.thefamilynexus.databinding.FragmentDetailsFamilyBinding
import com.galmeno.thefamilynexus.viewModels.DetailsFamilyViewModel

class DetailsFamilyFragment : Fragment() {

    private var personId: String? = null

    companion object {
        @JvmStatic
        fun newInstance(
            personId: String
        ) =
            DetailsFamilyFragment().apply {
                // Keeping the id in arguments instead of a constructor lets the system recreate
                // the fragment with the same id.
                arguments = Bundle().apply {
                    putString("DETAILS_PERSON_ID", personId)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            personId = it.getString("DETAILS_PERSON_ID")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val binding: FragmentDetailsFamilyBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_details_family, container, false)
        // A fresh view model is created on every onCreateView, so anything it held is lost when
        // the view is rebuilt; executePendingBindings applies the bound values at once, not on the
        // next frame.
        binding.setVariable(BR.model, DetailsFamilyViewModel())
        binding.executePendingBindings()

        return binding.root
    }
}

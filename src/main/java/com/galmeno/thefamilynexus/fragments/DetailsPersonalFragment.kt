/*
 * Shows a person's personal details, optionally tied to a selected event, through a data-bound
 * layout backed by DetailsPersonalViewModel. newInstance stores the person and event ids as
 * arguments; onAttach records the host when it is a DetailActivity. onCreateView reads the ids,
 * passes them with the host's model into initModel, then binds the model and sets this fragment as
 * lifecycle owner. onAttach always runs before onCreateView, so parent is already set or left null
 * when the model is initialised.
 */
package com.galmeno.thefamilynexus.fragments

import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.galmeno.thefamilynexus.BR
import com.galmeno.thefamilynexus.R
import com.galmeno.thefamilynexus.activities.DetailActivity
import com.galmeno.thefamilynexus.databinding.FragmentDetailsPersonalBinding
import com.galmeno.thefamilynexus.viewModels.DetailsPersonalViewModel

class DetailsPersonalFragment : Fragment() {

    private var personId: String? = null
    private var eventId: String? = null
    /**
     * Held only between onAttach and onDetach so the host activity is not referenced after
     * detaching.
     */
    private var parent: DetailActivity? = null

    companion object {
        @JvmStatic
        fun newInstance(
            personId: String,
            event: String?
        ) =
            DetailsPersonalFragment().apply {
                arguments = Bundle().apply {
                    putString("DETAILS_PERSON_ID", personId)
                    // The event may be null; getString then returns null and eventId stays null.
                    putString("DETAILS_SELECTED_EVENT", event)
                }
            }
    }

    /**
     * Obtained from ViewModelProviders on first use, so the same instance is returned across
     * configuration changes while this fragment's scope lives.
     */
    val model : DetailsPersonalViewModel  by lazy {
        ViewModelProviders.of(this).get(DetailsPersonalViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        arguments?.let {
            personId = it.getString("DETAILS_PERSON_ID")
            eventId = it.getString("DETAILS_SELECTED_EVENT")
        }

        activity?.let{
            // Runs each time the view is created, so initModel may be called repeatedly on the
            // same retained model; if the host is not a DetailActivity, null is passed as the
            // parent model.
            model.initModel(personId, eventId, parent?.model)
        }

        // Inflate the layout for this fragment
        val binding: FragmentDetailsPersonalBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_details_personal, container, false)
        binding.setVariable(BR.model, model)
        // Needed so LiveData values referenced by the layout update the views while this fragment
        // is active.
        binding.setLifecycleOwner(this)
        binding.executePendingBindings()

        return binding.root
    }

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        if (context is DetailActivity){
            parent = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        parent = null
    }
}

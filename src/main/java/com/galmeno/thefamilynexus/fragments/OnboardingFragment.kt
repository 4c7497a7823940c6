/*
 * Shows one page of an onboarding sequence, chosen by an OnboardingSection that is passed in as an
 * enum ordinal and restored from saved state in onCreate. onCreateView turns that section into an
 * OnboardingModel with buildModelFor and binds it to the layout. The model calls back through
 * OnboardingHandler, and startExploring is relayed to the host, which onAttach requires to
 * implement OnStartExploreListener.
 */
package com.galmeno.thefamilynexus.fragments

import android.content.Context
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.galmeno.thefamilynexus.BR
import com.galmeno.thefamilynexus.R
import com.galmeno.thefamilynexus.databinding.FragmentOnboardingBinding
import com.galmeno.thefamilynexus.models.OnboardingModel

class OnboardingFragment : Fragment(), OnboardingModel.OnboardingHandler {
    /**
     * Stays null only when neither saved state nor arguments supplied a section, and buildModelFor
     * then takes its else branch.
     */
    private var section: OnboardingSection? = null
    private var listener: OnStartExploreListener? = null
    private lateinit var binding: FragmentOnboardingBinding

    enum class OnboardingSection {
        WELCOME, MAP_VIEW, EVENT_CARD, PERSON_DETAILS, NOTIFICATIONS, PREMIUM_FEATURES
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state wins over arguments. The int is an ordinal fed to values(), so reordering
        // the enum changes what saved bundles mean, and an out-of-range int throws.
        if (savedInstanceState != null) {
            section = OnboardingSection.values()[savedInstanceState.getInt(FRAGMENT_SECTION)]
        } else {
            arguments?.let {
                section = OnboardingSection.values()[it.getInt(FRAGMENT_SECTION)]
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Nothing is written when section is null. A bundle without the key then reads back
        // through getInt as 0, which is WELCOME.
        section?.let {
            outState.putInt(
                FRAGMENT_SECTION, it.ordinal)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_onboarding, container, false)
        binding.setVariable(BR.model, buildModelFor(section))
        // Applies the model at once, so the view already has its content when it is returned.
        binding.executePendingBindings()
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails at attach time, so a host that cannot receive startExploring is caught before any
        // page is shown.
        if (context is OnStartExploreListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnStartExploreListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared here so a startExploring arriving after detach does nothing rather than reaching
        // a stale host.
        listener = null
    }

    /**
     * Invoked by the bound OnboardingModel, since this fragment is passed to every model as its
     * handler.
     */
    override fun startExploring() {
        listener?.startExploring()
    }

    override fun setUserVisibleHint(visible: Boolean) {
        super.setUserVisibleHint(visible)

        // Both conditions are needed: the visibility hint alone can arrive before the fragment is
        // resumed.
        if (visible && isResumed) {
            print("awesome: " + section)
        }
    }

    companion object {
        const val FRAGMENT_SECTION = "FRAGMENT_SECTION"

        @JvmStatic
        fun newInstance(section: OnboardingSection) =
            OnboardingFragment().apply {
                // Stores the ordinal, for example MAP_VIEW as 1, which onCreate maps back through
                // values().
                arguments = Bundle().apply {
                    putInt(
                        FRAGMENT_SECTION, section.ordinal)
                }
            }
    }

    interface OnStartExploreListener {
        fun startExploring()
    }

    /**
     * Each section has fixed title, header, footer strings and one or more drawables. The fifth
     * argument is true only for PREMIUM_FEATURES and for the else branch, which is reached only by
     * a null section because every enum constant has its own case.
     */
    fun buildModelFor(section: OnboardingSection?): OnboardingModel {
        return when (section) {
            OnboardingSection.WELCOME -> OnboardingModel(R.string.onboarding_wellcome_title, R.string.onboarding_wellcome_header,
                arrayOf(R.drawable.ic_logo), R.string.onboarding_wellcome_footer, false, this)
            OnboardingSection.MAP_VIEW -> OnboardingModel(R.string.onboarding_map_title, R.string.onboarding_map_header,
                arrayOf(R.drawable.img_onboarding_map_1, R.drawable.img_onboarding_map_2, R.drawable.img_onboarding_map_3),
                R.string.onboarding_map_footer, false, this)
            OnboardingSection.EVENT_CARD -> OnboardingModel(R.string.onboarding_event_title, R.string.onboarding_event_header,
                arrayOf(R.drawable.img_onboarding_event), R.string.onboarding_event_footer, false, this)
            OnboardingSection.PERSON_DETAILS -> OnboardingModel(R.string.onboarding_details_title, R.string.onboarding_details_header,
                arrayOf(R.drawable.img_onboarding_details), R.string.onboarding_details_footer, false, this)
            OnboardingSection.NOTIFICATIONS -> OnboardingModel(R.string.onboarding_notifications_title, R.string.onboarding_notifications_header,
                arrayOf(R.drawable.img_onboarding_notifications_1, R.drawable.img_onboarding_notifications_2,
                    R.drawable.img_onboarding_notifications_3), R.string.onboarding_notifications_footer, false, this)
            OnboardingSection.PREMIUM_FEATURES -> OnboardingModel(R.string.onboarding_premium_title, R.string.onboarding_premium_header,
                arrayOf(R.drawable.ic_crown), R.string.onboarding_premium_footer, true, this)
            else -> OnboardingModel(R.string.onboarding_wellcome_title, R.string.onboarding_wellcome_header,
                arrayOf(R.drawable.ic_logo), R.string.onboarding_wellcome_footer, true, this)
        }
    }
}

/*
 * Shows a six-page onboarding pager and, on a fresh start, opens the permission flow on top of it.
 * The fragment list and the support fragment manager go into a ScreenSlidePagerAdapter, which is
 * wrapped in an OnboardingActivityModel and set as the layout's model variable. When
 * startExploring is called through OnStartExploreListener, the activity opens the main screen and
 * finishes itself, so onboarding leaves the back stack.
 */
package com.galmeno.thefamilynexus.activities

import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import com.galmeno.thefamilynexus.BR
import com.galmeno.thefamilynexus.R
import com.galmeno.thefamilynexus.databinding.ActivityOnboardingBinding
import com.galmeno.thefamilynexus.fragments.OnboardingFragment
import com.galmeno.thefamilynexus.fragments.OnboardingFragment.OnboardingSection
import com.galmeno.thefamilynexus.models.OnboardingActivityModel
import com.galmeno.thefamilynexus.models.OnboardingActivityModel.ScreenSlidePagerAdapter

class OnboardingActivity : AppCompatActivity(), OnboardingFragment.OnStartExploreListener {
    private lateinit var binding: ActivityOnboardingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The order of this list is the order handed to the pager adapter, one fragment per
        // section.
        val sectionsList: List<OnboardingFragment> = listOf(
            OnboardingFragment.newInstance(OnboardingSection.WELCOME),
            OnboardingFragment.newInstance(OnboardingSection.MAP_VIEW),
            OnboardingFragment.newInstance(OnboardingSection.EVENT_CARD),
            OnboardingFragment.newInstance(OnboardingSection.PERSON_DETAILS),
            OnboardingFragment.newInstance(OnboardingSection.NOTIFICATIONS),
            OnboardingFragment.newInstance(OnboardingSection.PREMIUM_FEATURES)
        )

        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_onboarding)
        this.binding.setVariable(
            BR.model,
            OnboardingActivityModel(
                ScreenSlidePagerAdapter(
                    sectionsList,
                    this.supportFragmentManager
                )
            )
        )
        // The model is applied to the views now, not on the next frame.
        this.binding.executePendingBindings()

        // On a recreation such as a rotation, savedInstanceState is non-null, so the permission
        // screen is launched only once.
        if (savedInstanceState == null) this.startActivity(
            Intent(this, PermissionActivity::class.java)
        )
    }

    override fun onStart() {
        super.onStart()
    }
    /**
     * Starts MainActivity before finishing, so the main screen takes this activity's place.
     */
    override fun startExploring() {
        this.startActivity(
            Intent(this, MainActivity::class.java)
        )

        this.close()
    }

    fun close() {
        this.finish()
    }
}// end of class OnboardingActivity

/*
 * Data-binding model for a pager of onboarding pages. It holds the pager adapter and listens for
 * page changes, copying the selected page index into currentPosition so bound views can follow the
 * pager.
 */
package com.galmeno.thefamilynexus.models

import android.databinding.BaseObservable
import android.databinding.Bindable
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter
import android.support.v4.view.ViewPager

import com.galmeno.thefamilynexus.BR
import com.galmeno.thefamilynexus.fragments.OnboardingFragment

class OnboardingActivityModel(var adapter: OnboardingActivityModel.ScreenSlidePagerAdapter) :
    BaseObservable(),
    ViewPager.OnPageChangeListener {

    @get:Bindable
    var currentPosition = 0

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    /**
     * Only page selection changes state; the scroll callbacks are empty. The setter does not
     * notify by itself, so this explicit notification is what updates the bound views.
     */
    override fun onPageSelected(position: Int) {
        currentPosition = position
        notifyPropertyChanged(BR.currentPosition)
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    /**
     * Serves fragments from a fixed list, returning the same instances on every call.
     */
    class ScreenSlidePagerAdapter(val pages: List<OnboardingFragment>, fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
        override fun getCount() = pages.size

        override fun getItem(position: Int): Fragment = pages[position]
    }

}

/*
 * Drives a historic site's detail screen: on creation it loads the site by `historicId` in a
 * background coroutine and posts it to LiveData. It builds a details page and a location page,
 * plus one photo page per returned image entry, and swaps them into two pager adapters on the UI
 * thread. The radio group listener and `onPageSelected` both write `displayedPhotoSection`, and
 * the toolbar's left item asks the navigator to go back.
 */
package com.galmeno.thefamilynexus.viewModels

import android.app.Application
import android.arch.lifecycle.AndroidViewModel
import android.arch.lifecycle.MutableLiveData
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter
import android.support.v4.content.ContextCompat
import android.support.v4.view.ViewPager
import android.widget.RadioGroup

import com.galmeno.thefamilynexus.R
import com.galmeno.thefamilynexus.callbacks.HistoricDetailNavigatorCallback
import com.galmeno.thefamilynexus.database.data.tables.HistoricalSite
import com.galmeno.thefamilynexus.fragments.HistoricDetailFragment
import com.galmeno.thefamilynexus.fragments.HistoricLocationFragment
import com.galmeno.thefamilynexus.fragments.HistoricPhotoFragment
import com.galmeno.thefamilynexus.managers.FNDatabaseManager

import java.lang.ref.WeakReference

import kotlinx.coroutines.experimental.CommonPool
import kotlinx.coroutines.experimental.android.UI
import kotlinx.coroutines.experimental.launch

class HistoricDetailViewModel(application: Application, fm: FragmentManager, val historicId: String): AndroidViewModel(application), ToolbarTitledViewModel.ToolbarItemClick,
        ViewPager.OnPageChangeListener {

    var toolbarViewModel: ToolbarTitledViewModel = ToolbarTitledViewModel(this, R.string.historic_detail_title,
            R.drawable.ic_close_white, null)

    var toolbarColor: Int = ContextCompat.getColor(application, R.color.colorPrimaryTransparent)
    var toolbarTextColor: Int = ContextCompat.getColor(application, R.color.colorWhite)

    var displayedSection: MutableLiveData<DetailsSection> = MutableLiveData()
    var displayedPhotoSection: MutableLiveData<Int> = MutableLiveData()
    var historicSite: MutableLiveData<HistoricalSite> = MutableLiveData()

    var numberOfPhotos: MutableLiveData<Int> = MutableLiveData()

    lateinit var onRadioButtonListener: RadioGroup.OnCheckedChangeListener
    var adapterPhotos: ScreenSlidePagerAdapter? = null
    var adapterContent: ScreenSlidePagerAdapter? = null

    /**
     * A weak reference does not keep the navigator alive; once it is collected, `get()` returns
     * null and back clicks do nothing.
     */
    private var navigator: WeakReference<HistoricDetailNavigatorCallback>? = null

    init {
        // `i` is the checked button's view id, or -1 when the group's selection is cleared, not a
        // page index.
        onRadioButtonListener = RadioGroup.OnCheckedChangeListener { radioGroup, i -> displayedPhotoSection.value = i }

        displayedSection.value = DetailsSection.DETAILS
        displayedPhotoSection.value = 0

        // Both adapters start empty (a count of 0), so pagers can be attached before loading
        // finishes.
        adapterPhotos = ScreenSlidePagerAdapter(listOf(), fm = fm)
        adapterContent = ScreenSlidePagerAdapter(listOf(), fm = fm)

        // Loads the site and its photos in the background, then fills the pagers on the UI thread
        launch(CommonPool) {
            val site = FNDatabaseManager.getHistoricSiteById(historicId).await()
            // `postValue` is required here because this code runs off the main thread.
            historicSite.postValue(site)

            val detailsPath = DetailsSection.DETAILS.getSectionForDetails(site?.description ?: "", site?.url ?: "")
            val locationPath = DetailsSection.LOCATION.getSectionForLocation(site)
            val contentSections = listOf(detailsPath, locationPath)
            // Adapter contents and `notifyDataSetChanged` are changed only on the UI thread, where
            // the pager reads them.
            launch(UI) {
                adapterContent?.pages = contentSections
                adapterContent?.notifyDataSetChanged()
            }

            val photos = FNDatabaseManager.countImagesHistoricSiteById(historicId).await()

            val photoPages = mutableListOf<Fragment>()
            // A null or empty result leaves `photoPages` empty, so the photo pager stays blank and
            // `numberOfPhotos` becomes 0.
            photos?.let {
                if (it.isNotEmpty()) {
                    for (i in it.indices) {
                         photoPages += HistoricPhotoFragment.newInstance(this@HistoricDetailViewModel.historicId, it[i])
                    }
                }
            }
            launch(UI) {
                adapterPhotos?.pages = photoPages
                adapterPhotos?.notifyDataSetChanged()
            }

            numberOfPhotos.postValue(photoPages.size)
        }
    }

    enum class DetailsSection {
        DETAILS,
        LOCATION;

        /**
         * The receiving constant is not used; the fragment depends only on the arguments.
         */
        fun getSectionForDetails(description: String?, webSite: String) : Fragment {
            return HistoricDetailFragment.newInstance(description, webSite)
        }

        fun getSectionForLocation(historicSite: HistoricalSite?) : Fragment {
            return HistoricLocationFragment.newInstance(historicSite)
        }
    }

    /**
     * `pages` is replaced wholesale, then `notifyDataSetChanged` is called so the pager rereads
     * `getCount`.
     */
    class ScreenSlidePagerAdapter(var pages: List<Fragment>, fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
        override fun getCount(): Int = pages.size

        override fun getItem(position: Int): Fragment {
            // `position` must be below `getCount()`, or indexing the list throws.
            return pages[position]
        }
    }

    fun showDetalisSection() {
        displayedSection.value = DetailsSection.DETAILS
    }

    fun showLocationSection() {
        displayedSection.value = DetailsSection.LOCATION
    }

    fun setNavigator(navigator: HistoricDetailNavigatorCallback) {
        this.navigator = WeakReference(navigator)
    }

    override fun onLeftItemClicked() {
        navigator?.get()?.goBack()
    }

    override fun onRightItemClicked() {}

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    /**
     * Stores a one-based value: selecting page 0 gives 1, and page 2 gives 3.
     */
    override fun onPageSelected(position: Int) {
        displayedPhotoSection.value = position+1
    }

    companion object {
        const val HISTORIC_SITE_PARAM = "HISTORIC_SITE_PARAM"
        const val DETAILS_HISTORIC_PHOTO_ID_SELECTED: String = "DETAILS_HISTORIC_PHOTO_ID_SELECTED"
        const val DETAILS_HISTORIC_STE_ID_SELECTED: String = "DETAILS_HISTORIC_STE_ID_SELECTED"
        const val DETAILS_HISTORIC_DESCRIPTION: String = "DETAILS_HISTORIC_DESCRIPTION"
        const val DETAILS_HISTORIC_WEB_SITE: String = "DETAILS_HISTORIC_WEB_SITE"
    }
}

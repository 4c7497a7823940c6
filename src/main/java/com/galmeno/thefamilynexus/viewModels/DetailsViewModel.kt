/*
 * Drives a person-details screen. initModel builds three pager pages for one person id, publishes
 * the pager adapter through LiveData and starts a database load that posts the first matching
 * Person to the person LiveData. Later changes to personId, such as from onPersonClick, reload the
 * person through a property-changed callback. Section methods only change displayedSection, while
 * toolbar and list clicks are forwarded to the weakly held navigator. Every coroutine is a child
 * of rootParent, which onCleared cancels.
 */
package com.galmeno.thefamilynexus.viewModels

import android.app.Application
import android.arch.lifecycle.AndroidViewModel
import android.arch.lifecycle.LifecycleObserver
import android.arch.lifecycle.MutableLiveData
import android.databinding.Observable
import android.databinding.ObservableField
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter
import android.view.View

import com.galmeno.thefamilynexus.R
import com.galmeno.thefamilynexus.adapters.PersonalDetailsLifeEventsAdapter
import com.galmeno.thefamilynexus.callbacks.DetailsNavigatorCallback
import com.galmeno.thefamilynexus.database.data.tables.Person
import com.galmeno.thefamilynexus.database.wrappers.LifeEventWrapper
import com.galmeno.thefamilynexus.dialogs.DialogWithOK
import com.galmeno.thefamilynexus.fragments.DetailsFamilyFragment
import com.galmeno.thefamilynexus.fragments.DetailsMemoriesFragment
import com.galmeno.thefamilynexus.fragments.DetailsPersonalFragment
import com.galmeno.thefamilynexus.managers.FNDatabaseManager

import java.lang.ref.WeakReference

import kotlinx.coroutines.experimental.Job
import kotlinx.coroutines.experimental.android.UI
import kotlinx.coroutines.experimental.launch

import org.jetbrains.anko.AnkoContext

/**
 * Details View Model
 */
class DetailsViewModel(application: Application) : AndroidViewModel(application), ToolbarTitledViewModel.ToolbarItemClick, LifecycleObserver, PersonalDetailsLifeEventsAdapter.EventDetailListener {

    /**
     * The constants follow the same order as the pages list built in initModel, so each constant's
     * ordinal equals its page index.
     */
    enum class DetailsSection {
        PERSONAL, FAMILY, MEMORIES;

        /**
         * Only PERSONAL passes the event on; the other sections are created from the person id
         * alone.
         */
        fun getSectionFor(person: String, event: String?): Fragment {
            return when (this) {
                PERSONAL -> DetailsPersonalFragment.newInstance(person, event)
                FAMILY -> DetailsFamilyFragment.newInstance(person)
                MEMORIES -> DetailsMemoriesFragment.newInstance(person)
            }
        }
    }

    class DetailsPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
        /**
         * Must be assigned before the adapter is queried, since getCount or getItem on an unset
         * lateinit property throws UninitializedPropertyAccessException.
         */
        lateinit var pages: List<Fragment>

        override fun getItem(position: Int) = pages[position]

        override fun getCount() = pages.size
    }

    /**
     * Held weakly so this model doesn't keep the navigator alive. If setNavigator was never called
     * or the referent has been collected, navigation calls do nothing.
     */
    private var navigator: WeakReference<DetailsNavigatorCallback>? = null
    var adapter: MutableLiveData<DetailsPagerAdapter> = MutableLiveData<DetailsPagerAdapter>()

    var personId: ObservableField<String> = ObservableField()

    var displayedSection = MutableLiveData<DetailsSection>()
    var toolbarViewModel = ToolbarTitledViewModel(this, R.string.details_title, R.drawable.ic_close, R.drawable.ic_filters_locked)

    var person: MutableLiveData<Person> = MutableLiveData()

    // Parent Job of all Coroutine launches from here.
    val rootParent = Job()

    fun initModel(personId: String, adapter: DetailsPagerAdapter, event: String?) {
        this.personId.set(personId)
        displayedSection.value = DetailsSection.PERSONAL
        this.adapter.value = adapter
        adapter.pages = listOf(
                DetailsSection.PERSONAL.getSectionFor(personId, event),
                DetailsSection.FAMILY.getSectionFor(personId, null),
                DetailsSection.MEMORIES.getSectionFor(personId, null))

        if (this.personId.get() != null) {
            loadPersonDetails()
        }

        // Registered after the initial set, so that set doesn't trigger it. The explicit load
        // above covers the first id, and only later changes reach this callback.
        this.personId.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                loadPersonDetails()
            }
        })
    }


    /********************
     * Action Methods
     ********************/

    fun setNavigator(navigator: DetailsNavigatorCallback) {
        this.navigator = WeakReference(navigator)
    }

    /**
     * Loads the person with the current id from the database and publishes it on the UI thread.
     */
    fun loadPersonDetails(){

        // Runs on the library's default background dispatcher, so the database query stays off the
        // main thread. Being a child of rootParent, it stops when onCleared cancels that job.
        launch(parent = rootParent) {

            val id = personId.get()

            id?.let {
                val result = FNDatabaseManager.getPerson(it)
                result?.apply {
                    // A null or empty result leaves person unchanged, and when there are several
                    // rows only the first is used.
                    if (result.count() > 0) {

                        // LiveData.value may only be set on the main thread, so the result is
                        // posted through the UI dispatcher.
                        launch(UI, parent = rootParent) {
                            person.value = result[0]
                        }
                    }
                }
            }
        }
    }

    fun showPersonalSection() {
        displayedSection.value = DetailsSection.PERSONAL
    }

    fun showFamilySection() {
        displayedSection.value = DetailsSection.FAMILY
    }

    fun showMemoriesSection() {
        displayedSection.value = DetailsSection.MEMORIES
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels every pending load, so no Person is posted after the model is cleared.
        rootParent.cancel()
    }


    /********************
     * Interface Implementation
     ********************/

    // Click Handler for the Toolbar left item ( GoBack )
    override fun onLeftItemClicked() {
        navigator?.get()?.goBack()
    }

    // Click Handler for the Toolbar Right item ( Filters )
    override fun onRightItemClicked() {
        navigator?.get()?.showFiltersView()
    }

    // Click Handler for a Adapter Model Element
    override fun onEventClick(event: LifeEventWrapper) {
        // Events without a placeId are ignored; the navigator receives the lifeEventId, not the
        // place.
        if (event.lifeEvent.placeId!= null) navigator?.get()?.showEvent(event.lifeEvent.lifeEventId)
    }

    override fun onPersonClick(person: Person) {
        println("On Person Click Detected in details model")
        // ObservableField notifies only when the value differs, so clicking the person already
        // shown does not reload.
        personId.set(person.personId)
    }

    // Shows the multiple facts alert for the clicked info view
    override fun onInfoClickedFrom(view: View) {
        showMultipleFactsAlert(view)
    }

    fun showMultipleFactsAlert(owner: View){
        // The lazy block runs right away, because reading dialog.okButton below forces it. It
        // inflates the dialog against the clicked view with application-string texts.
        val dialog by lazy {
            val alertContext = AnkoContext.create(owner.getContext(), owner, false)
            DialogWithOK(ui = alertContext, title = getApplication<Application>().getString(R.string.details_title),
                    subtitle = getApplication<Application>().getString(R.string.details_event_multiple_facts))
        }
        with(dialog.okButton){
            setOnClickListener {
                // The OK button only dismisses the dialog and takes no other action.
                dialog.dialog.dismiss()
            }
        }
    }
}

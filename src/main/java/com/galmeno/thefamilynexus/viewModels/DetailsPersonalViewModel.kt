/*
 * Loads a person's life events off the main thread, merges their marriage events into one entry
 * tied to a spouse, and publishes a sorted list plus a new adapter through LiveData. initModel
 * sets the id, the event to highlight and the listener, then starts the first load. When the
 * listener is a DetailsViewModel, it also subscribes to that parent's personId, so later changes
 * reload the list. All coroutines run as children of rootParent, and onCleared detaches the parent
 * callback and cancels that job, tying loads to the model's lifecycle.
 */
package com.galmeno.thefamilynexus.viewModels

import android.app.Application
import android.arch.lifecycle.AndroidViewModel
import android.arch.lifecycle.LifecycleObserver
import android.arch.lifecycle.MutableLiveData
import android.content.Intent
import android.databinding.Observable
import android.databinding.ObservableField
import android.view.View
import com.galmeno.thefamilynexus.R
import com.galmeno.thefamilynexus.activities.WebViewActivity
import com.galmeno.thefamilynexus.adapters.PersonalDetailsLifeEventsAdapter
import com.galmeno.thefamilynexus.data.LifeEventJoin
import com.galmeno.thefamilynexus.database.data.tables.Person
import com.galmeno.thefamilynexus.database.wrappers.LifeEventWrapper
import com.galmeno.thefamilynexus.managers.FNDatabaseManager
import com.galmeno.thefamilynexus.utilities.RelationshipUtils
import com.galmeno.thefamilynexus.utilities.SubscriptionUtils
import kotlinx.coroutines.experimental.Job
import kotlinx.coroutines.experimental.launch
import kotlinx.coroutines.experimental.android.UI

class DetailsPersonalViewModel(application: Application) : AndroidViewModel(application), LifecycleObserver {

    /**
     * Updated from the background load with postValue, so observers see the id being loaded before
     * its events arrive.
     */
    var personId  : MutableLiveData<String> = MutableLiveData()
    /**
     * Replaced on each load that finds events, so a person with no events leaves the previous list
     * in place.
     */
    var lifeEvents: MutableLiveData<List<LifeEventWrapper>> = MutableLiveData()
    var adapter: MutableLiveData<PersonalDetailsLifeEventsAdapter> = MutableLiveData()
    var eventListener: PersonalDetailsLifeEventsAdapter.EventDetailListener? = null

    /**
     * Id of the event to mark highlighted; when null, loads leave every wrapper's highlighted flag
     * as it was.
     */
    var eventId: String? = null

    /**
     * Parent of every coroutine launched here, so one cancel in onCleared stops all pending loads
     * and UI updates.
     */
    val rootParent = Job()

    /**
     * Kept in step with callbackParent so the callback is removed from the same field it was added
     * to.
     */
    private var parentCallback: Observable.OnPropertyChangedCallback? = null
    private var callbackParent: DetailsViewModel? = null


    /**
     * A null personId skips the load; the listener is handed to each adapter and, if it is a
     * DetailsViewModel, is also watched for id changes.
     */
    fun initModel(personId: String?,
                  eventId: String?,
                  eventListener: PersonalDetailsLifeEventsAdapter.EventDetailListener?) {
        this.personId.value = personId
        this.eventListener = eventListener
        this.eventId = eventId
        personId?.let { loadLifeEvents(it) }
        when (eventListener) {
            is DetailsViewModel -> {
                listenForChangeInParent(eventListener)
            }
        }
    }

    fun showPersonOnFS() {
        personId.value?.let {
            // Only an id with non-whitespace characters opens the site.
            if (it.isNotEmpty() && !it.isBlank()) {
                openFSSiteFor(it)
            }
        }
    }

    fun loadLifeEvents(personId: String) {
        launch(parent = rootParent) {
            // This block runs off the main thread, so LiveData must be set with postValue here.
            this@DetailsPersonalViewModel.personId.postValue(personId)
            val events : List<LifeEventJoin>? = FNDatabaseManager.getLifeEventJoinsFor(personId)
            // Null or empty results end the load without posting anything.
            if (events != null && events.isNotEmpty()) {
                val wrappedEvents = RelationshipUtils.wrapEventJoins(events.toMutableList())
                val spouseRelationships = FNDatabaseManager.getSpouseRelationshipsFor(personId)?.toMutableList()
                var marriageWrapper: LifeEventWrapper? = null
                var spousePerson: Person? = null
                // Starts empty, so without a spouse no marriage date can match and no related
                // person is attached.
                var spouseWrappedEvents: List<LifeEventWrapper>? = ArrayList()
                if (spouseRelationships != null
                        && spouseRelationships.isNotEmpty()) {
                    RelationshipUtils.sortSpouseRelationships(spouseRelationships)
                    // Use the first spouse after sorting
                    val spouseId = spouseRelationships[0].relatedPersonId
                    spouseId?.let { it ->
                        val spouseEventsJoins = FNDatabaseManager.getPerson(it)
                        if (spouseEventsJoins != null && spouseEventsJoins.isNotEmpty()) {
                            spousePerson = spouseEventsJoins[0]
                            // Life event type 2 is the marriage event
                            val spouseEvents = FNDatabaseManager.getLifeEventJoinsFor(spouseEventsJoins[0].personId, 2.toString())
                            spouseEvents?.let {
                                spouseWrappedEvents = RelationshipUtils.wrapEventJoins(it.toMutableList())
                            }
                        }
                    }
                }
                wrappedEvents.forEach {wrapper ->
                    eventId?.let { eventId ->
                        wrapper.highlighted = wrapper.lifeEvent.lifeEventId == eventId
                    }
                    wrapper.lifeEvent.lifeEventTypeId?.let {
                        if (it == 2.toString()) {
                            // The first marriage seen is the fallback to keep when no spouse date
                            // matches.
                            if (marriageWrapper == null ) {
                                marriageWrapper = wrapper
                            }
                            // Attach the spouse to the marriage that shares its date
                            spouseWrappedEvents?.forEach { spouseEvent ->
                                if (wrapper.date != null && spouseEvent.date != null &&
                                        (wrapper.date!! == spouseEvent.date!!)) {
                                    wrapper.relatedPerson = spousePerson
                                    // A date match overrides the fallback, and with several
                                    // matching marriages the last one wins. For example, if the
                                    // person has marriages on dates A and B and the spouse has one
                                    // on B, the B wrapper gets the spouse and is kept.
                                    marriageWrapper = wrapper
                                }
                            }
                        }
                    }

                }

                // Keep a single marriage event in the list
                val marriageEvents = ArrayList<LifeEventWrapper>()
                wrappedEvents.forEach {
                    if (it.lifeEvent.lifeEventTypeId != null && it.lifeEvent.lifeEventTypeId.equals(2.toString())) {
                        marriageEvents.add(it)
                    }
                }
                // Drops every marriage event and re-adds only the chosen one, so three marriages
                // go in and one comes out; a person with none gets none.
                wrappedEvents.removeAll(marriageEvents)
                marriageWrapper?.let {
                    wrappedEvents.add(it)
                }
                // Sorting uses LifeEventWrapper's own ordering and runs after the re-add so the
                // kept marriage lands in order.
                wrappedEvents.sort()
                // Switches to the main thread so lifeEvents can be set directly; a new adapter is
                // built on every load.
                launch(UI, parent = rootParent) {
                    lifeEvents.value = wrappedEvents
                    adapter.postValue(PersonalDetailsLifeEventsAdapter(wrappedEvents, eventListener))
                }
            }
        }
    }

    fun listenForChangeInParent(modelParent: DetailsViewModel?) {
        // Dropping the previous registration first keeps at most one callback on one parent.
        removeParentCallback()
        if (modelParent != null) {
            val callback = object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    // Only a non-null String value from the observed field triggers a reload;
                    // other values are ignored.
                    if (sender is ObservableField<*>) {
                        sender.get()?.let { value ->
                            if (value is String) loadLifeEvents(value)
                        }
                    }
                }
            }
            modelParent.personId.addOnPropertyChangedCallback(callback)
            parentCallback = callback
            callbackParent = modelParent
        }
    }

    private fun removeParentCallback() {
        // Nothing to undo when no callback was registered.
        val callback = parentCallback ?: return
        callbackParent?.personId?.removeOnPropertyChangedCallback(callback)
        parentCallback = null
        callbackParent = null
    }

    fun openFSSiteFor(personId: String) {
        val intent = Intent(getApplication(), WebViewActivity::class.java)
        // The page address is the endpoint_fs_lite string resource with the person id appended.
        intent.putExtra("INTENT_WEBVIEW_URL", getApplication<Application>().getString(R.string.endpoint_fs_lite) + personId)
        // Started from the application context, so it needs a task of its own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        getApplication<Application>().startActivity(intent)
    }

    fun quickMapFilters(view: View) {
        // Only shows the premium dialog; no filter logic runs here.
        SubscriptionUtils.showPremiumDialog(view)
    }

    override fun onCleared() {
        super.onCleared()
        // Unregistering stops the parent from calling back into a cleared model, and cancelling
        // rootParent ends pending loads.
        removeParentCallback()
        rootParent.cancel()
    }

}

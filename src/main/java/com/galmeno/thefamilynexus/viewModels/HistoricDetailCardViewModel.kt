package com.galmeno.thefamilynexus.viewModels

import android.app.Application
import android.arch.lifecycle.AndroidViewModel
import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.LifecycleObserver
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.OnLifecycleEvent
import android.support.design.widget.BottomSheetBehavior
import android.util.Log
import android.view.View
import android.view.ViewGroup

import com.galmeno.thefamilynexus.callbacks.MainNavigatorCallback
import com.galmeno.thefamilynexus.database.data.tables.HistoricalSite

import java.lang.ref.WeakReference

import kotlinx.coroutines.experimental.delay
import kotlinx.coroutines.experimental.launch
import kotlinx.coroutines.experimental.android.UI

class HistoricDetailCardViewModel(application: Application)
    : AndroidViewModel(application),
        LifecycleObserver, HistoricPersonCardView {

    companion object {
        /**
         * The log tag comes from PersonDetailCardViewModel, so this card logs under that class
         * name.
         */
        val TAG: String = PersonDetailCardViewModel::class.java.canonicalName
    }

    /**
     * Callback
     */
    private var navigator: WeakReference<MainNavigatorCallback>? = null

    /**
     * Current state into the lifecycle owner
     */
    var state = MutableLiveData<Int>()

    /**
     * state from  bootomsheets
     */
    var bottomSheetBehaviorState2 = MutableLiveData<Int>()

    /**
     * Historic Site
     */
    var historicSite = MutableLiveData<HistoricalSite>()

    /**
     * Determine if the card is expanded or not
     */
    var isExpanded = MutableLiveData<Boolean>()

    /**
     * Init components
     */
    init {
        // The card starts hidden
        bottomSheetBehaviorState2.value = BottomSheetBehavior.STATE_HIDDEN
        isExpanded.value = false
    }

    /**
     * Allows to use a main navigation into the view model
     */
    fun setNavigator(navigator: MainNavigatorCallback) {
        this.navigator = WeakReference(navigator)
    }

    /**
     * Open details of the historic site
     */
    fun showPersonDetails() {
        // Nothing happens until a site has been shown, or once the navigator has been collected.
        historicSite.value?.let { person ->
            navigator?.get()?.let {
                Log.v(TAG, "CARD.SHOW PERSON DETAILS")
                it.showHistoricSite(person.id); }
        }
    }

    /**
     * Open the card with particular information
     */
    override fun show(historicSite: HistoricalSite) {
        Log.v(TAG, "CARD.SHOW")
        // postValue delivers later on the main thread, so this method can be called from any
        // thread.
        this.historicSite.postValue(historicSite)
        isExpanded.postValue(false)
        launch(UI) {
            // After the 250 ms wait, the posted site and collapsed flag have had time to reach
            // observers before the sheet expands.
            delay(250)
            this@HistoricDetailCardViewModel.bottomSheetBehaviorState2.value = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * Hide card
     */
    override fun hide(view: View?) {
        // This runs on the UI thread because it uses setValue and removes a view, so callers may
        // be on any thread.
        launch(UI) {
            Log.v(TAG, "CARD.HIDE")
            this@HistoricDetailCardViewModel.isExpanded.value = false
            // The view's parent must be a ViewGroup; a detached view has a null parent and this
            // cast throws.
            view?.let { (view.parent as ViewGroup).removeView(view) }
            // Clearing the site makes showPersonDetails do nothing until show is called again.
            this@HistoricDetailCardViewModel.historicSite.value = null
            this@HistoricDetailCardViewModel.bottomSheetBehaviorState2.value = BottomSheetBehavior.STATE_HIDDEN
        }
    }

    /**
     * Base of Lifecycle Component
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        // State codes follow lifecycle order: 1 create, 2 start, 3 resume, 4 pause, 5 stop, 6
        // destroy.
        state.value = 1
    }

    /**
     * Base of Lifecycle Component
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        state.value = 2
    }

    /**
     * Base of Lifecycle Component
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        state.value = 3
    }

    /**
     * Base of Lifecycle Component
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        state.value = 4
    }


    /**
     * Base of Lifecycle Component
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        state.value = 5
    }

    /**
     * Base of Lifecycle Component
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        state.value = 6
    }
}

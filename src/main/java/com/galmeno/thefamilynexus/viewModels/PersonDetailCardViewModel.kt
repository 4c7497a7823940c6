/*
 * Drives a bottom-sheet card for one LifeEventJoin. show publishes the event, collapses the option
 * list and expands the sheet after a short delay, while hide clears the adapter, detaches the
 * given view, drops the event and hides the sheet. Choosing a card option creates fresh Facebook
 * and Twitter login clients and publishes the option, and handleActivityResult later forwards
 * activity results to both clients. Navigation goes through a weakly held callback set by
 * setNavigator, and each lifecycle event is recorded in state as a number.
 */
package com.galmeno.thefamilynexus.viewModels

import android.app.Application
import android.arch.lifecycle.AndroidViewModel
import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.LifecycleObserver
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.OnLifecycleEvent
import android.content.Intent
import android.support.design.widget.BottomSheetBehavior
import android.util.Log
import android.view.View
import android.view.ViewGroup

import com.facebook.CallbackManager
import com.galmeno.thefamilynexus.adapters.PersonDetailCardOptionAdapter
import com.galmeno.thefamilynexus.callbacks.MainNavigatorCallback
import com.galmeno.thefamilynexus.data.LifeEventJoin
import com.galmeno.thefamilynexus.data.MenuCardOption
import com.galmeno.thefamilynexus.utilities.SubscriptionUtils
import com.galmeno.thefamilynexus.viewHolders.CardOptionHolder
import com.twitter.sdk.android.core.identity.TwitterAuthClient

import java.lang.ref.WeakReference

import kotlinx.coroutines.experimental.delay
import kotlinx.coroutines.experimental.launch
import kotlinx.coroutines.experimental.android.UI

class PersonDetailCardViewModel(application: Application) : AndroidViewModel(application), LifecycleObserver, DetailPersonCardView, CardOptionHolder.CardOptionListener {

    override fun show(lifeEventJoin: LifeEventJoin) {
        Log.v(TAG, "CARD.SHOW")

        // postValue lets show be called from any thread, with values delivered later on the main
        // thread.
        this.lifeEventJoin.postValue(lifeEventJoin)
        isExpanded.postValue(false)

        // The sheet is expanded on the UI dispatcher only after 250 ms, so the event and collapsed
        // flag are posted first.
        launch(UI) {
            delay(250)
            bottomSheetBehaviorState2.value = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun hide(view: View?) {
        launch(UI) {
            Log.v(TAG, "CARD.HIDE")
            adapter?.clean()
            isExpanded.value = false
            // A non-null view must still have a ViewGroup parent, or the cast fails.
            view?.let { (it.parent as ViewGroup).removeView(it) }
            // With the event cleared, showPersonDetails does nothing until the next show.
            lifeEventJoin.value = null
            bottomSheetBehaviorState2.value = BottomSheetBehavior.STATE_HIDDEN
        }
    }

    override fun onItemCardOption(item: MenuCardOption) {
        // New clients are made on every selection, so activity results go to the latest pair;
        // before any selection both are null and results are dropped.
        callbackManager = CallbackManager.Factory.create()
        twitterAuthClient = TwitterAuthClient()
        itemCardOptionSelected.postValue(item)
    }

    companion object {
        val TAG: String = PersonDetailCardViewModel::class.java.canonicalName
    }

    /**
     * Lifecycle codes run from 1 (create) through 6 (destroy), set by the observer methods below.
     */
    var state: MutableLiveData<Int> = MutableLiveData()

    /**
     * Holds BottomSheetBehavior STATE_ constants and starts as STATE_HIDDEN in init.
     */
    var bottomSheetBehaviorState2: MutableLiveData<Int> = MutableLiveData()

    var lifeEventJoin: MutableLiveData<LifeEventJoin> = MutableLiveData()

    var isExpanded: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Held weakly so the view model does not keep the navigator alive; once it is collected,
     * navigation requests are ignored.
     */
    private var navigator: WeakReference<MainNavigatorCallback>? = null

    var adapter: PersonDetailCardOptionAdapter? = null

    var callbackManager: CallbackManager? = null

    var twitterAuthClient: TwitterAuthClient? = null

    var itemCardOptionSelected: MutableLiveData<MenuCardOption> = MutableLiveData()

    init {
        bottomSheetBehaviorState2.value = BottomSheetBehavior.STATE_HIDDEN
        isExpanded.value = false
        // The adapter gets this view model as its listener, so option taps arrive in
        // onItemCardOption.
        adapter = PersonDetailCardOptionAdapter(this)
    }

    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        callbackManager?.onActivityResult(requestCode, resultCode, data)
        twitterAuthClient?.onActivityResult(requestCode, resultCode, data)
    }

    fun setNavigator(navigator: MainNavigatorCallback) {
        this.navigator = WeakReference(navigator)
    }

    fun showPersonDetails() {
        // Acts only when an event is loaded and has at least one person; a null persons list
        // counts as 0, and the first person is used.
        lifeEventJoin.value?.takeIf { it.persons?.size ?: 0 > 0 }?.run {
            navigator?.let {
                it.get()?.let {
                    Log.v(TAG, "CARD.SHOW PERSON DETAILS")
                    // Passes the life event id when there is one, otherwise null.
                    if (lifeEvent != null)
                        it.showPersonDetails(persons!![0].personId, lifeEvent!!.lifeEventId)
                    else
                        it.showPersonDetails(persons!![0].personId, null)
                }
            }
        }
    }

    fun expandOrUnexpand() {
        // Toggles the flag, treating null as collapsed, e.g. null or false becomes true.
        isExpanded.value = isExpanded.value != true

        if (isExpanded.value == true) {
            // The options are reloaded only on expanding, on the default coroutine dispatcher
            // rather than UI.
            launch {
                adapter?.let { it.update(SubscriptionUtils.getMenuCardItemOptions()) }
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() = state.run { value = 1 }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() = state.run { value = 2 }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() = state.run { value = 3 }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() = state.run { value = 4 }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() = state.run { value = 5 }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() = state.run { value = 6 }
}

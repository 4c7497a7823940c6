/*
 * Backs the subscription screen. Its toolbar view model sends clicks back here; a left (close)
 * click asks the weakly held navigator to go back, and a right click does nothing.
 */
package com.galmeno.thefamilynexus.viewModels

import android.app.Application
import android.arch.lifecycle.AndroidViewModel
import android.arch.lifecycle.LifecycleObserver

import com.galmeno.thefamilynexus.R
import com.galmeno.thefamilynexus.callbacks.SubscriptionNavigatiorCallback

import java.lang.ref.WeakReference

class SubscriptionViewModel(application : Application) : AndroidViewModel(application), ToolbarTitledViewModel.ToolbarItemClick, LifecycleObserver {

    private var navigator: WeakReference<SubscriptionNavigatiorCallback>? = null

    fun setNavigator(navigator: SubscriptionNavigatiorCallback) {
        this.navigator = WeakReference(navigator)
    }

    override fun onLeftItemClicked() {
        navigator?.let { it.get()?.goBack() }
    }

    override fun onRightItemClicked() {

    }

    /**
     * Title and close icon on the left, no right icon, with this view model as the click handler.
     */
    var toolbarViewModel = ToolbarTitledViewModel(this, R.string.subscription_title, R.drawable.ic_close, null)
}

/*
 * Holds the title and item resources for a toolbar and forwards left and right clicks to an
 * optional handler; with a null handler, clicks are ignored.
 */
package com.galmeno.thefamilynexus.viewModels

import android.arch.lifecycle.ViewModel

class ToolbarTitledViewModel(val handler: ToolbarItemClick?,
                             val titleResource: Int,
                             val leftItemResource: Int?,
                             val rightItemResource: Int?) : ViewModel() {

    interface ToolbarItemClick {
        fun onLeftItemClicked()
        fun onRightItemClicked()
    }

    fun onLeftItemClicked() {
        handler?.onLeftItemClicked()
    }

    fun onRightItemClicked() {
        handler?.onRightItemClicked()
    }
}

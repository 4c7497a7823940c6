/*
 * Navigation actions for a details screen: the filters view, an event by its id, and going back.
 */
package com.galmeno.thefamilynexus.callbacks

interface DetailsNavigatorCallback {
    fun showFiltersView()
    fun showEvent(eventId: String)
    fun goBack()
}

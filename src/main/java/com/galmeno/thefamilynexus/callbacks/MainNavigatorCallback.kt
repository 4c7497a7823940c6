/*
 * Navigation from the main screen by string ids: a notification adoption, a person's details with
 * an optional event, or a historic site.
 */
package com.galmeno.thefamilynexus.callbacks

interface MainNavigatorCallback {
    fun showNotificationAdoption(notificationId: String)
    fun showPersonDetails(personId: String, event: String?)
    fun showHistoricSite(historicSite: String)
}

/*
 * Navigation actions for notifications: going back; opening a historic site, event, cluster or
 * person by id string; Accupin adoption success and error; a notification error; and opening an
 * Accupin adoption by notification id.
 */
package com.galmeno.thefamilynexus.callbacks

interface NotificationsNavigationCallback {
    fun goBack()
    fun showHistoricSite(eventId: String)
    fun showEvent(eventId: String)
    fun showCluster(eventId: String)
    fun showPersonDetail(personId: String)
    fun showAccupinAdoptionSucced()
    fun showAccupinAdoptionError()
    fun showNotificationError()
    fun showAccupinAdoption(notificationId: String)
}

/*
 * Saves one held notification through the notification DAO when run, and skips the update when no
 * database is open.
 */
package com.galmeno.thefamilynexus.managers

import com.galmeno.thefamilynexus.database.data.tables.Notification

internal class UpdateNotificationTask(private var notification: Notification) {
    fun run() = FNDatabaseManager.mDb?.notificationDao()?.update(notification)
}

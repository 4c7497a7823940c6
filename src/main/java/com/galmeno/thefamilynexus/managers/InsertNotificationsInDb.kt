/*
 * Stores a single Notification through its DAO, with no write and no error while mDb is null.
 */
package com.galmeno.thefamilynexus.managers

import com.galmeno.thefamilynexus.database.data.tables.Notification

fun insertNotificationsInDb(notification: Notification){
     FNDatabaseManager.mDb?.notificationDao()?.insert(
        notification
    )
}

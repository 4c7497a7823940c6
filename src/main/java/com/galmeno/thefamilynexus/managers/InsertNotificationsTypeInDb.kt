/*
 * Inserts one NotificationType through its DAO; a null mDb turns the call into a silent no-op.
 */
package com.galmeno.thefamilynexus.managers

import com.galmeno.thefamilynexus.database.data.tables.NotificationType

fun insertNotificationsTypeInDb(notificationType: NotificationType){
     FNDatabaseManager.mDb?.notificationTypeDao()?.insert(
        notificationType
    )
}

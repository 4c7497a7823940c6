/*
 * Overloads insertNotificationsTypeInDb for a List, chosen by argument type, and passes the whole
 * list to one DAO insert, skipped while mDb is null.
 */
package com.galmeno.thefamilynexus.managers

import com.galmeno.thefamilynexus.database.data.tables.NotificationType

fun insertNotificationsTypeInDb(notificationType: List<NotificationType>){
     FNDatabaseManager.mDb?.notificationTypeDao()?.insert(
        notificationType
    )
}

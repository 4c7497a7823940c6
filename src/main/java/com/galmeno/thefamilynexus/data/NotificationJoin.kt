/*
 * Room query result that embeds one notification column by column. It adds, as a list, the
 * NotificationType rows whose notificationTypeId matches its own.
 */
package com.galmeno.thefamilynexus.data

import android.arch.persistence.room.Embedded
import android.arch.persistence.room.Relation

import com.galmeno.thefamilynexus.database.data.tables.Notification
import com.galmeno.thefamilynexus.database.data.tables.NotificationType

class NotificationJoin(notification: Notification?, notificationType: List<NotificationType>?) {
    @Embedded
    var notification: Notification? = notification
    @Relation(entity = NotificationType::class, parentColumn = "notificationTypeId", entityColumn = "notificationTypeId")
    var notificationType: List<NotificationType>? = notificationType

    /**
     * No-argument constructor lets Room create the object before setting its fields.
     */
    constructor() : this(null, null)
}

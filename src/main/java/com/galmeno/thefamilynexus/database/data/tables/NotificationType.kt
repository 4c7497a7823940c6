/*
 * Stores notification types as a Room table keyed by an integer id. Notification rows reference
 * this id through a foreign key, so a type must exist before any notification uses it.
 */
package com.galmeno.thefamilynexus.database.data.tables

import android.arch.persistence.room.ColumnInfo
import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey
import android.support.annotation.NonNull

@Entity(
    tableName = "notificationType"
)
data class NotificationType(
    @ColumnInfo(name = "notificationTypeId")
    @PrimaryKey
    @NonNull
    var notificationTypeId: Int = 0,
    @ColumnInfo(name = "notificationTypeName")
    var notificationTypeName: String? = ""
)

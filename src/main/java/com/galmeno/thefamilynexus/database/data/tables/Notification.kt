/*
 * Stores notifications as a Room table keyed by a string id, with foreign keys to a notification
 * type and a life event, plus the sender, payload, publish date and an opened flag.
 */
package com.galmeno.thefamilynexus.database.data.tables

import android.arch.persistence.room.ColumnInfo
import android.arch.persistence.room.Entity
import android.arch.persistence.room.ForeignKey
import android.arch.persistence.room.PrimaryKey
import android.support.annotation.NonNull

/**
 * A non-null notificationTypeId or lifeEventId on insert must match an existing parent row, while
 * null skips that check. historicalSiteId has no such constraint.
 */
@Entity(
    tableName = "notification",
    foreignKeys = [ForeignKey(
        entity = NotificationType::class,
        parentColumns = ["notificationTypeId"],
        childColumns = ["notificationTypeId"]
    ),
        ForeignKey(
            entity = LifeEvent::class,
            parentColumns = ["lifeEventId"],
            childColumns = ["lifeEventId"]
        )]
)
/**
 * Each new row starts with opened set to false.
 */
data class Notification(
    @PrimaryKey
    @NonNull
    var notificationId: String = "",
    @ColumnInfo(name = "notificationTypeId")
    var notificationTypeId: Int? = 0,
    @ColumnInfo(name = "lifeEventId")
    var lifeEventId: String? = "",
    @ColumnInfo(name = "historicalSiteId")
    var historicalSiteId: String? = "",
    @ColumnInfo(name = "payload")
    var payload: String? = "",
    @ColumnInfo(name = "publishDate")
    var publishDate: String = "",
    @ColumnInfo(name= "senderId")
    var senderId:String? = "",
    @ColumnInfo(name = "senderName")
    var senderName:String? = "",
    @ColumnInfo(name = "opened")
    var opened:Boolean = false
)

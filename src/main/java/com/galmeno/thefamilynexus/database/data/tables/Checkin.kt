/*
 * Defines the Room table of check-ins, where each row ties a person to a life event under a date
 * string.
 */
package com.galmeno.thefamilynexus.database.data.tables

import android.arch.persistence.room.ColumnInfo
import android.arch.persistence.room.Entity
import android.arch.persistence.room.ForeignKey
import android.arch.persistence.room.PrimaryKey

/**
 * Each non-null lifeEventId or personId must match an existing parent row, or the insert fails
 * under foreign key checks; null values skip that check.
 */
@Entity(
    tableName = "checkin",
    foreignKeys = arrayOf(
        ForeignKey(entity = LifeEvent::class, parentColumns = arrayOf("lifeEventId"), childColumns = arrayOf("lifeEventId")),
        ForeignKey(entity = Person::class, parentColumns = arrayOf("personId"), childColumns = arrayOf("personId"))
    )
)
/**
 * Every property has a default, so Room and callers can build an empty row. The key defaults to an
 * empty string, so only one row can keep that default.
 */
data class Checkin (
        @PrimaryKey var checkinId : String = "",
        @ColumnInfo(name = "date") var date : String? = "",
        @ColumnInfo(name = "lifeEventId") var lifeEventId : String? = "",
        @ColumnInfo(name = "personId") var personId : String? = ""
)

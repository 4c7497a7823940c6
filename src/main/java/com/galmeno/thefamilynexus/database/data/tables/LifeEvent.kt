/*
 * Describes one life event as both a Room row in the lifeEvent table and a Gson model, with each
 * column name matching its JSON key. The event links through two foreign keys to an event type and
 * a place. The people array is read from the JSON key "peopleId" but is marked @Ignore, so the
 * database never stores it. The place object is not stored either and is not part of equality.
 * equals and hashCode compare and hash the people array by content.
 */
package com.galmeno.thefamilynexus.database.data.tables

import android.arch.persistence.room.ColumnInfo
import android.arch.persistence.room.Entity
import android.arch.persistence.room.ForeignKey
import android.arch.persistence.room.Ignore
import android.arch.persistence.room.PrimaryKey

import com.google.gson.annotations.SerializedName

import java.util.Arrays

/**
 * Each ForeignKey pairs a child column here with a parent column of the same name: lifeEventTypeId
 * in LifeEventType and placeId in Place.
 */
@Entity(foreignKeys = [
    ForeignKey(
        entity = LifeEventType::class,
        parentColumns  = ["lifeEventTypeId"],
        childColumns = ["lifeEventTypeId"]),
    ForeignKey(
        entity = Place::class,
        parentColumns = ["placeId"],
        childColumns = ["placeId"]
    )
], tableName = "lifeEvent")
data class LifeEvent(
    @SerializedName("lifeEventId") @PrimaryKey
    var lifeEventId: String,
    @SerializedName("date") @ColumnInfo(name = "date")
    var date: String?,
    @SerializedName("descriptionEvent") @ColumnInfo(name = "descriptionEvent")
    var descriptionEvent: String?,
    @SerializedName("multipleFacts") @ColumnInfo(name = "multipleFacts")
    var multipleFacts: Boolean?,
    @SerializedName("placeId") @ColumnInfo(name = "placeId")
    var placeId: String?,
    @SerializedName("personId") @ColumnInfo(name = "personId")
    var personId: String?,
    @SerializedName("lifeEventTypeId") @ColumnInfo(name = "lifeEventTypeId")
    var lifeEventTypeId: String?,
    @SerializedName("origin") @ColumnInfo(name = "origin")
    var origin: Int?,
    @SerializedName("peopleId") @Ignore
    var people: Array<PersonId>?
) {
    /**
     * Fills every field with a default and leaves people null, because that field has no column to
     * load it from.
     */
    constructor(): this("", "", "", false, "", "", "", 0, null)

    /**
     * Room neither reads nor writes this field, so it starts as this fixed Place whatever placeId
     * holds, until code replaces it.
     */
    @Ignore var place: Place =
            Place("", false, 0.0, 0.0, "Mexico", "")

    // Compares the people array by content; place is not part of equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as LifeEvent

        if (lifeEventId != other.lifeEventId) return false
        if (date != other.date) return false
        if (descriptionEvent != other.descriptionEvent) return false
        if (multipleFacts != other.multipleFacts) return false
        if (placeId != other.placeId) return false
        if (personId != other.personId) return false
        if (lifeEventTypeId != other.lifeEventTypeId) return false
        if (origin != other.origin) return false
        // Arrays.equals is null-safe, checks both lengths, then compares each PersonId element in
        // order with its equals.
        if (!Arrays.equals(people, other.people)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = lifeEventId.hashCode()
        result = 31 * result + (date?.hashCode() ?: 0)
        result = 31 * result + (descriptionEvent?.hashCode() ?: 0)
        result = 31 * result + (multipleFacts?.hashCode() ?: 0)
        result = 31 * result + (placeId?.hashCode() ?: 0)
        result = 31 * result + (personId?.hashCode() ?: 0)
        result = 31 * result + (lifeEventTypeId?.hashCode() ?: 0)
        // An Int's hash is its own value, so origin 3 adds exactly 3 after the multiply, and null
        // adds 0.
        result = 31 * result + (origin ?: 0)
        // contentHashCode combines the hash of each element, which keeps it consistent with the
        // Arrays.equals check in equals.
        result = 31 * result + (people?.contentHashCode() ?: 0)
        return result
    }

    // Element of the "peopleId" array
    inner class PersonId(
        @SerializedName("personId")
        val personId: String
    )
}

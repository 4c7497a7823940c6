/*
 * Room row linking a person id to a related person id with a text relationship type.
 */
package com.galmeno.thefamilynexus.database.data.tables

import android.arch.persistence.room.ColumnInfo
import android.arch.persistence.room.Entity
import android.arch.persistence.room.Index
import android.arch.persistence.room.PrimaryKey

/**
 * Unique index allows one row per ordered pair; (A, B) and (B, A) may both exist.
 */
@Entity(tableName = "relationship", indices = [Index(value = ["personId", "relatedPersonId"], unique = true)])
data class Relationship (
        @PrimaryKey(autoGenerate = true) var relationshipId: Int?,
        @ColumnInfo(name = "personId") var personId: String?,
        @ColumnInfo(name = "relatedPersonId") var relatedPersonId: String?,
        @ColumnInfo(name = "relationshipType") var relationshipType: String?){
    /**
     * Null id lets Room generate the key.
     */
    constructor(): this(null, "", "", "")
}

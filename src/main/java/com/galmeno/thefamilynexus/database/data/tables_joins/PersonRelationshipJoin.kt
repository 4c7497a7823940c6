/*
 * Room join table linking people to relationships, one row per pair; the two ids together form the
 * primary key, so a pair can be stored only once.
 */
package com.galmeno.thefamilynexus.database.data.tables_joins

import android.arch.persistence.room.ColumnInfo
import android.arch.persistence.room.Entity
import android.arch.persistence.room.ForeignKey
import com.galmeno.thefamilynexus.database.data.tables.Person
import com.galmeno.thefamilynexus.database.data.tables.Relationship

@Entity(tableName = "person_relationship_join",
        primaryKeys = ["personId", "relationShipId"],
        foreignKeys = arrayOf(
                ForeignKey(entity = Person::class, parentColumns = arrayOf("personId"), childColumns = arrayOf("personId")),
                ForeignKey(entity = Relationship::class, parentColumns = arrayOf("relationshipId"), childColumns = arrayOf("relationShipId"))))
data class PersonRelationshipJoin(@ColumnInfo(name = "personId") var personId: String = "",
                                  @ColumnInfo(name = "relationShipId")  var relationShipId: String = "")

/*
 * Room interface for relationship rows filtered by personId, with spouse lookups that filter on
 * the relationshipType text.
 */
package com.galmeno.thefamilynexus.database.dao.dao

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import android.arch.persistence.room.Update

import com.galmeno.thefamilynexus.database.data.tables.Relationship

@Dao
interface RelationshipDAO {
    @Query("select * from relationship")
    fun getAll(): List<Relationship>

    /**
     * Returns every relationship row for the person, whatever its type; empty when there are none.
     */
    @Query("select * from relationship where personId=:personId")
    fun getRelationshipsFor(personId: String): List<Relationship>

    /**
     * Exact match on 'spouse0' only, whereas the next query's LIKE 'spouse%' also takes any type
     * beginning with spouse, such as spouse1.
     */
    @Query("SELECT * from relationship WHERE personId=:personId AND relationshipType = 'spouse0' ")
    fun getPreferredSpouseRelationshipsFor(personId: String): List<Relationship>

    /**
     * SQLite's LIKE is case-insensitive for ASCII by default, so 'Spouse1' also matches here.
     */
    @Query("SELECT * from relationship WHERE personId=:personId AND relationshipType LIKE 'spouse%' ")
    fun getSpouseRelationshipsFor(personId: String): List<Relationship>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(relationship: Relationship)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(relationship: Array<Relationship>)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(relationship: Relationship)

    @Query("DELETE from relationship")
    fun deleteAll()

    @Query("DELETE from relationship WHERE relationshipId=:relationshipId")
    fun deleteById(relationshipId: String)
}

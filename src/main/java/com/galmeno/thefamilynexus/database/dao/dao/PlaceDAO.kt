/*
 * Room interface for the place table. Writes replace conflicting rows, selectById returns null for
 * unknown ids, and getDistance runs caller-built SQL whose rows map to PlaceLifeEventJoin.
 */
package com.galmeno.thefamilynexus.database.dao.dao

import android.arch.persistence.db.SupportSQLiteQuery
import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import android.arch.persistence.room.RawQuery
import android.arch.persistence.room.Update

import com.galmeno.thefamilynexus.data.PlaceLifeEventJoin
import com.galmeno.thefamilynexus.database.data.tables.Place

@Dao
interface PlaceDAO {
    @Query("select * from place")
    fun getAll(): List<Place>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(place: Place)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(place: Array<Place>)

    /**
     * Update uses the primary key of the passed Place to find the row to change; no row changes if
     * that key is absent.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(relationship: Place)

    /**
     * Null when no place has that id.
     */
    @Query("select * from place where placeId=:placeId")
    fun selectById(placeId: String): Place?

    @RawQuery
    fun getDistance(query: SupportSQLiteQuery): List<PlaceLifeEventJoin>

    @Query("DELETE from place")
    fun deleteAll()

    @Query("DELETE from place WHERE placeId=:placeId")
    fun deleteById(placeId: String)

    /**
     * Synchronous row count of place; 0 for an empty table.
     */
    @Query("SELECT COUNT(*) from place")
    fun getCount(): Int
}

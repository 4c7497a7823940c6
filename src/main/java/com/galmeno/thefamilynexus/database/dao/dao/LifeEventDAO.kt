/*
 * Room interface for the lifeEvent table, read either as bare LifeEvent rows or mapped into
 * LifeEventJoin. Filters use person, place, event type and event id, and the counts return
 * summaries without loading rows.
 */
package com.galmeno.thefamilynexus.database.dao.dao

import android.arch.lifecycle.LiveData
import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import android.arch.persistence.room.Update

import com.galmeno.thefamilynexus.data.LifeEventJoin
import com.galmeno.thefamilynexus.database.data.tables.LifeEvent

@Dao
interface LifeEventDAO {
    @Query("SELECT * FROM lifeEvent")
    fun getAll(): LiveData<List<LifeEvent>>

    /**
     * Room expands the array into one bound parameter per element, so filters [1, 3] becomes IN
     * (?, ?); an empty array matches no rows. The LiveData re-emits whenever lifeEvent changes.
     */
    @Query("SELECT * FROM lifeEvent WHERE lifeEventTypeId IN (:filters)")
    fun getAllWithJoinTables(filters: Array<Int>): LiveData<List<LifeEventJoin>>

    /**
     * Shares its name with the filter-array overload below; here the single type is bound as a
     * String and compared for equality.
     */
    @Query("SELECT * FROM lifeEvent WHERE personId =:personId AND lifeEventTypeId =:type")
    fun getLifeEventJoinsFor(personId: String, type: String): List<LifeEventJoin>

    @Query("SELECT * FROM lifeEvent WHERE personId =:personId")
    fun getLifeEventsFor(personId: String): List<LifeEvent>

    @Query("SELECT * FROM lifeEvent WHERE lifeEventTypeId IN (:filters) AND personId =:personId")
    fun getLifeEventJoinsFor(personId: String, filters: Array<Int>): List<LifeEventJoin>

    @Query("SELECT * FROM lifeEvent WHERE lifeEventId =:lifeEventId")
    fun getLifeEventById(lifeEventId: String): LifeEvent

    @Query("SELECT * FROM lifeEvent WHERE lifeEventId =:lifeEventId")
    fun getLifeEventJoinsById(lifeEventId: String): LifeEventJoin

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(lifeEvent: LifeEvent)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(lifeEvent: Array<LifeEvent>)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(lifeEventType: LifeEvent)

    @Query("SELECT COUNT(*) FROM lifeEvent")
    fun getCount(): Int

    /**
     * Counts every event at the place whatever its type; the next query narrows to the listed
     * types, and 0 means none match.
     */
    @Query("SELECT COUNT(*) FROM lifeEvent WHERE placeId=:placeId")
    fun getLifeEventsCountByPlaceId(placeId: String): Int

    @Query("SELECT COUNT(*) FROM lifeEvent WHERE placeId=:placeId AND lifeEventTypeId IN(:types)")
    fun getLifeEventsCountByPlaceIdAndType(placeId: String, types: Array<Int>): Int

    @Query("DELETE from lifeEvent")
    fun deleteAll()

    @Query("DELETE from lifeEvent WHERE lifeEventId=:lifeEventId")
    fun deleteById(lifeEventId: String)
}

/*
 * Room interface for the lifeEventType table. Reads return all rows at once, single and array
 * inserts replace conflicting rows, and deletes clear the table or one row by lifeEventTypeId.
 */
package com.galmeno.thefamilynexus.database.dao.dao

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import android.arch.persistence.room.Update

import com.galmeno.thefamilynexus.database.data.tables.LifeEventType

@Dao
interface LifeEventTypeDAO {
    @Query("select * from lifeEventType")
    fun getAll(): List<LifeEventType>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(lifeEventType: LifeEventType)

    /**
     * The array overload writes all rows in one call, with the same replace rule as the single
     * insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(lifeEventType: Array<LifeEventType>)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(lifeEventType: LifeEventType)

    @Query("DELETE from lifeEventType")
    fun deleteAll()

    @Query("DELETE from LifeEventType WHERE lifeEventTypeId=:lifeEventTypeId")
    fun deleteById(lifeEventTypeId: String)
}

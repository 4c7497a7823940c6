/*
 * Room data-access interface for the checkin table. Room generates the SQL implementation, which
 * reads all rows and writes one row at a time, replacing any row that conflicts. It deletes either
 * every row or the row matching a checkinId.
 */
package com.galmeno.thefamilynexus.database.dao.dao

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import android.arch.persistence.room.Update

import com.galmeno.thefamilynexus.database.data.tables.Checkin

@Dao
interface CheckinDAO {
    @Query("select * from checkin")
    fun getAll(): List<Checkin>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(checkin: Checkin)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(checkin: Checkin)

    @Query("DELETE from checkin")
    fun deleteAll()

    @Query("DELETE from checkin WHERE checkinId=:checkinId")
    fun deleteById(checkinId: String)
}

/*
 * Room interface for the historicalSite table. getAll is observable, while the single-row and
 * distance lookups run synchronously, and inserts replace rows that clash on a key.
 */
package com.galmeno.thefamilynexus.database.dao.dao

import android.arch.lifecycle.LiveData
import android.arch.persistence.db.SupportSQLiteQuery
import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import android.arch.persistence.room.RawQuery
import android.arch.persistence.room.Update

import com.galmeno.thefamilynexus.database.data.tables.HistoricalSite

@Dao
interface HistoricSitesDAO {
    /**
     * LiveData result: Room runs the query off the calling thread and emits a fresh list whenever
     * historicalSite changes.
     */
    @Query("select * from historicalSite")
    fun getAll(): LiveData<List<HistoricalSite>>

    @Query("select * from historicalSite where id=:id")
    fun selectById(id: String): HistoricalSite

    /**
     * The caller builds the whole SQL statement; its result columns must match HistoricalSite
     * fields for Room to map them.
     */
    @RawQuery
    fun getDistance(query: SupportSQLiteQuery): List<HistoricalSite>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(historicalSite: HistoricalSite)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(historicalSites: Array<HistoricalSite>)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(historicalSite: HistoricalSite)

    @Query("DELETE from historicalSite")
    fun deleteAll()

    @Query("DELETE from historicalSite WHERE id=:id")
    fun deleteById(id: String)
}

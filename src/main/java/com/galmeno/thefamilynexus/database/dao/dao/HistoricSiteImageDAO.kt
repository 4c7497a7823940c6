/*
 * Room interface over the historicalSiteImages table, whose rows are looked up here by photoId
 * together with historicPlaceId, and where a site's rows can be flagged isMain. Lookups filter on
 * those columns, writes replace conflicting rows, and deletes go by photoId alone.
 */
package com.galmeno.thefamilynexus.database.dao.dao

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import android.arch.persistence.room.Update

import com.galmeno.thefamilynexus.database.data.tables.HistoricalSiteImages

@Dao
interface HistoricSiteImageDAO {
    /**
     * Returns the photoId of each image stored for the site rather than a number; the list's size
     * is the image count, and an empty list means none.
     */
    @Query("select photoId from historicalSiteImages where historicPlaceId=:historicSiteId")
    fun countByHistoricSideId(historicSiteId: String): List<String>

    @Query("select * from historicalSiteImages")
    fun getAll(): List<HistoricalSiteImages>

    @Query("select * from historicalSiteImages where photoId=:photoId and historicPlaceId=:historicSiteId")
    fun selectByPhotoId(photoId: String, historicSiteId: String): HistoricalSiteImages

    /**
     * Only rows with isMain = 1 match; if more than one does, Room returns the first.
     */
    @Query("select * from historicalSiteImages where historicPlaceId=:historicSiteId and isMain = 1 ")
    fun selectByHistoricSideId(historicSiteId: String): HistoricalSiteImages

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(historicalSite: HistoricalSiteImages)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(historicalSites: Array<HistoricalSiteImages>)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(historicalSite: HistoricalSiteImages)

    @Query("DELETE from historicalSiteImages")
    fun deleteAll()

    @Query("DELETE from historicalSiteImages WHERE photoId=:id")
    fun deleteById(id: String)
}

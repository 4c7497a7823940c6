/*
 * Room interface for subscription rows, found by subscriptionId or by numeric userId. Both lookups
 * return lists, which are empty when nothing matches.
 */
package com.galmeno.thefamilynexus.database.dao.dao

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import android.arch.persistence.room.Update

import com.galmeno.thefamilynexus.database.data.tables.Subscription

@Dao
interface SubscriptionDAO {
    @Query("SELECT * FROM subscription")
    fun getAll(): List<Subscription>

    @Query("SELECT * FROM subscription WHERE subscriptionId =:id ")
    fun findById(id: String): List<Subscription>

    /**
     * userId is bound as an Int, unlike the String subscriptionId.
     */
    @Query("SELECT * FROM subscription WHERE userId =:userId ")
    fun findSubscriptionsByUserId(userId: Int): List<Subscription>

    /**
     * Replaces any row that conflicts on a key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(weatherData: Subscription)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(weatherData: Subscription)

    @Query("DELETE from subscription")
    fun deleteAll()

    /**
     * Deleting an unknown id changes nothing.
     */
    @Query("DELETE from subscription WHERE subscriptionId=:id")
    fun deleteById(id: String)
}

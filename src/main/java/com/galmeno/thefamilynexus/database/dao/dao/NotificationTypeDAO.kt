/*
 * Room interface for notificationType rows, looked up by notificationTypeName or read whole.
 * Inserts take one row or a list and replace conflicting rows.
 */
package com.galmeno.thefamilynexus.database.dao.dao

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import android.arch.persistence.room.Update

import com.galmeno.thefamilynexus.database.data.tables.NotificationType

@Dao
interface NotificationTypeDAO {
    /**
     * Null when no row has that name; with several matches, Room returns the first.
     */
    @Query("SELECT * from notificationType WHERE notificationTypeName=:name")
    fun getNotificationType(name: String) : NotificationType?
    @Query("select * from notificationType")
    fun getAll(): List<NotificationType>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(notificationType: NotificationType)

    /**
     * The list overload inserts every element in one call.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(notificationType: List<NotificationType>)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(notificationType: NotificationType)


    @Query("DELETE from notificationType")
    fun deleteAll()

    /**
     * Deleting an id that is not present changes nothing.
     */
    @Query("DELETE from notificationType WHERE notificationTypeId=:notificationTypeId")
    fun deleteById(notificationTypeId: String)
}

/*
 * Room interface for the notification table, tracking read state in the opened column, where 0 is
 * unread and 1 is read. Observable lists feed display, while markAsRead, markAllAsRead and the
 * unread count work directly on that flag.
 */
package com.galmeno.thefamilynexus.database.dao.dao

import android.arch.lifecycle.LiveData
import android.arch.persistence.room.Dao
import android.arch.persistence.room.Delete
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import android.arch.persistence.room.Update

import com.galmeno.thefamilynexus.data.NotificationJoin
import com.galmeno.thefamilynexus.database.data.tables.Notification

@Dao
interface NotificationDAO {
    /**
     * Highest publishDate first; the LiveData re-emits on any change to the table.
     */
    @Query("SELECT * from notification ORDER BY publishDate DESC")
    fun getAllWithJoinTablesSorted() : LiveData<List<NotificationJoin>>

    @Query("select * from notification")
    fun getAllWithJoinTables(): LiveData<List<NotificationJoin>>

    /**
     * Null when no notification has that id.
     */
    @Query("SELECT * from notification WHERE notificationId=:id")
    fun getNotification(id: String): Notification?

    @Query("select * from notification")
    fun getAll(): List<Notification>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(notification: Notification)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(notification: Notification)

    @Query("UPDATE notification SET opened = 1 WHERE notificationId=:notificationId")
    fun markAsRead(notificationId: String)

    /**
     * Touches only rows still at 0, so already-read rows are not rewritten.
     */
    @Query("UPDATE notification SET opened = 1 WHERE opened = 0")
    fun markAllAsRead()

    @Query("SELECT COUNT(*) FROM notification WHERE opened = 0")
    fun getUnreadNotificationsCount() : Int

    /**
     * Room matches the passed object by its primary key; its other field values are ignored.
     */
    @Delete
    fun delete(notification: Notification)

    @Query("DELETE from notification")
    fun deleteAll()

    @Query("DELETE from notification WHERE notificationId=:notificationId")
    fun deleteById(notificationId: String)
}

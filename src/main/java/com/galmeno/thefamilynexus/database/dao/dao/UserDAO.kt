/*
 * Room interface for the user table, read whole or by username, with a replace-on-conflict insert
 * and a clear-all delete.
 */
package com.galmeno.thefamilynexus.database.dao.dao

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query

import com.galmeno.thefamilynexus.database.data.tables.User

@Dao
interface UserDAO {
    @Query("select * from user")
    fun getAll(): List<User>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(user: User)

    /**
     * LIMIT 1 keeps one row. A null username compares as NULL in SQL, so it matches nothing and
     * the method returns null.
     */
    @Query("select * from user where username=:username LIMIT 1 ")
    fun selectByUserName(username: String?): User?

    @Query("DELETE from user")
    fun deleteAll()
}

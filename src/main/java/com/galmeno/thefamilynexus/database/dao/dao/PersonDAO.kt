/*
 * Room interface for the person table, offering paged name search, raw queries supplied by the
 * caller, and counts both as observable LiveData and as direct Int results.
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

import com.galmeno.thefamilynexus.database.data.tables.Person

@Dao
interface PersonDAO {

    @Query("select * from person")
    fun getAll(): List<Person>
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(person: Person)
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(person: Person)
    /**
     * Observable count that re-emits whenever person changes; getCount below returns the same
     * number once.
     */
    @Query("select count(*) from person")
    fun count(): LiveData<Int>

    /**
     * Substring match: a personName of "ann" becomes '%ann%'. take is the page size and offset is
     * the number of rows skipped, so take 20 with offset 40 yields at most rows 41 to 60.
     */
    @Query("SELECT * from person WHERE name LIKE '%' || :personName || '%' LIMIT :take OFFSET :offset")
    fun getPersonByName(personName: String, take: Int, offset: Int): List<Person>

    @RawQuery
    fun getPersonByNameRaw(query: SupportSQLiteQuery): List<Person>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(person: Array<Person>)

    @Query("DELETE from person WHERE personId=:personId")
    fun deleteById(personId: String)

    @Query("DELETE from person")
    fun deleteAll()

    @Query("SELECT COUNT(*) from person")
    fun getCount(): Int

    /**
     * Returns 0 when the personId is absent.
     */
    @Query("SELECT COUNT(*) FROM person WHERE personId=:personId ")
    fun getCount(personId: String): Int

    @Query("SELECT * from person WHERE personId=:personId")
    fun getPerson(personId: String): List<Person>
}

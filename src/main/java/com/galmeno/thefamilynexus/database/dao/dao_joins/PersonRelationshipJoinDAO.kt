/*
 * Reads and stores the link rows that tie persons to relationships, through Room. The read joins
 * the link table to relationship rows, and the write adds one link row.
 */
package com.galmeno.thefamilynexus.database.dao.dao_joins

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import com.galmeno.thefamilynexus.database.data.tables.Relationship
import com.galmeno.thefamilynexus.database.data.tables_joins.PersonRelationshipJoin

@Dao
interface PersonRelationshipJoinDAO {

    /**
     * The inner join keeps only relationships that have a link row for the given personId, so a
     * person with no links yields an empty list.
     */
    @Query("SELECT * FROM relationship INNER JOIN person_relationship_join "+
            "ON relationship.relationShipId=person_relationship_join.relationShipId " +
            "WHERE person_relationship_join.personId=:personId")
    fun getRelationShipFromPerson(personId:String): List<Relationship>


    /**
     * With REPLACE, a new row that clashes with an existing row's key deletes that row and stores
     * the new one, instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(personRelationJoin: PersonRelationshipJoin)
}

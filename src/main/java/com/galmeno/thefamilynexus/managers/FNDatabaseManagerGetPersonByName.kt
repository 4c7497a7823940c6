/*
 * Looks up people by name, forwarding take and offset unchanged.
 */
package com.galmeno.thefamilynexus.managers

import com.galmeno.thefamilynexus.database.data.tables.Person

internal suspend fun FNDatabaseManagerGetPersonByName(personName: String, take:Int, offset: Int): List<Person>?
{
    return try
    {
        FNDatabaseManager.getPersonByNameIntern(personName, take, offset)
    }
    catch (e: Exception)
    {
        // Null signals failure, distinct from an empty list.
        null
    }
}
